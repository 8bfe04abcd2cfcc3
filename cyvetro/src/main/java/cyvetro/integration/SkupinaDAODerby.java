package cyvetro.integration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.SkupinaDAO;
import cyvetro.model.CyvetroIntegrityException;
import cyvetro.model.doprovod.DoprovodId;
import cyvetro.model.skupina.Skupina;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.model.skupina.VekKlientu;
import cyvetro.model.turnus.TurnusId;

/**
 * Derby-backed store of groups. Statements are prepared once and shared, so one instance must not
 * be used by several threads at once.
 */
public class SkupinaDAODerby implements SkupinaDAO {
    private final PreparedStatement createPs;
    private final PreparedStatement createDoprovodPs;
    private final PreparedStatement findAllPs;
    private final PreparedStatement deletePs;
    private final PreparedStatement findPs;
    private final PreparedStatement updateDoprovodPs;
    
    public SkupinaDAODerby(Connection connection) throws SQLException {
        // The first column is left to its DEFAULT. The three parameters follow the table order
        // turnus, vek, doprovod, matching the set calls in add.
        createDoprovodPs = connection.prepareStatement(
                "INSERT INTO SKUPINA VALUES(DEFAULT, ?, ?, ?)");
        
        createPs = connection.prepareStatement(
                "INSERT INTO SKUPINA VALUES(DEFAULT, ?, ?, DEFAULT)");
        
        findPs = connection.prepareStatement(
                String.format("SELECT * FROM SKUPINA WHERE %s = ?", SkupinaId.colName()));
        
        findAllPs = connection.prepareStatement(
                String.format("SELECT * FROM SKUPINA WHERE %s = ?", TurnusId.colName()));
        
        updateDoprovodPs = connection.prepareStatement(
                String.format("UPDATE SKUPINA SET %s = ? WHERE %s = ?",
                        DoprovodId.colName(), SkupinaId.colName()));
        
        deletePs = connection.prepareStatement(
                String.format("DELETE FROM SKUPINA WHERE %s = ?", SkupinaId.colName()));
    }
    
    /**
     * Vytvoří novou skupinu s doprovodem doprovodId. Pokud
     * nemá, nastaví se doprovodId na null.
     * @param turnusId
     * @param vekKlientu
     * @param doprovodId doprovod skupiny, může být null
     * @throws  org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void add(TurnusId turnusId, VekKlientu vekKlientu,
            DoprovodId doprovodId) throws SmpException {
        try {
            int i = 0;
            createDoprovodPs.setInt(++i, turnusId.getAbstrId());
            createDoprovodPs.setInt(++i, vekKlientu.getVek());
            // In both branches i is advanced, so doprovod always lands on parameter 3. A null
            // doprovod is stored as an SQL NULL typed INTEGER.
            if(doprovodId == null)
                createDoprovodPs.setNull(++i, Types.INTEGER);
            else
                createDoprovodPs.setInt(++i, doprovodId.getAbstrId());
            createDoprovodPs.execute();
        }
        catch(SQLException ex) {
            throw new SmpException(ex);
        }
    }
    
    /**
     * A NULL doprovod column reads as 0 through getInt. A group without doprovod therefore comes
     * back as DoprovodId(0), never null.
     */
    private static Skupina loadSkupina(ResultSet rs) throws SQLException {
        return new Skupina(
                new SkupinaId(rs.getInt(SkupinaId.colName())),
                new TurnusId(rs.getInt(TurnusId.colName())),
                new VekKlientu(rs.getInt(VekKlientu.colName())),
                new DoprovodId(rs.getInt(DoprovodId.colName())));
    }
    
    /**
     * Vrátí skupinu.
     * @param skupinaId
     * @return skupinu
     * @throws  org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public Skupina find(SkupinaId skupinaId) throws SmpException {
        // Unlike the application lookup, a missing group is an SmpException rather than a null
        // result.
        try {
            findPs.setInt(1, skupinaId.getAbstrId());
            ResultSet rs = findPs.executeQuery();
            if (!rs.next()) {
                throw new SmpException("Skupina neexistuje: "+skupinaId);
            }
            return loadSkupina(rs);
        }
        catch(SQLException ex) {
            throw new SmpException(ex);
        }
    }
    
    /**
     * Vrátí kolekci všech skupin (včetně doprovodu) turnusu "turnusId".
     * @param turnusId
     * @return kolekce všech skupin turnusu "turnusId"
     * @throws  org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public List<Skupina> all(TurnusId turnusId) throws SmpException {
        try {
            findAllPs.setInt(1, turnusId.getAbstrId());
            List<Skupina> list = new ArrayList<>();
            ResultSet rs = findAllPs.executeQuery();
            while(rs.next()) {
                list.add(loadSkupina(rs));
            }
            return list;
        }
        catch(SQLException ex) {
            throw new SmpException(ex);
        }
    }
    
    /**
     * Smaže skupnu "skupinaId"
     * @param skupinaId
     * @throws  org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void delete(SkupinaId skupinaId) throws SmpException, CyvetroIntegrityException {
        // The integrity catch must stay before the general SQLException catch. Java rejects a
        // subclass catch placed after its superclass. A constraint violation is reported as
        // CyvetroIntegrityException so callers can handle it on its own.
        try {
            deletePs.setInt(1, skupinaId.getAbstrId());
            deletePs.execute();
        }catch (SQLIntegrityConstraintViolationException ex) {
            throw new CyvetroIntegrityException(ex);
        }catch(SQLException ex) {
            throw new SmpException(ex);
        }
    }
    
    /**
     * Nastaví skupině "skupinaId" doprovod "doprovodId".
     * Pokud doprovodId == null, pak se nastaví doprovodId na null.
     * @param skupinaId
     * @param doprovodId
     * @throws  org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void update(SkupinaId skupinaId, DoprovodId doprovodId) throws SmpException {
        try {
            // Null clears the doprovod by writing SQL NULL. Parameter 2 is bound after either
            // branch.
            if(doprovodId == null)
                updateDoprovodPs.setNull(1, Types.INTEGER);
            else
                updateDoprovodPs.setInt(1, doprovodId.getAbstrId());
            updateDoprovodPs.setInt(2, skupinaId.getAbstrId());
            updateDoprovodPs.execute();
        }
        catch(SQLException ex) {
            throw new SmpException(ex);
        }
    }
}

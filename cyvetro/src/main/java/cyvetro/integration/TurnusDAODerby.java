package cyvetro.integration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.util.ArrayList;
import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.TurnusDAO;
import cyvetro.model.Datum;
import cyvetro.model.CyvetroIntegrityException;
import cyvetro.model.turnus.Cena;
import cyvetro.model.turnus.Kapacita;
import cyvetro.model.turnus.Lokalita;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;
import cyvetro.model.turnus.Zkratka;

/**
 * Derby-backed store of turnusy. Statements are prepared once and shared, so one instance must not
 * be used by several threads at once.
 */
public class TurnusDAODerby implements TurnusDAO {

    private final PreparedStatement createPs;
    private final PreparedStatement findAllPs;
    private final PreparedStatement deletePs;
    private final PreparedStatement findPs;
    private final PreparedStatement updatePs;

    public TurnusDAODerby(Connection connection) throws SQLException {
        // The VALUES list is positional: generated id, then zacatek, konec, lokalita, cena,
        // kapacita, zkratka. The set calls in add must keep this table column order.
        createPs = connection.prepareStatement(
                "INSERT INTO TURNUS VALUES(DEFAULT, ?, ?, ?, ?, ?, ?)");

        findPs = connection.prepareStatement(
                String.format("SELECT * FROM TURNUS WHERE %s = ?", TurnusId.colName()));

        findAllPs = connection.prepareStatement("SELECT * FROM TURNUS");

        // The date columns are named by the literals "Zacatek" and "Konec", the same strings
        // loadTurnus reads. A rename must change every occurrence.
        updatePs = connection.prepareStatement(
                String.format("UPDATE TURNUS SET %s = ?, %s = ?, %s = ?, %s = ?, %s = ?, %s = ? WHERE %s = ?",
                        Zkratka.colName(), "Zacatek", "Konec",
                        Lokalita.colName(), Cena.colName(),
                        Kapacita.colName(), TurnusId.colName()));

        deletePs = connection.prepareStatement(
                String.format("DELETE FROM TURNUS WHERE %s = ?", TurnusId.colName()));
    }

    /**
     * Vytvoří nový turnus.
     *
     * @param zacatek
     * @param konec
     * @param lokalita
     * @param cena
     * @param kapacita
     * @param zkratka
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void add(Datum zacatek, Datum konec, Lokalita lokalita, Cena cena,
            Kapacita kapacita, Zkratka zkratka) throws SmpException {
        try {
            int i = 0;
            createPs.setDate(++i, zacatek.getDate());
            createPs.setDate(++i, konec.getDate());
            createPs.setString(++i, lokalita.toString());
            createPs.setInt(++i, cena.getCena());
            createPs.setInt(++i, kapacita.getKapacita());
            createPs.setString(++i, zkratka.getZkratka());
            createPs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    private static Turnus loadTurnus(ResultSet rs) throws SQLException {
        return new Turnus(new TurnusId(rs.getInt(TurnusId.colName())),
                new Datum(rs.getDate("Zacatek")),
                new Datum(rs.getDate("Konec")),
                new Lokalita(rs.getString(Lokalita.colName())),
                new Cena(rs.getInt(Cena.colName())),
                new Kapacita(rs.getInt(Kapacita.colName())),
                new Zkratka(rs.getString(Zkratka.colName())));
    }

    /**
     * Najděte turnus s kódem "turnusId".
     *
     * @param turnusId
     * @return vrátí turnus
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public Turnus find(TurnusId turnusId) throws SmpException {
        try {
            findPs.setInt(1, turnusId.getAbstrId());
            ResultSet rs = findPs.executeQuery();
            if (!rs.next()) {
                // This SmpException is not an SQLException, so it passes through the catch below
                // unchanged.
                throw new SmpException("Turnus neexistuje.");
            }
            return loadTurnus(rs);
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Vrátí kolekci všech turnusů.
     *
     * @return
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public List<Turnus> all() throws SmpException {
        try {
            List<Turnus> list = new ArrayList<>();
            ResultSet rs = findAllPs.executeQuery();
            while (rs.next()) {
                Turnus t = loadTurnus(rs);
                list.add(t);
            }
            return list;
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Aktualizace dat turnusu. Nastavuje zkratka, zacatek, konec, lokalita, cena,
     * kapacita nad turnusem "turnusId".
     *
     * @param turnusId
     * @param zkratka
     * @param zacatek
     * @param konec
     * @param lokalita
     * @param cena
     * @param kapacita
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void update(TurnusId turnusId, Zkratka zkratka, Datum zacatek, Datum konec,
            Lokalita lokalita, Cena cena, Kapacita kapacita) throws SmpException {
        try {
            int i = 0;
            // The binding order follows the SET list, with zkratka first. This differs from the
            // insert order, and the turnus id comes last for the WHERE clause.
            updatePs.setString(++i, zkratka.getZkratka());
            updatePs.setDate(++i, zacatek.getDate());
            updatePs.setDate(++i, konec.getDate());
            updatePs.setString(++i, lokalita.toString());
            updatePs.setInt(++i, cena.getCena());
            updatePs.setInt(++i, kapacita.getKapacita());
            updatePs.setInt(++i, turnusId.getAbstrId());
            updatePs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Smaže turnus "turnusId".
     *
     * @param turnusId
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void delete(TurnusId turnusId) throws SmpException, CyvetroIntegrityException {
        // The integrity catch must precede the general SQLException catch. A constraint violation
        // is reported as CyvetroIntegrityException so callers can tell it apart from other database
        // failures.
        try {
            deletePs.setInt(1, turnusId.getAbstrId());
            deletePs.execute();
        } catch (SQLIntegrityConstraintViolationException ex) {
            throw new CyvetroIntegrityException(ex);
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }
}

package cyvetro.integration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.DoprovodDAO;
import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.doprovod.Doprovod;
import cyvetro.model.doprovod.DoprovodId;

/**
 * Data access class for working with data on the doprovod table.
 */
public class DoprovodDAODerby implements DoprovodDAO {

    /**
     * Prepared statement that adds doprovod to the database.
     */
    private final PreparedStatement createPs;

    /**
     * Prepared statement that reads all doprovod from the
     * database.
     */
    private final PreparedStatement findAllPs;

    /**
     * Prepared statement that deletes doprovod from the
     * database.
     */
    private final PreparedStatement deletePs;

    /**
     * Prepared statement that will read a specific
     * doprovod from the database.
     */
    private final PreparedStatement findPs;

    /**
     * Prepared statement that updates a specific doprovod.
     */
    private final PreparedStatement updatePs;

    /**
     * Creates new doprovod data access object using the connection specified
     *
     * @param connection The connection to be used
     * @throws java.sql.SQLException An exception that provides information
     * about database access errors or other errors.
     */
    public DoprovodDAODerby(Connection connection) throws SQLException {
        // Each statement is prepared once here and reused by every call, so bound parameters stay
        // set until a later call overwrites them. DEFAULT lets the database generate the
        // identifier, and the eight placeholders are filled by position in table column order.
        this.createPs = connection
                .prepareStatement("INSERT INTO DOPROVOD VALUES(DEFAULT, ?, ?, ?, ?, ?, ?, ?, ?)");
        // Only the column name is formatted into the SQL text; the identifier value is still bound
        // as a parameter.
        this.findPs = connection.prepareStatement(
                String.format("SELECT * FROM DOPROVOD WHERE %s = ?", DoprovodId.colName()));
        this.findAllPs = connection.prepareStatement("SELECT * FROM DOPROVOD");
        // Narozeni is not in the SET list, so update never changes the birth date. Placeholders 1
        // to 7 are the set columns and 8 is the identifier in the WHERE clause.
        this.updatePs = connection
                .prepareStatement(String
                        .format("UPDATE DOPROVOD SET %s = ?, %s = ?, %s = ?, %s = ?,"
                                + " %s = ?, %s = ?, %s = ? WHERE %s = ?", Prijmeni.colName(), Jmeno.colName(), Mejl.colName(),
                                Ulice.colName(), Mesto.colName(), Psc.colName(), Telefon.colName(), DoprovodId.colName()));
        this.deletePs = connection
                .prepareStatement(String.format("DELETE FROM DOPROVOD WHERE %s = ?",
                        DoprovodId.colName()));
    }

    /**
     * Creates new doprovod based on the values provided to the method and adds it to the
     * database.
     *
     * @param prijmeni Prijmeni to be set on the added doprovod.
     * @param jmeno Jmeno to be set on the added doprovod.
     * @param narozeni Narozeni to be set on the added doprovod.
     * @param mejl Mejl to be set on the added doprovod.
     * @param ulice Ulice to be set on the added doprovod.
     * @param mesto Mesto to be set on the added doprovod.
     * @param psc Psc to be set on the added doprovod.
     * @param telefon Telefon to be set on the added doprovod.
     * @exception org.brilatra.SmpException If an error occurred while creating the
     * doprovod.
     */
    @Override
    public void add(Prijmeni prijmeni, Jmeno jmeno, Datum narozeni, Mejl mejl, Ulice ulice, Mesto mesto,
            Psc psc, Telefon telefon) throws SmpException {
        try {
            // The counter runs 1 to 8 and must follow the column order of the INSERT; adding or
            // moving a line shifts every later parameter.
            int i = 0;
            this.createPs.setString(++i, prijmeni.getPrijmeni());
            this.createPs.setString(++i, jmeno.getJmeno());
            this.createPs.setDate(++i, narozeni.getDate());
            this.createPs.setString(++i, mejl.getMejl());
            this.createPs.setString(++i, ulice.getUlice());
            this.createPs.setString(++i, mesto.getMesto());
            this.createPs.setString(++i, psc.getPsc());
            this.createPs.setString(++i, telefon.getTelefon());
            // No generated key is read back, so this method does not tell the caller the new
            // identifier.
            this.createPs.execute();
        } catch (SQLException ex) {
            // Callers see JDBC failures only as SmpException.
            throw new SmpException(ex);
        }
    }

    /**
     * Parses a {@code ResultSet} to a {@code Doprovod}.
     */
    private Doprovod loadDoprovod(ResultSet rs) throws SQLException {
        // The birth date column is read by the literal name "Narozeni" rather than through a
        // colName() method, so renaming that column has to be matched here.
        return new Doprovod(new DoprovodId(rs.getInt(DoprovodId.colName())),
                new Prijmeni(rs.getString(Prijmeni.colName())), new Jmeno(rs.getString(Jmeno.colName())) ,
                new Datum(rs.getDate("Narozeni")), new Mejl(rs.getString(Mejl.colName())),
                new Ulice(rs.getString(Ulice.colName())), new Mesto(rs.getString(Mesto.colName())),
                new Psc(rs.getString(Psc.colName())), new Telefon(rs.getString(Telefon.colName())));
    }

    /**
     * Finds a doprovod with a specific identifier and load it.
     *
     * @param doprovodId The identifier of the doprovod to be loaded.
     * @return The doprovod loaded. If there is no doprovod with the specified
     * identifier, null is returned.
     * @exception org.brilatra.SmpException If an error occurred while trying to get
     * the doprovod.
     */
    @Override
    public Doprovod find(DoprovodId doprovodId) throws SmpException {
        try {
            this.findPs.setInt(1, doprovodId.getAbstrId());
            ResultSet rs = this.findPs.executeQuery();
            // No matching row yields null rather than an exception. Any further rows are ignored.
            if (!rs.next()) {
                return null;
            }
            return loadDoprovod(rs);
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Gets all stored doprovods.
     */
    @Override
    public List<Doprovod> all() throws SmpException {
        try {
            List<Doprovod> list = new ArrayList<>();
            // Executing the shared statement again closes any ResultSet it returned before, so the
            // list is filled completely before returning.
            ResultSet rs = this.findAllPs.executeQuery();
            while (rs.next()) {
                list.add(loadDoprovod(rs));
            }
            // An empty table gives an empty list, never null.
            return list;
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Updates a doprovod with a specific DoprovodId and data.
     *
     *
     * @param doprovodId The identifier of the doprovod to be updated.
     * @param prijmeni Prijmeni to be set to the specified doprovod.
     * @param jmeno Jmeno to be set to the specified doprovod.
     * @param mejl Mejl to be set to the specified doprovod.
     * @param ulice Ulice to be set to the specified doprovod.
     * @param mesto Mesto to be set to the specified doprovod.
     * @param psc Psc to be set to the specified doprovod.
     * @param telefon Telefon to be set to the specified doprovod.
     * @exception org.brilatra.SmpException If an error occurred while trying to update
     * the doprovod.
     */
    @Override
    public void update(DoprovodId doprovodId, Prijmeni prijmeni, Jmeno jmeno, Mejl mejl, 
            Ulice ulice, Mesto mesto, Psc psc, Telefon telefon) throws SmpException {
        try {
            int i = 0;
            this.updatePs.setString(++i, prijmeni.getPrijmeni());
            this.updatePs.setString(++i, jmeno.getJmeno());
            this.updatePs.setString(++i, mejl.getMejl());
            this.updatePs.setString(++i, ulice.getUlice());
            this.updatePs.setString(++i, mesto.getMesto());
            this.updatePs.setString(++i, psc.getPsc());
            this.updatePs.setString(++i, telefon.getTelefon());
            // The identifier is bound last, as parameter 8, to match the WHERE clause at the end
            // of the SQL.
            this.updatePs.setInt(++i, doprovodId.getAbstrId());
            // An identifier with no row updates nothing and raises no error.
            this.updatePs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Removes a doprovod with a specific DoprovodId from the data store.
     *
     * @param doprovodId The identifier of the doprovod to be deleted.
     * @exception org.brilatra.SmpException If an error occurred while trying to delete
     * the doprovod.
     */
    @Override
    public void delete(DoprovodId doprovodId) throws SmpException {
        try {
            this.deletePs.setInt(1, doprovodId.getAbstrId());
            // An identifier with no row deletes nothing and raises no error.
            this.deletePs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }
}

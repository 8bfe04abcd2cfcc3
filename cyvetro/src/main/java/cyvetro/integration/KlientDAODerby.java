package cyvetro.integration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.util.ArrayList;
import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.KlientDAO;
import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.CyvetroIntegrityException;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.klient.Indikace;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.klient.Kontraindikace;

/**
 * Data access class for working with data on the klient table.
 */
public class KlientDAODerby implements KlientDAO {

    /**
     * Prepared statement that adds klient to the database.
     */
    private final PreparedStatement createPs;

    /**
     * Prepared statement that reads all klient from the
     * database.
     */
    private final PreparedStatement findAllPs;

    /**
     * Prepared statement that deletes klient from the
     * database.
     */
    private final PreparedStatement deletePs;

    /**
     * Prepared statement that will read a specific
     * klient from the database.
     */
    private final PreparedStatement findPs;

    /**
     * Prepared statement that updates the contact and medical data of a specific klient.
     */
    private final PreparedStatement updatePs;
    
    /**
     * Prepared statement that updates all data of a specific klient.
     */
    private final PreparedStatement updateAllPs;

    /**
     * Creates new klient data access object using the connection specified
     *
     * @param connection The connection to be used
     * @throws java.sql.SQLException An exception that provides information
     * about database access errors or other errors.
     */
    public KlientDAODerby(Connection connection) throws SQLException {
        // There is no DEFAULT here: the caller supplies the KlientId string as column 1. The
        // eleven placeholders follow table column order.
        this.createPs = connection
                .prepareStatement("INSERT INTO KLIENT VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        this.findPs = connection.prepareStatement(
                String.format("SELECT * FROM KLIENT WHERE %s = ?", KlientId.colName()));
        this.findAllPs = connection.prepareStatement("SELECT * FROM KLIENT");
        // Only contact and medical columns are set, so names and birth date stay unchanged. Mesto
        // comes before Psc here, which fixes the bind order in update.
        this.updatePs = connection
                .prepareStatement(String
                        .format("UPDATE KLIENT SET %s = ?, %s = ?, %s = ?, %s = ?,"
                                + " %s = ?, %s = ?, %s = ? WHERE %s = ?", Mejl.colName(), Ulice.colName(), Mesto.colName(),
                                Psc.colName(), Telefon.colName(), Indikace.colName(), Kontraindikace.colName(), KlientId.colName()));
        // Narozeni is given as a literal column name. The ten SET columns take placeholders 1 to
        // 10, and the identifier takes 11.
        this.updateAllPs = connection
                .prepareStatement(String
                        .format("UPDATE KLIENT SET %s = ?, %s = ?, %s = ?, %s = ?, %s = ?,"
                                + " %s = ?, %s = ?, %s = ?, %s = ?, %s = ? WHERE %s = ?", Prijmeni.colName(), Jmeno.colName(), "Narozeni", Mejl.colName(), Ulice.colName(), Mesto.colName(),
                                Psc.colName(), Telefon.colName(), Indikace.colName(), Kontraindikace.colName(), KlientId.colName()));
        this.deletePs = connection
                .prepareStatement(String.format("DELETE FROM KLIENT WHERE %s = ?",
                        KlientId.colName()));
    }

    /**
     * Creates new klient based on the values provided to the method and adds it to the
     * database.
     *
     * @param klientId KlientId to be set on the added klient.
     * @param prijmeni Prijmeni to be set on the added klient.
     * @param jmeno Jmeno to be set on the added klient.
     * @param narozeni Narozeni to be set on the added klient.
     * @param mejl Mejl to be set on the added klient.
     * @param ulice Ulice to be set on the added klient.
     * @param psc Psc to be set on the added klient.
     * @param mesto Mesto to be set on the added klient.
     * @param telefon Telefon to be set on the added klient.
     * @param indikace Indikace to be set on the added klient.
     * @param kontraindikace Kontraindikace to be set on the added klient.
     * @exception org.brilatra.SmpException If an error occurred while creating the
     * klient.
     */
    @Override
    public void add(KlientId klientId, Prijmeni prijmeni, Jmeno jmeno, Datum narozeni,
            Mejl mejl, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon, Indikace indikace,
            Kontraindikace kontraindikace) throws SmpException {
        int i = 0;
        try {
            // Binding follows the column order, not the parameter list. Mesto is bound as 7 and
            // psc as 8, even though psc is declared before mesto.
            this.createPs.setString(++i, klientId.getKlientId());
            this.createPs.setString(++i, prijmeni.getPrijmeni());
            this.createPs.setString(++i, jmeno.getJmeno());
            this.createPs.setDate(++i, narozeni.getDate());
            this.createPs.setString(++i, mejl.getMejl());
            this.createPs.setString(++i, ulice.getUlice());
            this.createPs.setString(++i, mesto.getMesto());
            this.createPs.setString(++i, psc.getPsc());
            this.createPs.setString(++i, telefon.getTelefon());
            // Indikace and Kontraindikace are stored as the strings from their get...Id methods
            // and are read back through valueOf in loadKlient, so those strings must be ones
            // valueOf accepts.
            this.createPs.setString(++i, indikace.getIndikaceId());
            this.createPs.setString(++i, kontraindikace.getKontraindikaceId());
            this.createPs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Parses a {@code ResultSet} to a {@code Klient}.
     */
    private Klient loadKlient(ResultSet rs) throws SQLException {
        // Only SQLException is wrapped by callers. Anything else thrown by Indikace.valueOf or
        // Kontraindikace.valueOf for a stored string passes through find and all without being
        // converted to SmpException.
        return new Klient(new KlientId(rs.getString(KlientId.colName())),
                new Prijmeni(rs.getString(Prijmeni.colName())), new Jmeno(rs.getString(Jmeno.colName())),
        new Datum(rs.getDate("Narozeni")), 
        new Mejl(rs.getString(Mejl.colName())),  new Ulice(rs.getString(Ulice.colName())),
        new Mesto(rs.getString(Mesto.colName())), new Psc(rs.getString(Psc.colName())),
        new Telefon(rs.getString(Telefon.colName())),
        Indikace.valueOf(rs.getString(Indikace.colName())), Kontraindikace.valueOf(rs.getString(Kontraindikace.colName())));
    }

    /**
     * Finds a klient with a specific identifier and load it.
     *
     * @param klientId The identifier of the klient to be loaded.
     * @return The klient loaded. If there is no klient with the specified
     * identifier, null is returned.
     * @exception org.brilatra.SmpException If an error occurred while trying to get
     * the klient.
     */
    @Override
    public Klient find(KlientId klientId) throws SmpException {
        try {
            // The identifier is a string key bound with setString, unlike the integer DoprovodId.
            this.findPs.setString(1, klientId.getKlientId());
            try (ResultSet rs = this.findPs.executeQuery()) {
                // No matching row yields null rather than an exception.
                if (!rs.next()) {
                    return null;
                }
                return loadKlient(rs);
            }
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Gets all stored klients.
     */
    @Override
    public List<Klient> all() throws SmpException {
        try {
            List<Klient> list = new ArrayList<>();
            ResultSet rs = this.findAllPs.executeQuery();
            // An empty table gives an empty list, never null.
            while (rs.next()) {
                list.add(loadKlient(rs));
            }
            return list;
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Updates a klient with a specific klientId and data.
     *
     *
     * @param klientId The identifier of the klient to be updated.
     * @param mejl Mejl to be set to the specified klient.
     * @param ulice Ulice to be set to the specified klient.
     * @param psc Psc to be set to the specified klient.
     * @param mesto Mesto to be set to the specified klient.
     * @param telefon Telefon to be set to the specified klient.
     * @param indikace Indikace to be set to the specified klient.
     * @param kontraindikace Kontraindikace to be set to the specified klient.
     * @exception org.brilatra.SmpException If an error occurred while trying to update
     * the klient.
     */
    @Override
    public void update(KlientId klientId, Mejl mejl, Ulice ulice, Psc psc, Mesto mesto,
            Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) throws SmpException {
        try {
            int i = 0;
            this.updatePs.setString(++i, mejl.getMejl());
            this.updatePs.setString(++i, ulice.getUlice());
            // Mesto is bound before Psc to follow the SET list, even though the method takes them
            // in the other order.
            this.updatePs.setString(++i, mesto.getMesto());
            this.updatePs.setString(++i, psc.getPsc());
            this.updatePs.setString(++i, telefon.getTelefon());
            this.updatePs.setString(++i, indikace.getIndikaceId());
            this.updatePs.setString(++i, kontraindikace.getKontraindikaceId());
            // The identifier is parameter 8, in the WHERE clause.
            this.updatePs.setString(++i, klientId.getKlientId());
            // A KlientId with no row updates nothing and raises no error.
            this.updatePs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Updates a klient with a specific klientId and data.
     *
     *
     * @param klientId The identifier of the klient to be updated.
     * @param prijmeni Prijmeni to be set to the specified klient.
     * @param jmeno Jmeno to be set to the specified klient.
     * @param narozeni Datum narozeni to be set to the specified klient.
     * @param mejl Mejl to be set to the specified klient.
     * @param ulice Ulice to be set to the specified klient.
     * @param psc Psc to be set to the specified klient.
     * @param mesto Mesto to be set to the specified klient.
     * @param telefon Telefon to be set to the specified klient.
     * @param indikace Indikace to be set to the specified klient.
     * @param kontraindikace Kontraindikace to be set to the specified klient.
     * @exception org.brilatra.SmpException If an error occurred while trying to update
     * the klient.
     */
    @Override
    public void update(KlientId klientId, Prijmeni prijmeni, Jmeno jmeno, Datum narozeni, Mejl mejl, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) throws SmpException {
        try {
            int i = 0;
            // Order matches updateAllPs: birth date as 3, mesto 6, psc 7, and the identifier last
            // as 11.
            this.updateAllPs.setString(++i, prijmeni.getPrijmeni());
            this.updateAllPs.setString(++i, jmeno.getJmeno());
            this.updateAllPs.setDate(++i, narozeni.getDate());
            this.updateAllPs.setString(++i, mejl.getMejl());
            this.updateAllPs.setString(++i, ulice.getUlice());
            this.updateAllPs.setString(++i, mesto.getMesto());
            this.updateAllPs.setString(++i, psc.getPsc());
            this.updateAllPs.setString(++i, telefon.getTelefon());
            this.updateAllPs.setString(++i, indikace.getIndikaceId());
            this.updateAllPs.setString(++i, kontraindikace.getKontraindikaceId());
            this.updateAllPs.setString(++i, klientId.getKlientId());
            this.updateAllPs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Removes a klient with a specific klientId from the data store.
     *
     * @param klientId The identifier of the klient to be deleted.
     * @exception org.brilatra.SmpException If an error occurred while trying to delete
     * the klient.
     * @exception cyvetro.model.CyvetroIntegrityException If the klient is still
     * referenced by other data.
     */
    @Override
    public void delete(KlientId klientId) throws SmpException, CyvetroIntegrityException {
     // The constraint-violation catch must come before the SQLException catch, because it is a
     // subclass and Java rejects a catch that can never be reached. It turns a delete refused by a
     // constraint, such as a klient still referenced, into CyvetroIntegrityException.
     try {
            this.deletePs.setString(1, klientId.getKlientId());
            // A KlientId with no row deletes nothing and raises no error.
            this.deletePs.execute();
        } catch (SQLIntegrityConstraintViolationException ex) {
            throw new CyvetroIntegrityException(ex);
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }
}

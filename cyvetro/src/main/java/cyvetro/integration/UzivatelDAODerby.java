/*
 * Stores and reads application users in the UZIVATEL table through five statements prepared once
 * against the connection passed to the constructor. add, delete and update bind their parameters
 * and execute. find and all map each row through loadUzivatel into a Uzivatel. Each SQLException
 * is rethrown wrapped in SmpException, so callers deal with a single exception type. The
 * statements are fields reused by every call, and each method sets all of its parameters again
 * before executing.
 */
package cyvetro.integration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.UzivatelDAO;
import cyvetro.model.Jmeno;
import cyvetro.model.Prijmeni;
import cyvetro.model.uzivatel.Heslo;
import cyvetro.model.uzivatel.RoleUzivatele;
import cyvetro.model.uzivatel.Username;
import cyvetro.model.uzivatel.Uzivatel;

public class UzivatelDAODerby implements UzivatelDAO {

    private final PreparedStatement createPs;
    private final PreparedStatement findAllPs;
    private final PreparedStatement deletePs;
    private final PreparedStatement findPs;
    private final PreparedStatement updatePs;

    public UzivatelDAODerby(Connection connection) throws SQLException {
        deletePs = connection.prepareStatement("DELETE FROM UZIVATEL WHERE USERNAME = ?");
        // The INSERT has no column list, so the five parameters bind by the table's column order
        // and add must set them in that order: username, surname, first name, role id, password
        // hash.
        createPs = connection.prepareStatement("INSERT INTO UZIVATEL VALUES(?, ?, ?, ?, ?)");
        findAllPs = connection.prepareStatement("SELECT * FROM UZIVATEL");
        findPs = connection.prepareStatement("SELECT * FROM UZIVATEL WHERE USERNAME = ?");
        updatePs = connection.prepareStatement("UPDATE UZIVATEL SET HESLO = ? WHERE USERNAME = ?");
    }

    @Override
    public void add(Username username, Prijmeni prijmeni, Jmeno jmeno, RoleUzivatele role, Heslo heslo) throws SmpException {
        try {
            createPs.setString(1, username.toString());
            createPs.setString(2, prijmeni.toString());
            createPs.setString(3, jmeno.toString());
            createPs.setString(4, role.getRoleUzivateleId());
            createPs.setString(5, heslo.getHesloMD5());
            createPs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    @Override
    public void delete(Username username) throws SmpException {
        try {
            deletePs.setString(1, username.getUsername());
            // Deleting a username that has no row affects zero rows and raises no error.
            deletePs.executeUpdate();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Reads the row the cursor is on, so callers must have moved it with next first. Columns are
     * read by name; for Prijmeni and Jmeno the name is the simple class name, so those table
     * columns must be named exactly that.
     */
    Uzivatel loadUzivatel(ResultSet rs) throws SQLException {
        return new Uzivatel(new Username(rs.getString(Username.colName())),
                new Prijmeni(rs.getString(Prijmeni.colName())),
                new Jmeno(rs.getString(Jmeno.colName())),
                RoleUzivatele.valueOf(rs.getString(RoleUzivatele.colName())),
                new Heslo(rs.getString(Heslo.colName())));
    }

    @Override
    public Uzivatel find(Username username) throws SmpException {
        try {
            findPs.setString(1, username.getUsername());
            ResultSet rs = findPs.executeQuery();
            // No matching row gives null rather than an exception; if several rows match, only the
            // first is mapped.
            if (!rs.next()) {
                return null;
            }
            return loadUzivatel(rs);
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    @Override
    public List<Uzivatel> all() throws SmpException {
        try {
            // An empty table yields an empty list, not null.
            List<Uzivatel> list = new ArrayList<>();
            ResultSet rs = findAllPs.executeQuery();
            while (rs.next()) {
                list.add(loadUzivatel(rs));
            }
            return list;
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    @Override
    public void update(Username username, Heslo heslo) throws SmpException {
        try {
            updatePs.setString(1, heslo.getHesloMD5());
            updatePs.setString(2, username.getUsername());
            // A username with no row updates nothing and raises no error.
            updatePs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

}

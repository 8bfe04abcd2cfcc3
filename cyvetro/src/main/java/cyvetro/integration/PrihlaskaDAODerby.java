/*
 * Stores and reads client applications in the PRIHLASKA table, where each client id identifies one
 * application row. The constructor prepares every SQL statement once on the given connection, and
 * each public method then binds its parameters by position, runs the statement and turns rows into
 * model objects. loadPrihlaska builds an application alone, and loadPrihlaskaKlient builds an
 * application together with its client's data from a KLIENT NATURAL JOIN PRIHLASKA. The statements
 * are shared instance state, so calls on one instance must not interleave: parameters set by one
 * call would be used by another.
 */
package cyvetro.integration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.brilatra.SmpException;

import cyvetro.business.PrihlaskaDAO;
import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.Poznamka;
import cyvetro.model.PrihlaskaKlient;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.klient.Indikace;
import cyvetro.model.klient.KlientId;
import cyvetro.model.klient.Kontraindikace;
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.model.prihlaska.StavPrihlasky;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.model.turnus.TurnusId;

/**
 * Data access for applications on Derby. Most methods wrap an SQLException in SmpException, but
 * the four prihlaskaKlientJoin methods log it and return null instead.
 */
public class PrihlaskaDAODerby implements PrihlaskaDAO {
    /**
     * One prepared statement per query. Each is reused on every call, and under JDBC re-executing
     * a statement closes the ResultSet it returned before, so results are always fully read into a
     * list before a method returns.
     */
    private final PreparedStatement createPs;
    private final PreparedStatement findAllPs;
    private final PreparedStatement findAllByGroupPs;
    private final PreparedStatement deletePs;
    private final PreparedStatement findPs;
    private final PreparedStatement updateStavPoznPs;
    private final PreparedStatement updateTurnusPoznPs;
    private final PreparedStatement updateAllPs;
    private final PreparedStatement updateSkupinaPs;
    private final PreparedStatement countPs;
    private final PreparedStatement countTurnusPs;
    private final PreparedStatement prihlaskaKlientJoinPs;
    private final PreparedStatement prihlaskaKlientStavJoinPs;
    private final PreparedStatement prihlaskaKlientTurnusJoinPs;
    private final PreparedStatement prihlaskaKlientSkupinaJoinPs;

    /**
     * Column names come from each model type's colName(), so every query follows those names. An
     * SQLException thrown while preparing is not wrapped and reaches the caller as is.
     */
    public PrihlaskaDAODerby(Connection connection) throws SQLException {
        // The values are positional, so the table must have five columns in this order, with the
        // third filled by its default. The four placeholders take the client id, turnus id, state
        // and note, in the order add binds them.
        createPs = connection.prepareStatement(
                "INSERT INTO PRIHLASKA VALUES(?, ?, DEFAULT, ?, ?)");

        // Filters on the client id column. find reads only the first matching row.
        findPs = connection.prepareStatement(
                String.format("SELECT * FROM PRIHLASKA WHERE %s = ?", KlientId.colName()));

        findAllPs = connection.prepareStatement("SELECT * FROM PRIHLASKA");

        findAllByGroupPs = connection.prepareStatement(
                String.format("SELECT * FROM PRIHLASKA WHERE %s = ?", SkupinaId.colName()));

        // Parameter order is state, note, then client id. update(KlientId, StavPrihlasky,
        // Poznamka) binds indexes 1 to 3 to match it.
        updateStavPoznPs = connection.prepareStatement(
                String.format("UPDATE PRIHLASKA SET %s = ?, %s = ? WHERE %s = ?",
                        StavPrihlasky.colName(),
                        Poznamka.colName(), KlientId.colName()));
        updateTurnusPoznPs = connection.prepareStatement(
                String.format("UPDATE PRIHLASKA SET %s = ?, %s = ? WHERE %s = ?",
                        TurnusId.colName(),
                        Poznamka.colName(), KlientId.colName()));
        // Parameter order is turnus, state, note, then client id, matching the ++i sequence in the
        // four-argument update.
        updateAllPs = connection.prepareStatement(String.format(
                "UPDATE PRIHLASKA SET %s = ?, %s = ?, %s = ? WHERE %s = ?",
                TurnusId.colName(),
                StavPrihlasky.colName(),
                Poznamka.colName(), KlientId.colName()));
        // The group value is bound as NULL or as an integer by update(KlientId, SkupinaId).
        updateSkupinaPs = connection.prepareStatement(
                String.format("UPDATE PRIHLASKA SET %s = ? WHERE %s = ?",
                        SkupinaId.colName(), KlientId.colName()));
        deletePs = connection.prepareStatement(
                String.format("DELETE FROM PRIHLASKA WHERE %s = ?", KlientId.colName()));
        // COUNT(*) always returns exactly one row, so clientsCount can call rs.next() without
        // checking it. Rows whose group is NULL never match "= ?".
        countPs = connection.prepareStatement(
                String.format("SELECT COUNT(*) FROM PRIHLASKA WHERE %s = ?", SkupinaId.colName()));
        // NATURAL JOIN matches on every column name the two tables share. Only clients that have
        // an application row appear in the result.
        prihlaskaKlientJoinPs = connection.prepareStatement(
                "SELECT * FROM KLIENT NATURAL JOIN PRIHLASKA");
        prihlaskaKlientStavJoinPs = connection.prepareStatement(
                String.format("SELECT * FROM KLIENT NATURAL JOIN PRIHLASKA WHERE %s = ?",
                        StavPrihlasky.colName()));
        prihlaskaKlientTurnusJoinPs = connection.prepareStatement(
                String.format("SELECT * FROM KLIENT NATURAL JOIN PRIHLASKA WHERE %s = ?",
                        TurnusId.colName()));
        prihlaskaKlientSkupinaJoinPs = connection.prepareStatement(
                String.format("SELECT * FROM KLIENT NATURAL JOIN PRIHLASKA WHERE %s = ?",
                        SkupinaId.colName()));
        countTurnusPs = connection.prepareStatement(
                String.format("SELECT COUNT(*) FROM PRIHLASKA WHERE %s = ?", TurnusId.colName()));
    }

    /**
     * Vytvoří přihlášku klienta "klientId" na turnus "turnusId".
     * Stav se nastaví na PRIHLASEN, skupina zůstane výchozí.
     *
     * @param klientId
     * @param turnusId
     * @param poznamka
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void add(KlientId klientId,
            TurnusId turnusId, Poznamka poznamka) throws SmpException {
        // Because i is incremented before each set call, it runs from 1 to 4, following the
        // placeholder order of the INSERT.
        try {
            int i = 0;
            createPs.setString(++i, klientId.getKlientId());
            createPs.setInt(++i, turnusId.getAbstrId());
            // The state is always PRIHLASEN. The caller cannot choose it here, and it can only be
            // changed later through update.
            createPs.setString(++i, StavPrihlasky.PRIHLASEN.getStavPrihlaskyId());
            // Stores the note's toString() form. The update methods store getPoznamka() instead.
            createPs.setString(++i, poznamka.toString());
            createPs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Reads columns by name, not by position, so it works for any SELECT * on PRIHLASKA. getInt
     * returns 0 for SQL NULL, so a group cleared by update(KlientId, SkupinaId) comes back as new
     * SkupinaId(0). StavPrihlasky.valueOf needs the stored text to equal a constant's name;
     * otherwise it throws an unchecked IllegalArgumentException, which the SQLException catch does
     * not wrap.
     */
    private static Prihlaska loadPrihlaska(ResultSet rs) throws SQLException {
        return new Prihlaska(
                new KlientId(rs.getString(KlientId.colName())),
                new TurnusId(rs.getInt(TurnusId.colName())),
                new SkupinaId(rs.getInt(SkupinaId.colName())),
                StavPrihlasky.valueOf(rs.getString(StavPrihlasky.colName())),
                new Poznamka(rs.getString(Poznamka.colName())));
    }

    /**
     * Vratí přihlášku "klientId".
     *
     * @param klientId
     * @return
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public Prihlaska find(KlientId klientId) throws SmpException {
        try {
            // The client id is bound as a string, because the key column is textual.
            findPs.setString(1, klientId.getKlientId());
            ResultSet rs = findPs.executeQuery();
            // A missing client gives null rather than an exception, so callers must check the
            // result before using it.
            if (!rs.next()) {
                // prihlaska s takovym kodem neexistuje
                return null;
            }
            return loadPrihlaska(rs);
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Vrátí kolekci všech přihlášek.
     *
     * @return
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public List<Prihlaska> all() throws SmpException {
        try {
            // Runs with no parameters. An empty table gives an empty list, not null.
            ResultSet rs = findAllPs.executeQuery();
            List<Prihlaska> list = new ArrayList<>();
            while (rs.next()) {
                list.add(loadPrihlaska(rs));
            }
            return list;
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Vrátí kolekci všech přihlášek náležících do skupina "skupinaId".
     *
     * @param skupinaId
     * @return
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public List<Prihlaska> all(SkupinaId skupinaId) throws SmpException {
        try {
            // The group is bound as its integer id. Applications with a NULL group can never be
            // returned here, because NULL never equals a parameter.
            findAllByGroupPs.setInt(1, skupinaId.getAbstrId());
            ResultSet rs = findAllByGroupPs.executeQuery();
            List<Prihlaska> list = new ArrayList<>();
            while (rs.next()) {
                list.add(loadPrihlaska(rs));
            }
            return list;
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Aktualizace stavu a poznámky. Nastavuje stavPrihlasky a poznamka nad
     * klientem "klientId".
     *
     * @param klientId
     * @param stavPrihlasky
     * @param poznamka
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void update(KlientId klientId,
            StavPrihlasky stavPrihlasky, Poznamka poznamka) throws SmpException {
        try {
            // The state is written as getStavPrihlaskyId(). loadPrihlaska reads it back with
            // valueOf, so that id must equal the constant's name for the row to load.
            updateStavPoznPs.setString(1, stavPrihlasky.getStavPrihlaskyId());
            updateStavPoznPs.setString(2, poznamka.getPoznamka());
            updateStavPoznPs.setString(3, klientId.getKlientId());
            // When no row has this client id, the statement changes nothing and no error is
            // raised.
            updateStavPoznPs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Aktualizace turnusu, stavu a poznámky. Nastavuje turnusId, stavPrihlasky
     * a poznamka nad klientem "klientId".
     *
     * @param klientId
     * @param turnusId
     * @param stavPrihlasky
     * @param poznamka
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void update(KlientId klientId, TurnusId turnusId,
            StavPrihlasky stavPrihlasky, Poznamka poznamka) throws SmpException {
        try {
            int i = 0;
            // Binding order must match updateAllPs: turnus first, client id last in the WHERE
            // clause.
            updateAllPs.setInt(++i, turnusId.getAbstrId());
            updateAllPs.setString(++i, stavPrihlasky.getStavPrihlaskyId());
            updateAllPs.setString(++i, poznamka.getPoznamka());
            updateAllPs.setString(++i, klientId.getKlientId());
            updateAllPs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Aktualizace turnusu a poznámky. Nastavuje turnusId a poznamka nad
     * klientem "klientId".
     *
     * @param klientId
     * @param turnusId
     * @param poznamka
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void update(KlientId klientId,
            TurnusId turnusId, Poznamka poznamka) throws SmpException {
        try {
            int i = 0;
            // Only the turnus and the note change. The state and the group keep their stored
            // values.
            updateTurnusPoznPs.setInt(++i, turnusId.getAbstrId());
            updateTurnusPoznPs.setString(++i, poznamka.getPoznamka());
            updateTurnusPoznPs.setString(++i, klientId.getKlientId());
            updateTurnusPoznPs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Aktualizace skupiny. Nastavuje skupinaId nad klientem "klientId";
     * pro SkupinaId.NEDEF se skupina nastaví na null.
     *
     * @param klientId
     * @param skupinaId
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void update(KlientId klientId, SkupinaId skupinaId) throws SmpException {
        try {
            // NEDEF is found with equals, not ==, so any SkupinaId equal to NEDEF clears the
            // column. For example, assigning NEDEF writes NULL, and a later find returns new
            // SkupinaId(0) for that client.
            if (skupinaId.equals(SkupinaId.NEDEF)) {
                updateSkupinaPs.setNull(1, Types.INTEGER);
            }
            else {
                updateSkupinaPs.setInt(1, skupinaId.getAbstrId());
            }
            // The client id goes to parameter 2 on both branches, so the WHERE clause is always
            // bound.
            updateSkupinaPs.setString(2, klientId.getKlientId());
            updateSkupinaPs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Smaže přihlášku "klientId".
     *
     * @param klientId
     * @throws org.brilatra.SmpException nelze provést databázovou operaci
     */
    @Override
    public void delete(KlientId klientId) throws SmpException {
        try {
            // Deleting a client id that does not exist simply affects no rows. The number of
            // affected rows is not checked.
            deletePs.setString(1, klientId.getKlientId());
            deletePs.execute();
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Počet klientů ve skupině.
     * @param skupinaId
     * @return
     * @throws SmpException 
     */
    @Override
    public int clientsCount(SkupinaId skupinaId) throws SmpException {
        try {
            // The count covers all applications in the group, whatever their state.
            countPs.setInt(1, skupinaId.getAbstrId());
            ResultSet rs = countPs.executeQuery();
            // The cursor must be moved onto the single result row before getInt(1) can read the
            // count. For a group with no applications the count is 0.
            rs.next();
            return rs.getInt(1);
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Počet klientů na turnusu.
     * @param turnusId
     * @return
     * @throws SmpException 
     */
    @Override
    public int clientsCount(TurnusId turnusId) throws SmpException {
        try {
            // Counts applications on the turnus in any state and any group.
            countTurnusPs.setInt(1, turnusId.getAbstrId());
            ResultSet rs = countTurnusPs.executeQuery();
            rs.next();
            return rs.getInt(1);
        } catch (SQLException ex) {
            throw new SmpException(ex);
        }
    }

    /**
     * Combines the client's columns with the application's columns from one joined row. The birth
     * date is read from the literal column "Narozeni", not from a colName(). Indikace and
     * Kontraindikace use valueOf, so their stored text must equal a constant's name, just like the
     * state.
     */
    private static PrihlaskaKlient loadPrihlaskaKlient(ResultSet rs) throws SQLException {
        return new PrihlaskaKlient(new Prijmeni(rs.getString(Prijmeni.colName())),
                new Jmeno(rs.getString(Jmeno.colName())),
                new Datum(rs.getDate("Narozeni")),
                new Mejl(rs.getString(Mejl.colName())),
                new Ulice(rs.getString(Ulice.colName())),
                new Mesto(rs.getString(Mesto.colName())),
                new Psc(rs.getString(Psc.colName())),
                new Telefon(rs.getString(Telefon.colName())),
                Indikace.valueOf(rs.getString(Indikace.colName())),
                Kontraindikace.valueOf(rs.getString(Kontraindikace.colName())),
                new KlientId(rs.getString(KlientId.colName())),
                new TurnusId(rs.getInt(TurnusId.colName())),
                new SkupinaId(rs.getInt(SkupinaId.colName())),
                StavPrihlasky.valueOf(rs.getString(StavPrihlasky.colName())),
                new Poznamka(rs.getString(Poznamka.colName())));
    }

    /**
     * Vrací seznam klientů a jejich přihlášek, které jsou přihlášeny na
     * nějakém turnusu.
     *
     * @return
     */
    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin() throws SmpException {
        // The list is created before the try, but the error path returns null instead of it. null
        // therefore means the query failed, and an empty list means no client has an application.
        List<PrihlaskaKlient> pkList = new ArrayList<>();
        try {
            ResultSet rs = prihlaskaKlientJoinPs.executeQuery();
            while (rs.next()) {
                pkList.add(loadPrihlaskaKlient(rs));
            }
            return pkList;
        } catch (SQLException ex) {
            // The SQLException is logged at SEVERE with no message and is not passed on. The
            // caller sees only the null result.
            Logger.getLogger(PrihlaskaDAODerby.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Vrací seznam klientů a jejich přihlášek, kteří jsou nějakém turnusu, ale
     * podle jejich přihlášek jejich stav v prihlace je "StavPrihlasky".
     * Vyfiltrovat je podle klientů, kteří jsou přihlášeni na nějakém turnusu,
     * ale podle jejich přihlášek jejich stav je "stavPrihlasky".
     *
     * @return
     */
    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin(StavPrihlasky stavPrihlasky) throws SmpException {
        List<PrihlaskaKlient> pkList = new ArrayList<>();
        try {
            // Filters the joined rows by the state's id. That id must match the stored form that
            // update and add write.
            prihlaskaKlientStavJoinPs.setString(1, stavPrihlasky.getStavPrihlaskyId());
            ResultSet rs = prihlaskaKlientStavJoinPs.executeQuery();
            while (rs.next()) {
                pkList.add(loadPrihlaskaKlient(rs));
            }
            return pkList;
        } catch (SQLException ex) {
            Logger.getLogger(PrihlaskaDAODerby.class.getName()).log(Level.SEVERE, null, ex);
            // Like the other join methods, a database error results in null, not an exception.
            return null;
        }
    }

    /**
     * Vrací seznam klientů a jejich přihlášek, kteří jsou nějakém turnusu, ale
     * podle jejich přihlášek jejich turnus v prihlace je "turnusId"
     *
     * @return
     */
    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin(TurnusId turnusId) throws SmpException {
        List<PrihlaskaKlient> pkList = new ArrayList<>();
        try {
            // The turnus is bound as its integer id. It selects every client with an application
            // on it, in any state.
            prihlaskaKlientTurnusJoinPs.setInt(1, turnusId.getAbstrId());
            ResultSet rs = prihlaskaKlientTurnusJoinPs.executeQuery();
            while (rs.next()) {
                pkList.add(loadPrihlaskaKlient(rs));
            }
            return pkList;
        } catch (SQLException ex) {
            Logger.getLogger(PrihlaskaDAODerby.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Vratí seznam klientů a jejich přihlášek, kteří navštěvují skupinu
     * "skupinaId"
     *
     * @return
     */
    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin(SkupinaId skupinaId) throws SmpException {
        List<PrihlaskaKlient> pkList = new ArrayList<>();
        try {
            // Rows whose group is NULL never match, so clients without a group are not in the
            // result.
            prihlaskaKlientSkupinaJoinPs.setInt(1, skupinaId.getAbstrId());
            ResultSet rs = prihlaskaKlientSkupinaJoinPs.executeQuery();
            while (rs.next()) {
                pkList.add(loadPrihlaskaKlient(rs));
            }
            return pkList;
        } catch (SQLException ex) {
            Logger.getLogger(PrihlaskaDAODerby.class.getName()).log(Level.SEVERE, null, ex);
            // A failed query is logged and returns null, the same as the other three join
            // variants.
            return null;
        }
    }
}

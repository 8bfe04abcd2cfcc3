/*
 * Looks up a JNDI data source, makes sure the six tables exist, and then hands one shared
 * connection to each Derby DAO it creates. The constructor opens the connection and, for each
 * table, asks the database metadata whether it exists, running CREATE TABLE only when it does not.
 * Tables are checked in an order that puts every referenced table before any table with a foreign
 * key to it. KLIENT and DOPROVOD each get an init call right after they are created. Each create
 * method builds a new DAO over the same connection field.
 */
package cyvetro.integration;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import cyvetro.Parametry;
import cyvetro.business.DoprovodDAO;
import cyvetro.business.DoprovodyInit;
import cyvetro.business.KlientDAO;
import cyvetro.business.KlientiInit;
import cyvetro.business.CyvetroDAOFactory;
import cyvetro.business.PrihlaskaDAO;
import cyvetro.business.SkupinaDAO;
import cyvetro.business.TurnusDAO;
import cyvetro.business.UzivatelDAO;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.Poznamka;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.doprovod.DoprovodId;
import cyvetro.model.klient.Indikace;
import cyvetro.model.klient.KlientId;
import cyvetro.model.klient.Kontraindikace;
import cyvetro.model.prihlaska.StavPrihlasky;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.model.skupina.VekKlientu;
import cyvetro.model.turnus.Cena;
import cyvetro.model.turnus.Kapacita;
import cyvetro.model.turnus.Lokalita;
import cyvetro.model.turnus.TurnusId;
import cyvetro.model.turnus.Zkratka;
import cyvetro.model.uzivatel.Heslo;
import cyvetro.model.uzivatel.RoleUzivatele;
import cyvetro.model.uzivatel.Username;

/**
 * Implementace DAOFactory pro Derby. Pri vytvoreni testuje existenci tabulek
 * a pripadne je vytvori.
 * 
 */
public class DerbyDAOFactory implements CyvetroDAOFactory {

    /**
     * The one connection opened by the constructor; every DAO made by this factory works over it,
     * and this class never closes it.
     */
    Connection conn;

    /**
     * Logs table creation at INFO level and constructor failures at SEVERE level.
     */
    final static Logger logger = Logger.getLogger(DerbyDAOFactory.class.getName());

    /**
     * Either finishes with an open connection and all six tables present, or throws
     * IllegalStateException, which wraps a naming or SQL failure.
     */
    public DerbyDAOFactory() {
        try {
            try {
                InitialContext ic = new InitialContext();
                // The JNDI name comes from the JNDIName application parameter, and the lookup
                // result is cast to DataSource, so the bound object must be one.
                DataSource ds = (DataSource) ic.lookup(Parametry.getInstance().getParameter("JNDIName"));
                conn = ds.getConnection();
            } catch (NamingException ex) {
                // The lookup failure is logged and thrown on, so no factory without a connection is made.
                Logger.getLogger(DerbyDAOFactory.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalStateException(ex);
            }

            // One Statement is reused for every CREATE TABLE below and is closed only after the
            // last table check.
            Statement s = conn.createStatement();
            DatabaseMetaData md = conn.getMetaData();
            // The name pattern is upper case because unquoted identifiers, such as those in these
            // CREATE statements, are stored in upper case. An empty result set means the table is
            // missing.
            ResultSet rs = md.getTables(null, null, "KLIENT", null);
            if (!rs.next()) {
                logger.log(Level.INFO, "Table KLIENT generated");
                // Column names and widths come from each model class's colName and size constants,
                // so the schema follows them. Narozeni is written as a literal. KlientId is a
                // plain VARCHAR key, not an identity, so whoever inserts a row supplies its value.
                String ct = "CREATE TABLE KLIENT ("
                        + String.format("%s  VARCHAR(%s) NOT NULL,", KlientId.colName(), KlientId.KLIENTID_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL ,", Prijmeni.colName(), Prijmeni.PRIJMENI_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL ,", Jmeno.colName(), Jmeno.JMENO_SIZE)
                        + String.format("%s  DATE NOT NULL ,", "Narozeni")
                        + String.format("%s  VARCHAR(%s) NOT NULL ,", Mejl.colName(), Mejl.MEJL_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL ,", Ulice.colName(), Ulice.ULICE_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL ,", Mesto.colName(), Mesto.MESTO_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL ,", Psc.colName(), Psc.PSC_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL ,", Telefon.colName(), Telefon.TELEFON_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL ,", Indikace.colName(), Indikace.size())
                        + String.format("%s  VARCHAR(%s) NOT NULL ,", Kontraindikace.colName(), Kontraindikace.size())
                        + String.format("PRIMARY KEY (%s))", KlientId.colName());
                s.executeUpdate(ct);
                // Runs only when KLIENT was created just above; if the table already exists, this
                // call is skipped.
                KlientiInit.init();
            }
            // Each result set is closed before rs is pointed at the next table's metadata query.
            rs.close();
            rs = md.getTables(null, null, "TURNUS", null);
            if (!rs.next()) {
                logger.log(Level.INFO, "Table TURNUS generated");
                // TurnusId is GENERATED ALWAYS AS IDENTITY, so Derby assigns it on insert and an
                // INSERT must not supply it. SKUPINA and PRIHLASKA reference this column, so
                // TURNUS has to exist before them.
                String ct = "CREATE TABLE TURNUS ("
                        + String.format("%s  INT NOT NULL GENERATED ALWAYS AS IDENTITY,", TurnusId.colName())
                        + String.format("%s  DATE NOT NULL,", "Zacatek")
                        + String.format("%s  DATE NOT NULL,", "Konec")
                        + String.format("%s  VARCHAR(%s)NOT NULL,", Lokalita.colName(), Lokalita.LOKALITA_SIZE)
                        + String.format("%s  INT NOT NULL,", Cena.colName())
                        + String.format("%s  INT NOT NULL,", Kapacita.colName())
                        + String.format("%s  VARCHAR(%s) NOT NULL ,", Zkratka.colName(), Zkratka.ZKRATKA_SIZE)
                        + String.format("PRIMARY KEY (%s))", TurnusId.colName());
                s.executeUpdate(ct);
            }
            rs.close();
            rs = md.getTables(null, null, "DOPROVOD", null);
            if (!rs.next()) {
                logger.log(Level.INFO, "Table DOPROVOD generated");
                // DOPROVOD is checked before SKUPINA because SKUPINA's foreign key references it.
                // Its id is also an identity column.
                String ct = "CREATE TABLE DOPROVOD ("
                        + String.format("%s  INT NOT NULL GENERATED ALWAYS AS IDENTITY,", DoprovodId.colName())
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Prijmeni.colName(), Prijmeni.PRIJMENI_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Jmeno.colName(), Jmeno.JMENO_SIZE)
                        + String.format("%s  DATE NOT NULL,", "Narozeni")
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Mejl.colName(), Mejl.MEJL_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Ulice.colName(), Ulice.ULICE_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Mesto.colName(), Mesto.MESTO_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Psc.colName(), Psc.PSC_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Telefon.colName(), Telefon.TELEFON_SIZE)
                        + String.format("PRIMARY KEY (%s))", DoprovodId.colName());
                s.executeUpdate(ct);
                // Like the KLIENT init, this runs only when the DOPROVOD table was created just
                // above.
                DoprovodyInit.init();
            }
            rs.close();
            rs = md.getTables(null, null, "SKUPINA", null);
            if (!rs.next()) {
                logger.log(Level.INFO, "Table SKUPINA generated");
                // The DoprovodId column is the only nullable one here, so a row may have no escort
                // reference. In each REFERENCES clause, the %S conversion writes the referenced
                // column name in upper case.
                String ct = "CREATE TABLE SKUPINA ("
                        + String.format("%s  INT NOT NULL GENERATED ALWAYS AS IDENTITY,", SkupinaId.colName())
                        + String.format("%s  INT NOT NULL,", TurnusId.colName())
                        + String.format("%s  INT NOT NULL,", VekKlientu.colName())
                        + String.format("%s  INT,", DoprovodId.colName())
                        + String.format("PRIMARY KEY (%s),", SkupinaId.colName())
                        + String.format("FOREIGN KEY (%s) REFERENCES TURNUS(%S),", TurnusId.colName(), TurnusId.colName())
                        + String.format("FOREIGN KEY (%s) REFERENCES DOPROVOD(%S)) ", DoprovodId.colName(), DoprovodId.colName());
                s.executeUpdate(ct);
            }
            rs.close();
            rs = md.getTables(null, null, "PRIHLASKA", null);
            if (!rs.next()) {
                logger.log(Level.INFO, "Table PRIHLASKA generated");
                // PRIHLASKA comes last of the linked tables because it references KLIENT, TURNUS
                // and SKUPINA. Its primary key is KlientId alone, so the table holds at most one
                // row per client. SkupinaId may be null.
                String ct = "CREATE TABLE PRIHLASKA ("
                        + String.format("%s  VARCHAR(%s) NOT NULL,", KlientId.colName(), KlientId.KLIENTID_SIZE)
                        + String.format("%s  INT NOT NULL,", TurnusId.colName())
                        + String.format("%s  INT,", SkupinaId.colName())
                        + String.format("%s  VARCHAR(%s) NOT NULL,", StavPrihlasky.colName(), StavPrihlasky.size())
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Poznamka.colName(), Poznamka.POZNAMKA_SIZE)
                        + String.format("PRIMARY KEY (%s),", KlientId.colName())
                        + String.format("FOREIGN KEY (%s) REFERENCES KLIENT(%S), ", KlientId.colName(), KlientId.colName())
                        + String.format("FOREIGN KEY (%s) REFERENCES TURNUS(%S), ", TurnusId.colName(), TurnusId.colName())
                        + String.format("FOREIGN KEY (%s) REFERENCES SKUPINA(%S)) ", SkupinaId.colName(), SkupinaId.colName());
                // Prints the generated DDL to standard output as well as logging the creation.
                System.out.println(ct);
                s.executeUpdate(ct);
            }
            rs.close();
            rs = md.getTables(null, null, "UZIVATEL", null);
            if (!rs.next()) {
                logger.log(Level.INFO, "Table UZIVATEL generated");
                // UZIVATEL has no foreign keys, so its place in the order does not matter.
                // Username is the key, and the Heslo width comes from Heslo.MD5_SIZE.
                String ct = "CREATE TABLE UZIVATEL ("
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Username.colName(), Username.USERNAME_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Prijmeni.colName(), Prijmeni.PRIJMENI_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Jmeno.colName(), Jmeno.JMENO_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL,", RoleUzivatele.colName(), RoleUzivatele.ROLEUZIVATELE_SIZE)
                        + String.format("%s  VARCHAR(%s) NOT NULL,", Heslo.colName(), Heslo.MD5_SIZE)
                        + String.format("PRIMARY KEY (%s))", Username.colName());
                s.executeUpdate(ct);
            }
            rs.close();
            // Reached only if every check and every CREATE succeeded. The Statement is closed
            // here, once, after the last table.
            s.close();
        } catch (SQLException ex) {
            // A failure is logged and thrown on, so no factory with missing tables is made.
            logger.log(Level.SEVERE, "", ex);
            // Wrapping in an unchecked exception lets the constructor keep a plain signature while
            // still stopping creation.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Vraci UzivatelDAO dosazitelne pres DerbyDAOFactory.
     *
     * @see DerbyDAOFactory
     * @return new UzivatelDAODerby(conn);
     */
    @Override
    public UzivatelDAO createUzivatelDAO() throws SQLException {
        // Each call returns a new DAO instance, but all instances share the factory's connection,
        // so they see one another's uncommitted work.
        return new UzivatelDAODerby(conn);
    }

    /**
     * Vraci KlientDAO dosazitelne pres DerbyDAOFactory.
     *
     * @see DerbyDAOFactory
     * @return new KlientDAODerby(conn);
     */
    @Override
    public KlientDAO createKlientDAO() throws SQLException {
        // Same pattern as the other create methods: a fresh KlientDAODerby over the shared
        // connection.
        return new KlientDAODerby(conn);
    }

    /**
     * Vraci PrihlaskaDAO dosazitelne pres DerbyDAOFactory.
     *
     * @see DerbyDAOFactory
     * @return new PrihlaskaDAODerby(conn);
     */
    @Override
    public PrihlaskaDAO createPrihlaskaDAO() throws SQLException {
        // PrihlaskaDAODerby works on the PRIHLASKA table created above, whose foreign keys the
        // database enforces.
        return new PrihlaskaDAODerby(conn);
    }

    /**
     * Vraci TurnusDAO dosazitelne pres DerbyDAOFactory.
     *
     * @see DerbyDAOFactory
     * @return new TurnusDAODerby(conn);
     */
    @Override
    public TurnusDAO createTurnusDAO() throws SQLException {
        // TurnusDAODerby gets the shared connection; ids of new TURNUS rows come from the identity
        // column, not from a counter.
        return new TurnusDAODerby(conn);
    }

    /**
     * Vraci SkupinaDAO dosazitelne pres DerbyDAOFactory.
     *
     * @see DerbyDAOFactory
     * @return new SkupinaDAODerby(conn);
     */
    @Override
    public SkupinaDAO createSkupinaDAO() throws SQLException {
        // SkupinaDAODerby writes rows whose TurnusId must match an existing TURNUS row, because of
        // the foreign key created above.
        return new SkupinaDAODerby(conn);
    }

    /**
     * Vraci DoprovodDAO dosazitelne pres DerbyDAOFactory.
     *
     * @see DerbyDAOFactory
     * @return new DoprovodDAODerby(conn);
     */
    @Override
    public DoprovodDAO createDoprovodDAO() throws SQLException {
        // DoprovodDAODerby gets the same connection as every other DAO made by this factory.
        return new DoprovodDAODerby(conn);
    }
}

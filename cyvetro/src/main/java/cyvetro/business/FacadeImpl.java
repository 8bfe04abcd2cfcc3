/*
 * Implements the Facade operations by forwarding each call to one of six DAOs, which the
 * constructor takes from a DerbyDAOFactory. Most methods pass their arguments straight through to
 * a single DAO. The name filters for clients, accompanying persons and the application-client join
 * first fetch the full list, then keep the entries whose matchFilter accepts the given strings.
 * kandidatiSkupiny combines two DAOs: it scans the applications and looks up the client behind
 * each one that fits the group. DAO failures reach the caller as SmpException, and some deletes
 * also pass CyvetroIntegrityException through.
 */
package cyvetro.business;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.brilatra.SmpException;

import cyvetro.integration.DerbyDAOFactory;
import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.CyvetroIntegrityException;
import cyvetro.model.Poznamka;
import cyvetro.model.PrihlaskaKlient;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.doprovod.Doprovod;
import cyvetro.model.doprovod.DoprovodId;
import cyvetro.model.klient.Indikace;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.klient.Kontraindikace;
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.model.prihlaska.StavPrihlasky;
import cyvetro.model.skupina.Skupina;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.model.skupina.VekKlientu;
import cyvetro.model.turnus.Cena;
import cyvetro.model.turnus.Kapacita;
import cyvetro.model.turnus.Lokalita;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;
import cyvetro.model.turnus.Zkratka;
import cyvetro.model.uzivatel.Heslo;
import cyvetro.model.uzivatel.RoleUzivatele;
import cyvetro.model.uzivatel.Username;
import cyvetro.model.uzivatel.Uzivatel;

public class FacadeImpl extends Facade {

    /**
     * The six DAO fields are package-private and set only in the constructor, so every facade
     * method assumes construction has finished.
     */
    UzivatelDAO uzivatelDAO;
    TurnusDAO turnusyDAO;
    SkupinaDAO skupinaDAO;
    PrihlaskaDAO prihlaskaDAO;
    KlientDAO klientDAO;
    DoprovodDAO doprovodDAO;
    /**
     * Field initialisers run before the constructor body, so the factory already exists when the
     * DAOs below are created from it.
     */
    CyvetroDAOFactory factory = new DerbyDAOFactory();

    public FacadeImpl() {

        // The DAOs are created in this order. If one creation throws, the error is logged and thrown
        // on, so no facade with null DAOs is made and the next getInstance() tries again.
        try {
            uzivatelDAO = factory.createUzivatelDAO();
            turnusyDAO = factory.createTurnusDAO();
            skupinaDAO = factory.createSkupinaDAO();
            klientDAO = factory.createKlientDAO();
            prihlaskaDAO = factory.createPrihlaskaDAO();
            doprovodDAO = factory.createDoprovodDAO();
        } catch (SQLException ex) {
            // Logged at SEVERE with no message text, so the log entry consists of the exception
            // alone.
            logger.log(Level.SEVERE, null, ex);
            // The constructor has no throws clause, so the checked SQLException cannot leave it
            // directly; wrapping it in an unchecked exception lets the failure reach the caller.
            throw new IllegalStateException(ex);
        }

    }
    /**
     * This field is static, so it exists before any instance is built, even though it is declared
     * after the constructor; it logs under the Facade class name, not FacadeImpl.
     */
    private static final Logger logger = Logger.getLogger(Facade.class.getName());

    @Override
    public void addKlient(KlientId klientId, Prijmeni prijmeni, Jmeno jmeno,
            Datum narozeni, Mejl mejl, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon,
            Indikace indikace, Kontraindikace kontraindikace) throws SmpException {
        // The caller supplies the KlientId here, whereas addTurnus, addSkupina and addDoprovod
        // pass no id at all.
        klientDAO.add(klientId, prijmeni, jmeno, narozeni, mejl, ulice, psc, mesto,
                telefon, indikace, kontraindikace);
    }

    @Override
    public Klient findKlient(KlientId id) throws SmpException {
        return klientDAO.find(id);
    }

    @Override
    public List<Klient> klienti() throws SmpException {
        // The filtering overload below builds on this full listing.
        return klientDAO.all();
    }

    @Override
    public List<Klient> klienti(String filtrPrijmeni, String filtrJmeno) throws SmpException {
        // A new list is built, so the caller's result is separate from the DAO's list, although
        // the Klient objects themselves are shared. The order follows klienti(): for example, with
        // three stored clients of which the first and third match, the result holds those two in
        // that order.
        List<Klient> klienti = new ArrayList<>();
        for (Klient klient : klienti()) {
            if (klient.matchFilter(filtrPrijmeni, filtrJmeno)) {
                klienti.add(klient);
            }
        }
        return klienti;
    }

    @Override
    public void updateKlient(KlientId klientId, Mejl mejl, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) throws SmpException {
        // Surname, first name and birth date are not passed, so this overload cannot change them;
        // the overload below also takes those three values.
        klientDAO.update(klientId, mejl, ulice, psc, mesto, telefon, indikace, kontraindikace);
    }

    @Override
    public void updateKlient(KlientId klientId, Prijmeni prijmeni, Jmeno jmeno, Datum narozeni, Mejl mejl, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) throws SmpException {
        klientDAO.update(klientId, prijmeni, jmeno, narozeni, mejl, ulice, psc, mesto, telefon, indikace, kontraindikace);
    }

    @Override
    public void deleteKlient(KlientId klientId) throws SmpException, CyvetroIntegrityException {
        // The DAO's CyvetroIntegrityException passes through unchanged, separate from
        // SmpException.
        klientDAO.delete(klientId);
    }

    @Override
    public void addUzivatel(Username username, Prijmeni prijmeni, Jmeno jmeno, RoleUzivatele roleUzivatele, Heslo heslo) throws SmpException {
        // The Heslo value is handed to the DAO unchanged together with the role.
        uzivatelDAO.add(username, prijmeni, jmeno, roleUzivatele, heslo);
    }

    @Override
    public Uzivatel findUzivatel(Username username) throws SmpException {
        return uzivatelDAO.find(username);
    }

    @Override
    public List<Uzivatel> allUzivatel() throws SmpException {
        return uzivatelDAO.all();
    }

    @Override
    public void deleteUzivatel(Username username) throws SmpException {
        uzivatelDAO.delete(username);
    }

    @Override
    public void zmenitHeslo(Username username, Heslo noveHeslo) throws SmpException {
        // A password change is the UzivatelDAO update keyed by username, and no other user field
        // is passed.
        uzivatelDAO.update(username, noveHeslo);
    }

    @Override
    public void addSkupina(TurnusId turnusId, VekKlientu vekKlientu, DoprovodId doprovodId) throws SmpException {
        // No SkupinaId is passed in; the group is described only by its turnus, age value and
        // accompanying person.
        skupinaDAO.add(turnusId, vekKlientu, doprovodId);
    }

    @Override
    public Skupina findSkupina(SkupinaId skupinaId) throws SmpException {
        return skupinaDAO.find(skupinaId);
    }

    @Override
    public List<Skupina> getSkupinyTurnusu(TurnusId turnusId) throws SmpException {
        // Delegates to the DAO query that returns the groups of a single turnus.
        return skupinaDAO.all(turnusId);
    }

    @Override
    public void updateSkupina(SkupinaId skupinaId, DoprovodId doprovodId) throws SmpException {
        // Only the accompanying person of an existing group can be changed through this method.
        skupinaDAO.update(skupinaId, doprovodId);
    }

    @Override
    public void deleteSkupina(SkupinaId skupinaId) throws SmpException, CyvetroIntegrityException {
        skupinaDAO.delete(skupinaId);
    }

    /**
     * Vrátí klienty, kteří patří mezi kandidáty skupiny.
     *
     * Kandidáty budou ti klienti, kteří: a) nejsou již ve skupině b) jsou
     * zařazení na stejný turnus jako tato skupina
     *
     * @param skupina
     * @return
     */
    @Override
    public List<Klient> kandidatiSkupiny(Skupina skupina) throws SmpException {
        skupina.getVekKlientu().getVek();
        List<Klient> kandidatiSkupiny = new ArrayList<>();
        // projit všechny přihlasky
        for (Prihlaska prihlaska : prihlasky()) {
            // An application qualifies only if three conditions hold at once: no group yet
            // (SkupinaId.NEDEF), state ZARAZEN, and the same turnus id as the group. Example: for
            // a group in turnus T, the applications (T, NEDEF, ZARAZEN), (T, group 2, ZARAZEN) and
            // (T, NEDEF, PRIHLASEN) yield only the first client.
            if (prihlaska.getSkupinaId().equals(SkupinaId.NEDEF)
                    && prihlaska.getStavPrihlasky() == StavPrihlasky.ZARAZEN
                    && prihlaska.getTurnus().getTurnusId().equals(skupina.getTurnus().getTurnusId())) {
                // Each match costs one more client lookup, and the candidates keep the order in
                // which prihlasky() returned the applications.
                Klient klient = findKlient(prihlaska.getKlientId());
                kandidatiSkupiny.add(klient);

            }
        }
        return kandidatiSkupiny;
    }

    @Override
    public List<PrihlaskaKlient> klientiSkupiny(SkupinaId skupinaId) throws SmpException {
        // The SkupinaId argument selects the join overload that lists the applications, with their
        // clients, belonging to one group.
        return this.prihlaskaDAO.prihlaskaKlientJoin(skupinaId);
    }

    @Override
    public void addPrihlaska(KlientId klientId, TurnusId turnusId, Poznamka poznamka) throws SmpException {
        // Only client, turnus and note are given; no state or group is passed in.
        prihlaskaDAO.add(klientId, turnusId, poznamka);
    }

    @Override
    public Prihlaska findPrihlaska(KlientId klientId) throws SmpException {
        // Applications are looked up by client id, and a single Prihlaska is returned for that
        // client.
        return prihlaskaDAO.find(klientId);
    }

    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin(String filtrPrijmeni, String filtrJmeno) throws SmpException {
        // The same filter pattern as klienti(String, String), applied here to the joined
        // application and client rows.
        List<PrihlaskaKlient> klienti = new ArrayList<>();
        for (PrihlaskaKlient klient : prihlaskaDAO.prihlaskaKlientJoin()) {
            if (klient.matchFilter(filtrPrijmeni, filtrJmeno)) {
                klienti.add(klient);
            }
        }
        return klienti;
    }

    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin() throws SmpException {
        // The join overloads differ only in parameter type, so the argument picks the DAO query:
        // none for all rows, or a TurnusId, StavPrihlasky or SkupinaId to narrow them.
        return prihlaskaDAO.prihlaskaKlientJoin();
    }

    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin(TurnusId turnusId) throws SmpException {
        return prihlaskaDAO.prihlaskaKlientJoin(turnusId);
    }

    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin(StavPrihlasky stavPrihlasky) throws SmpException {
        return prihlaskaDAO.prihlaskaKlientJoin(stavPrihlasky);
    }

    @Override
    public List<Prihlaska> prihlasky() throws SmpException {
        return prihlaskaDAO.all();
    }

    /**
     * The four updatePrihlaska overloads each forward to the DAO overload with the same parameter
     * types, so the types of the arguments decide which one runs.
     */
    @Override
    public void updatePrihlaska(KlientId klientId, StavPrihlasky stavPrihlasky, Poznamka poznamka) throws SmpException {
        prihlaskaDAO.update(klientId, stavPrihlasky, poznamka);
    }

    @Override
    public void updatePrihlaska(KlientId klientId, TurnusId turnusId, Poznamka poznamka) throws SmpException {
        prihlaskaDAO.update(klientId, turnusId, poznamka);
    }

    @Override
    public void updatePrihlaska(KlientId klientId, TurnusId turnusId, StavPrihlasky stavPrihlasky, Poznamka poznamka) throws SmpException {
        prihlaskaDAO.update(klientId, turnusId, stavPrihlasky, poznamka);
    }

    @Override
    public void updatePrihlaska(KlientId klientId, SkupinaId skupinaId) throws SmpException {
        prihlaskaDAO.update(klientId, skupinaId);
    }

    @Override
    public void deletePrihlaska(KlientId klientId) throws SmpException {
        prihlaskaDAO.delete(klientId);
    }

    /**
     * Both counts call clientsCount, and the SkupinaId or TurnusId argument type decides which DAO
     * overload runs.
     */
    @Override
    public int pocetKlientuSkupiny(SkupinaId skupinaId) throws SmpException {
        return prihlaskaDAO.clientsCount(skupinaId);
    }

    @Override
    public int pocetPrihlasenychNaTurnus(TurnusId turnusId) throws SmpException {
        return prihlaskaDAO.clientsCount(turnusId);
    }

    @Override
    public void addTurnus(Datum zacatek, Datum konec, Lokalita lokalita, Cena cena, Kapacita kapacita, Zkratka zkratka) throws SmpException {
        turnusyDAO.add(zacatek, konec, lokalita, cena, kapacita, zkratka);
    }

    @Override
    public Turnus findTurnus(TurnusId turnusId) throws SmpException {
        return turnusyDAO.find(turnusId);
    }

    @Override
    public List<Turnus> turnusy() throws SmpException {
        return turnusyDAO.all();
    }

    @Override
    public void updateTurnus(TurnusId turnusId, Zkratka zkratka, Datum zacatek, Datum konec, Lokalita lokalita, Cena cena, Kapacita kapacita) throws SmpException {
        // Here zkratka comes second, right after the id, while addTurnus takes it last.
        turnusyDAO.update(turnusId, zkratka, zacatek, konec, lokalita, cena, kapacita);
    }

    @Override
    public void deleteTurnus(TurnusId turnusId) throws SmpException, CyvetroIntegrityException {
        // A refused delete reaches the caller as CyvetroIntegrityException.
        turnusyDAO.delete(turnusId);
    }

    @Override
    public void addDoprovod(Prijmeni prijmeni, Jmeno jmeno, Datum narozeni, Mejl mejl, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon) throws SmpException {
        // The facade takes psc before mesto, but this call passes mesto first; Mesto and Psc are
        // distinct types, so this order must match DoprovodDAO.add.
        doprovodDAO.add(prijmeni, jmeno, narozeni, mejl, ulice, mesto, psc, telefon);
    }

    @Override
    public Doprovod findDoprovod(DoprovodId doprovodId) throws SmpException {
        return doprovodDAO.find(doprovodId);
    }

    @Override
    public List<Doprovod> doprovody() throws SmpException {
        return doprovodDAO.all();
    }

    @Override
    public List<Doprovod> doprovody(String filtrPrijmeni, String jmeno) throws SmpException {
        // The parameter jmeno acts as the first-name filter, in the same way as filtrJmeno in
        // klienti(String, String).
        List<Doprovod> doprovody = new ArrayList<>();
        for (Doprovod doprovod : doprovody()) {
            if (doprovod.matchFilter(filtrPrijmeni, jmeno)) {
                doprovody.add(doprovod);
            }
        }
        return doprovody;
    }

    @Override
    public void updateDoprovod(DoprovodId doprovodId, Prijmeni prijmeni, Jmeno jmeno, Mejl mejl, Ulice ulice, Mesto mesto, Psc psc, Telefon telefon) throws SmpException {
        // Birth date is not passed, so it cannot change here, unlike in addDoprovod.
        doprovodDAO.update(doprovodId, prijmeni, jmeno, mejl, ulice, mesto, psc, telefon);
    }

    @Override
    public void deleteDoprovod(DoprovodId doprovodId) throws SmpException {
        // Only SmpException is declared, unlike the client, group and turnus deletes.
        doprovodDAO.delete(doprovodId);
    }
}

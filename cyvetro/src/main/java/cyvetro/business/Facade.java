/*
 * Declares the application's service layer as one abstract API, and getInstance() hands out the
 * single FacadeImpl behind it. Operations are grouped by entity: users keyed by Username, then
 * groups, applications, clients, stays and escorts, each with add, find, list, update and delete
 * methods, and finally joined application-and-client views for the overview screens. Every
 * operation declares SmpException. The delete methods for groups, clients and stays also declare
 * CyvetroIntegrityException.
 */
package cyvetro.business;

import java.util.List;

import org.brilatra.SmpException;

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

/**
 * Fasáda podávající služby aplikační logiky.
 *
 */
public abstract class Facade {

    /**
     * Created lazily as a FacadeImpl on the first getInstance() call. Every later call returns the
     * same object.
     */
    private static Facade instance;

    /**
     * Callers reach the implementation only through this method, since Facade itself is abstract.
     */
    public static Facade getInstance() {
        // The null check means only the first call constructs a FacadeImpl. Every later call skips
        // straight to the return of the stored instance.
        if (instance == null) {
            instance = new FacadeImpl();
        }
        return instance;
    }

    /**
     * PridatUzivatelAkce calls this only after findUzivatel returned null for the same username.
     */
    public abstract void addUzivatel(Username username, Prijmeni prijmeni, Jmeno jmeno, RoleUzivatele role, Heslo heslo) throws SmpException;
    
    /**
     * Callers treat a null result as meaning no user has that username.
     */
    public abstract Uzivatel findUzivatel(Username username) throws SmpException;

    /**
     * Users are found and deleted by Username, so the username serves as the user's key in this
     * API.
     */
    public abstract List<Uzivatel> allUzivatel() throws SmpException;

    /**
     * Changes only the password of the user with this username. Other user fields have no update
     * method here.
     */
    public abstract void zmenitHeslo(Username username, Heslo heslo) throws SmpException;

    /**
     * Unlike deleteSkupina, deleteKlient and deleteTurnus, this delete declares only SmpException.
     */
    public abstract void deleteUzivatel(Username username) throws SmpException;
    
    // Skupina

    public abstract void addSkupina(TurnusId turnusId, VekKlientu vekKlientu, DoprovodId doprovodId) throws SmpException;

    public abstract Skupina findSkupina(SkupinaId skupinaId) throws SmpException;

    /**
     * Also declares CyvetroIntegrityException, as do deleteKlient and deleteTurnus, so callers must
     * catch or declare it as well as SmpException.
     */
    public abstract void deleteSkupina(SkupinaId skupinaId) throws SmpException, CyvetroIntegrityException;

    /**
     * Only the escort of an existing group can be changed here. Its stay and client age are set in
     * addSkupina and have no update method.
     */
    public abstract void updateSkupina(SkupinaId skupinaId, DoprovodId doprovodId) throws SmpException;

    public abstract List<PrihlaskaKlient> klientiSkupiny(SkupinaId skupinaId) throws SmpException;
    
    public abstract List<Skupina> getSkupinyTurnusu(TurnusId turnusId) throws SmpException;

    /**
     * Takes a whole Skupina rather than a SkupinaId, so callers need a group object, such as one
     * returned by findSkupina.
     */
    public abstract List<Klient> kandidatiSkupiny(Skupina skupina) throws SmpException;
    
    
    // Prihlaska
    
    
    public abstract void addPrihlaska(KlientId klientId, TurnusId turnusId, Poznamka poznamka) throws SmpException;

    /**
     * Applications are looked up by KlientId, and the update and delete methods for applications
     * take the same key.
     */
    public abstract Prihlaska findPrihlaska(KlientId klientId) throws SmpException;

    public abstract List<Prihlaska> prihlasky() throws SmpException;

    /**
     * The updatePrihlaska overloads are chosen by parameter types. With three arguments, a bare
     * null as the second argument matches both StavPrihlasky and TurnusId and does not compile
     * without a cast.
     */
    public abstract void updatePrihlaska(KlientId klientId, StavPrihlasky stavPrihlasky, Poznamka poznamka) throws SmpException;
    
    /**
     * The only overload that sets a new stay and a new state in one call.
     */
    public abstract void updatePrihlaska(KlientId klientId, TurnusId novyTurnus, StavPrihlasky stav, Poznamka poznamka) throws SmpException;
    
    public abstract void updatePrihlaska(KlientId klientId, TurnusId novyTurnus, Poznamka poznamka) throws SmpException;

    /**
     * Differs from the other overloads by arity, so a bare null for skupinaId still compiles. It
     * assigns the client's application to a group.
     */
    public abstract void updatePrihlaska(KlientId klientId, SkupinaId skupinaId) throws SmpException;
    
    /**
     * Takes the client's id, like findPrihlaska, and declares only SmpException.
     */
    public abstract void deletePrihlaska(KlientId klientId) throws SmpException;
    
    /**
     * Returns a count as int, where klientiSkupiny returns the matching PrihlaskaKlient rows for
     * the same group.
     */
    public abstract int pocetKlientuSkupiny(SkupinaId skupinaId) throws SmpException;

    
    // Klient
    
    public abstract void addKlient(KlientId klientId, Prijmeni prijmeni, Jmeno jmeno, Datum datumNarozeni, Mejl mail, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) throws SmpException;

    public abstract Klient findKlient(KlientId klientId) throws SmpException;

    public abstract List<Klient> klienti() throws SmpException;
    
    /**
     * The search overloads here, in doprovody and in prihlaskaKlientJoin take raw strings, not
     * validated model types.
     */
    public abstract List<Klient> klienti(String filtrPrijmeni, String filtrJmeno) throws SmpException;

    /**
     * The shorter overload takes no surname, first name or birth date, so those fields cannot be
     * changed through it.
     */
    public abstract void updateKlient(KlientId klientId, Mejl mail, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) throws SmpException;

    public abstract void updateKlient(KlientId klientId, Prijmeni prijmeni, Jmeno jmeno, Datum datumNarozeni, Mejl mail, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) throws SmpException;

    public abstract void deleteKlient(KlientId klientId) throws SmpException, CyvetroIntegrityException;
    
    
    // Turnus
    
    
    public abstract void addTurnus(Datum zacatek, Datum konec, Lokalita mistoKonani, Cena cena, Kapacita kapacita, Zkratka zkratka) throws SmpException;

    public abstract Turnus findTurnus(TurnusId turnusId) throws SmpException;

    public abstract List<Turnus> turnusy() throws SmpException;

    /**
     * The parameter order differs from addTurnus: Zkratka comes first here but last in addTurnus.
     * Check positions when passing the same values to both methods.
     */
    public abstract void updateTurnus(TurnusId turnusId, Zkratka zkratka, Datum zacatek,
            Datum konec, Lokalita mistoKonani, Cena cena, Kapacita kapacita) throws SmpException;

    public abstract void deleteTurnus(TurnusId turnusId) throws SmpException, CyvetroIntegrityException;
    
    
    // Doprovod
    
    
    public abstract void addDoprovod(Prijmeni prijmeni, Jmeno jmeno, Datum datumNarozeni, Mejl mail,  Ulice ulice, Psc psc, Mesto mesto, Telefon telefon) throws SmpException;

    /**
     * Escorts get no id from the caller in addDoprovod. The caller must obtain an id, for example
     * from doprovody(), before calling this.
     */
    public abstract Doprovod findDoprovod(DoprovodId doprovodId) throws SmpException;

    public abstract List<Doprovod> doprovody() throws SmpException;
    
    public abstract List<Doprovod> doprovody(String filtrPrijmeni, String filtrJmeno) throws SmpException;

    /**
     * Takes no birth date, so Datum cannot be changed through this update.
     */
    public abstract void updateDoprovod(DoprovodId doprovodId, Prijmeni prijmeni, Jmeno jmeno, Mejl mail, Ulice ulice, Mesto mesto, Psc psc, Telefon telefon) throws SmpException;

    /**
     * Declares no CyvetroIntegrityException, even though addSkupina and updateSkupina link groups
     * to escorts by DoprovodId.
     */
    public abstract void deleteDoprovod(DoprovodId doprovodId) throws SmpException;
    // Nahledy do dat pro prehledove prohlizece dat

    public abstract List<PrihlaskaKlient> prihlaskaKlientJoin() throws SmpException;
    
    public abstract List<PrihlaskaKlient> prihlaskaKlientJoin(String filtrPrijmeni, String filtrJmeno) throws SmpException;
    
    /**
     * Filters the joined view by application state, using the same StavPrihlasky type that the
     * updatePrihlaska overloads set.
     */
    public abstract List<PrihlaskaKlient> prihlaskaKlientJoin(StavPrihlasky stavPrihlasky) throws SmpException;
    
    public abstract List<PrihlaskaKlient> prihlaskaKlientJoin(TurnusId turnusId) throws SmpException;
    
    /**
     * Returns a count for one stay as int. The list overload prihlaskaKlientJoin(TurnusId) takes
     * the same key.
     */
    public abstract int pocetPrihlasenychNaTurnus(TurnusId turnusId) throws SmpException;
    
    
}

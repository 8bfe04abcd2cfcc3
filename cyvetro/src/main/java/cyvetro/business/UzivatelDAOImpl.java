package cyvetro.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyvetro.model.Jmeno;
import cyvetro.model.Prijmeni;
import cyvetro.model.uzivatel.Heslo;
import cyvetro.model.uzivatel.RoleUzivatele;
import cyvetro.model.uzivatel.Username;
import cyvetro.model.uzivatel.Uzivatel;

/**
 * Implementace DAO pro entitu <code>Uzivatel</code>. Objekty jsou ukladany v
 * mape <code>uzivatele</code> implementace <code>HashMap</code>.
 *
 */
final class UzivatelDAOImpl implements UzivatelDAO {

    /**
     * V teto mape jsou ulozeni uzivatele.
     */
    private Map<Username, Uzivatel> uzivatele;

    /**
     * Konstruktor DAO.
     */
    public UzivatelDAOImpl() {
        // Because this is a HashMap, all() returns users in no defined order.
        uzivatele = new HashMap<>(); //Mapa s username jako klicem.
    }

    /**
     * Najde entitu dle id.
     *
     * @param username id entity k nalezeni
     * @return nalezena entita, null pokud nenalezena
     */
    @Override
    public Uzivatel find(Username username) {
        return uzivatele.get(username);
    }

    /**
     * Prida do DAO novy objekt.
     *
     * @param username login uzivatele
     * @param prijmeni prijmeni uzivatele
     * @param jmeno jmeno uzivatele
     * @param typ typ uzivatele
     * @param heslo heslo uzivatele
     */
    @Override
    public void add(Username username, Prijmeni prijmeni, Jmeno jmeno,
            RoleUzivatele typ, Heslo heslo) {
        // Delegates to add(Uzivatel), so a username that already exists is overwritten without
        // warning.
        add(new Uzivatel(username, prijmeni, jmeno, typ, heslo));
    }

    /**
     * Vlastni ulozeni entity do DAO.
     *
     * @param u uzivatel k ulozeni
     * @return login ulozeneho uzivatele
     */
    public final Username add(Uzivatel u) {
        // put replaces any user stored under the same username. There is no duplicate check.
        uzivatele.put(u.getUsername(), u);
        return u.getUsername();
    }

    /**
     * Vraci vsechny entity v DAO.
     *
     * @return seznam vsech entit
     */
    @Override
    public List<Uzivatel> all() {
        // A new list, so adding to or removing from it leaves the map intact. The Uzivatel objects
        // themselves are shared.
        return new ArrayList<>(uzivatele.values());
    }

    /**
     * Smaze z DAO zadanou entitu.
     *
     * @param username id entity k smazani
     */
    @Override
    public void delete(Username username) {
        // An unknown username is ignored.
        uzivatele.remove(username);
    }

    /**
     * Aktualizuje entitu.
     *
     * @param username login uzivatele
     * @param heslo nove heslo uzivatele
     */
    @Override
    public void update(Username username, Heslo heslo) {
        // An unknown username makes find return null, and this line then throws
        // NullPointerException.
        find(username).setHeslo(heslo);
    }
}

package cyvetro.business;

import java.util.List;

import org.brilatra.SmpException;

import cyvetro.model.Jmeno;
import cyvetro.model.Prijmeni;
import cyvetro.model.uzivatel.Heslo;
import cyvetro.model.uzivatel.RoleUzivatele;
import cyvetro.model.uzivatel.Username;
import cyvetro.model.uzivatel.Uzivatel;

/**
 * Definice DAO pro tridu <code>Uzivatel</code>.
 *
 */
public interface UzivatelDAO {

    /**
     * Prida do DAO novy objekt.
     *
     * @param username login uzivatele
     * @param prijmeni prijmeni uzivatele
     * @param jmeno jmeno uzivatele
     * @param typ typ uzivatele
     * @param heslo heslo uzivatele
     * @throws org.brilatra.SmpException pri problemu s validaci
     */
    void add(Username username, Prijmeni prijmeni, Jmeno jmeno, RoleUzivatele typ, Heslo heslo) throws SmpException;

    /**
     * Najde entitu dle id.
     *
     * @param username id entity k nalezeni
     * @return nalezena entita, null pokud nenalezena
     * @throws org.brilatra.SmpException pri problemu s validaci
     */
    Uzivatel find(Username username) throws SmpException;

    /**
     * Vraci vsechny entity v DAO.
     *
     * @return seznam vsech entit
     * @throws org.brilatra.SmpException pri problemu s validaci
     */
    List<Uzivatel> all() throws SmpException;

    /**
     * Aktualizuje entitu.
     *
     * @param username login uzivatele
     * @param heslo nove heslo uzivatele
     * @throws org.brilatra.SmpException pri problemu s validaci
     */
    void update(Username username, Heslo heslo) throws SmpException;

    /**
     * Smaze z DAO zadanou entitu.
     *
     * @param username id entity k smazani
     * @throws org.brilatra.SmpException pri problemu s validaci
     */
    void delete(Username username) throws SmpException;
}

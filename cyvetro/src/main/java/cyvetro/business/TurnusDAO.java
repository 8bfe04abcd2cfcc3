package cyvetro.business;

import java.util.List;

import org.brilatra.SmpException;

import cyvetro.model.Datum;
import cyvetro.model.CyvetroIntegrityException;
import cyvetro.model.turnus.Cena;
import cyvetro.model.turnus.Kapacita;
import cyvetro.model.turnus.Lokalita;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;
import cyvetro.model.turnus.Zkratka;

/**
 * Definice DAO pro tridu <code>Turnus</code>.
 *
 */
public interface TurnusDAO {

    /**
     * Prida do DAO novy objekt.
     *
     * @param zacatek zacatek pobytu na turnusu
     * @param konec konec pobytu na turnusu
     * @param lokalita lokalita turnusu
     * @param cena cena turnusu
     * @param kapacita kapacita turnusu
     * @param zkratka zkratka turnusu
     * @throws org.brilatra.SmpException pri problemu s validaci
     */
    public void add(Datum zacatek, Datum konec, Lokalita lokalita, Cena cena, Kapacita kapacita, Zkratka zkratka) throws SmpException;

    /**
     * Najde entitu dle id.
     *
     * @param s id entity k nalezeni
     * @return nalezena entita, null pokud nenalezena
     * @throws org.brilatra.SmpException pri problemu s validaci
     */
    public Turnus find(TurnusId s) throws SmpException;

    /**
     * Vraci vsechny entity v DAO.
     *
     * @return seznam vsech entit
     * @throws org.brilatra.SmpException pri problemu s validaci
     */
    public List<Turnus> all() throws SmpException;

    /**
     * Aktualizuje entitu.
     *
     * @param id id turnusu ke zmene.
     * @param zkratka zkratka turnusu.
     * @param zacatek zacatek pobytu na turnusu
     * @param konec konec pobytu na turnusu
     * @param lokalita lokalita turnusu
     * @param cena cena turnusu
     * @param kapacita kapacita turnusu
     * @throws org.brilatra.SmpException pri problemu s validaci
     */
    public void update(TurnusId id, Zkratka zkratka, Datum zacatek, Datum konec, Lokalita lokalita, Cena cena, Kapacita kapacita) throws SmpException;

    /**
     * Smaze z DAO zadanou entitu.
     *
     * @param id id entity k smazani
     * @throws org.brilatra.SmpException pri problemu s validaci
     * @throws cyvetro.model.CyvetroIntegrityException pri problemu s
     * integritnimi omezenimi
     */
    public void delete(TurnusId id) throws SmpException,CyvetroIntegrityException;
}

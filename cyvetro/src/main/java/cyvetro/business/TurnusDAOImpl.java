package cyvetro.business;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.brilatra.SmpException;

import cyvetro.model.Datum;
import cyvetro.model.turnus.Cena;
import cyvetro.model.turnus.Kapacita;
import cyvetro.model.turnus.Lokalita;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;
import cyvetro.model.turnus.Zkratka;

/**
 * Implementace DAO pro entitu <code>Turnus</code>. Objekty jsou ukladany v mape
 * <code>turnusy</code> (implementace <code>TreeMap</code>), dalsi mapa
 * <code>lokalitaTurnusMap</code> (implementace <code>HashMap</code>) slouzi pro
 * rychle hledani.
 *
 */
class TurnusDAOImpl implements TurnusDAO {

    /**
     * V teto mape jsou ulozeny turnusy.
     */
    private Map<TurnusId, Turnus> turnusy;
    /**
     * Pouzivam pro generovani id.
     */
    static int counter = 0;
    /**
     * Mapa v niz jsou turnusy usporiadane dle lokalit.
     */
    private Map<Lokalita, List<Turnus>> lokalitaTurnusMap;

    /**
     * Konstruktor DAO.
     */
    public TurnusDAOImpl() {
        // Both maps hold the same Turnus objects, one by id and one grouped by Lokalita. add and
        // delete must update both, or all() and find() stop agreeing.
        this.turnusy = new TreeMap<>();       //Mapa s id objektu jako klicem.
        this.lokalitaTurnusMap = new HashMap<>();
    }

    /**
     * Najde entitu dle id.
     *
     * @param id id entity k nalezeni
     * @return nalezena entita, null pokud nenalezena
     */
    @Override
    public Turnus find(TurnusId id) {
        return turnusy.get(id);
    }

    /**
     * Vlastni ulozeni entity do DAO.
     *
     * @param t objekt ke ulozeni
     */
    private void putTurnus(Turnus t) {
        turnusy.put(t.getTurnusId(), t);
    }

    /**
     * Prida do DAO novy objekt.
     *
     * @param zacatek zacatek pobytu na turnusu
     * @param konec konec pobytu na turnusu
     * @param lokalita lokalita turnusu
     * @param cena cena turnusu
     * @param kapacita kapacita turnusu
     * @param zkratka zkratka turnusu
     */
    @Override
    final public void add(Datum zacatek, Datum konec, Lokalita lokalita, Cena cena, Kapacita kapacita, Zkratka zkratka) {
        // Pre-increment starts ids at 1. The counter is static, so ids continue across every
        // instance of this DAO.
        Turnus turnus = new Turnus(new TurnusId(++counter), zacatek, konec,
                lokalita, cena, kapacita, zkratka);
        putTurnus(turnus);
        // The list for a Lokalita is created on the first turnus added there.
        List<Turnus> turnusList = getLokalitaTurnusMap().get(lokalita);
        if (turnusList == null) {
            turnusList = new ArrayList<>();
            getLokalitaTurnusMap().put(lokalita, turnusList);
        }
        turnusList.add(turnus);
        // Re-sorting after each insert keeps every per-lokalita list in the natural order of
        // Turnus, so Turnus must be Comparable. Each add costs a full sort of that list.
        Collections.sort(turnusList);
    }

    /**
     * Vraci vsechny entity v DAO.
     *
     * @return seznam vsech entit
     */
    @Override
    public List<Turnus> all() {
        // The result is built from the lokalita index, not from turnusy. The lokalita groups come
        // out in HashMap order, which is unspecified, and each group is in sorted order.
        List<Turnus> turnusList = new ArrayList<>();
        for (Map.Entry<Lokalita, List<Turnus>> e : getLokalitaTurnusMap().entrySet()) {
            turnusList.addAll(e.getValue());
        }
        return turnusList;
    }

    /**
     * Aktualizuje entitu.
     *
     * @param turnusId id turnusu ke zmene.
     * @param zkratka nova zkratka turnusu.
     */
    @Override
    public void update(TurnusId turnusId, Zkratka zkratka, Datum zacatek, Datum konec, Lokalita lokalita, Cena cena, Kapacita kapacita) throws SmpException {
        //Neni umoznen update lokality.
        Turnus turnus = find(turnusId);
        // find returns null for an unknown id, so this line then throws NullPointerException.
        turnus.setZkratka(zkratka);
        turnus.setZacatek(zacatek);
        turnus.setKonec(konec);
        turnus.setCena(cena);
        turnus.setKapacita(kapacita);
    }

    /**
     * Smaze z DAO zadanou entitu.
     *
     * @param id id entity k smazani
     */
    @Override
    public void delete(TurnusId id) {
        // For an unknown id, t is null and no list changes. Every lokalita list is searched, and a
        // list that becomes empty stays in the map.
        Turnus t = find(id);
        turnusy.remove(id);
        for (Map.Entry<Lokalita, List<Turnus>> e : getLokalitaTurnusMap().entrySet()) {
            e.getValue().remove(t);
        }
    }

    /**
     * Vraci mapu turnusu usporiadanou podle lokalit.
     *
     * @return the lokalitaTurnusMap
     */
    public Map<Lokalita, List<Turnus>> getLokalitaTurnusMap() {
        // Returns the live map, not a copy, so changes made by a caller also change the DAO.
        return lokalitaTurnusMap;
    }
}

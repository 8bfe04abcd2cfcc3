package cyvetro.business;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cyvetro.model.doprovod.DoprovodId;
import cyvetro.model.skupina.Skupina;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.model.skupina.VekKlientu;
import cyvetro.model.turnus.TurnusId;

/**
 * Implementace DAO pro entitu <code>Skupina</code>.
 *
 */
class SkupinaDAOImpl implements SkupinaDAO {

    /**
     * TreeMap keeps the groups ordered by the natural ordering of SkupinaId, so SkupinaId must be
     * Comparable. all() visits groups in that key order.
     */
    private Map<SkupinaId, Skupina> skupiny = new TreeMap<>();
    /**
     * Pouzivam pro generovani id.
     */
    static int counter = 0;

    public SkupinaDAOImpl() {
    }

    /**
     * Najde entitu dle id.
     *
     * @param id id entity k nalezeni
     * @return nalezena entita, null pokud nenalezena
     */
    @Override
    public Skupina find(SkupinaId id) {
        return skupiny.get(id);
    }

    private void putSkupina(Skupina s) {
        skupiny.put(s.getSkupinaId(), s);
    }

    /**
     * Prida do DAO novy objekt.
     *
     * @param turnusId id turnusu, ke kteremu se pridava
     * @param vekKlientu vek klientu
     * @param doprovodId id doprovodu, muze byt null
     */
    @Override
    public void add(TurnusId turnusId, VekKlientu vekKlientu, DoprovodId doprovodId) {
        // Pre-increment makes the first id 1. Because counter is static, ids keep rising across
        // every instance in the JVM and are never reused after delete.
        putSkupina(new Skupina(new SkupinaId(++counter), turnusId, vekKlientu, doprovodId));
    }

    /**
     * Vraci vsechny skupiny pro dany turnus.
     *
     * @param turnusId id turnusu, ktereho se to tyka
     * @return seznam skupin turnusu
     */
    @Override
    public List<Skupina> all(TurnusId turnusId) {
        // Scans every group. A turnus with no groups gets an empty list, never null.
        List<Skupina> skupinyTurnusu = new ArrayList<>();
        for (Skupina skupina : skupiny.values()) {
            if (skupina.getTurnusId().equals(turnusId)) {
                skupinyTurnusu.add(skupina);
            }
        }
        return skupinyTurnusu;

    }

    /**
     * Smaze z DAO zadanou entitu.
     *
     * @param skupinaId id skupiny ke smazani.
     */
    @Override
    public void delete(SkupinaId skupinaId) {
        // Removing an id that is not present does nothing.
        skupiny.remove(skupinaId);
    }

    /**
     * Prirad skupine doprovod.
     *
     * @param skupinaId id skupiny, ktereho se operace tyka
     * @param doprovodId id doprovodu.
     */
    @Override
    public void update(SkupinaId skupinaId, DoprovodId doprovodId) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}

/*
 * Keeps escorts in memory in a map sorted by DoprovodId. The constructor seeds sample data, add
 * numbers each new entry after the highest id, and reads and writes go straight to that map.
 */
package cyvetro.business;

import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.brilatra.SmpException;

import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.doprovod.Doprovod;
import cyvetro.model.doprovod.DoprovodId;

class DoprovodDAOImpl implements DoprovodDAO {

    /**
     * Sorted so that lastKey in add yields the highest id.
     */
    private NavigableMap<DoprovodId, Doprovod> doprovody = new TreeMap<>();

    public DoprovodDAOImpl() {
        // Seeding goes through the facade's addDoprovod rather than writing into this map
        // directly.
        DoprovodyInit.init();

    }

    @Override
    public Doprovod find(DoprovodId doprovodId) {
        return doprovody.get(doprovodId);
    }

    private void putDoprovod(Doprovod o) {

        doprovody.put(o.getDoprovodId(), o);
    }

    @Override
    public List<Doprovod> all() {
        // Returns a new list in ascending id order, so callers can change the list without
        // touching the map.
        return new ArrayList<>(doprovody.values());
    }

    @Override
    public void update(DoprovodId id, Prijmeni newPrijmeni, Jmeno newJmeno, Mejl mejl, Ulice ulice, Mesto mesto, Psc psc, Telefon telefon) throws SmpException {

        // An unknown id makes find return null, and the first setter then throws
        // NullPointerException.
        Doprovod d = find(id);

        d.setPrijmeni(newPrijmeni);
        d.setJmeno(newJmeno);
        d.setMejl(mejl);
        d.setUlice(ulice);
        d.setPsc(psc);
        d.setMesto(mesto);
        d.setTelefon(telefon);
    }

    @Override
    public void delete(DoprovodId id) {

        // Removing an absent id changes nothing.
        doprovody.remove(id);
    }

    @Override
    public void add(Prijmeni newPrijmeni, Jmeno newJmeno, Datum newDatum, Mejl newMejl, Ulice newUlice, Mesto newMesto, Psc newPsc, Telefon telefon) {
        int lastId = doprovody.isEmpty() ? 0 : doprovody.lastKey().getAbstrId();
        // The new id is the highest existing id plus one, e.g. a last id of 31 gives 32; the first
        // escort in an empty map gets 1.
        Doprovod doprovod = new Doprovod(new DoprovodId(lastId + 1), newPrijmeni, newJmeno, newDatum, newMejl, newUlice, newMesto, newPsc, telefon);
        doprovody.put(doprovod.getDoprovodId(), doprovod);
    }
}

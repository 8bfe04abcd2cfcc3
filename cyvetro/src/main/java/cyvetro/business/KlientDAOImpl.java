/*
 * Keeps clients in memory twice: in a HashMap for lookup by id and in an ArrayList that holds the
 * same clients in insertion order. add and delete change both collections together so that they
 * stay in step. Listing and paging read the list, while lookup and update go through the map.
 */
package cyvetro.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brilatra.SmpException;

import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.klient.Indikace;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.klient.Kontraindikace;

public class KlientDAOImpl implements KlientDAO {

    /**
     * Lookup by id; every key is the KlientId of the client stored under it.
     */
    private Map<KlientId, Klient> klienti = new HashMap<>();
    /**
     * Insertion order; the listing and paging methods read from this collection.
     */
    private List<Klient> klientList = new ArrayList<>();

    public KlientDAOImpl() {
        KlientiInit.init();
            
    }

    @Override
    public void add(KlientId klientId, Prijmeni prijmeni, Jmeno jmeno, Datum narozeni,
            Mejl mejl, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon,
            Indikace indikace, Kontraindikace kontraindikace) {
        Klient klient = new Klient(klientId, prijmeni, jmeno, narozeni, mejl, ulice, mesto,
                psc, telefon, indikace, kontraindikace);
        // put returns the client previously stored under this id, or null if there was none.
        Klient predchozi = klienti.put(klientId, klient);
        // seznam drží stejné klienty jako mapa
        if (predchozi != null) {
            klientList.remove(predchozi);
        }
        // A replaced client is appended at the end, so re-adding an id moves it from its old
        // position to the last place.
        klientList.add(klient);
    }

    @Override
    public Klient find(KlientId id) {
        return klienti.get(id);
    }

    private void putKlient(Klient o) {
        klienti.put(o.getKlientId(), o);
    }

    public List<Klient> getKlienti(int from, int count) {
        // This is a view backed by klientList, not a copy. Example: with 5 clients, from 3 and
        // count 4 give subList(3, 5), so two clients are returned; from must not exceed the list
        // size.
        return klientList.subList(from, Math.min(from +  count, klientList.size()));
    }

    @Override
    public List<Klient> all() {
        // Returns the backing list itself, so any change the caller makes alters the stored order
        // and contents.
        return klientList;
    }

    @Override
    public void update(KlientId klientId, Mejl mejl, Ulice ulice, Psc psc,
            Mesto mesto, Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) {
        // Precondition: klientId must be stored, because the setters are called on the found
        // object without a check.
        Klient klient = find(klientId);
        klient.setMejl(mejl);
        klient.setUlice(ulice);
        klient.setPsc(psc);
        klient.setMesto(mesto);
        klient.setTelefon(telefon);
        klient.setIndikace(indikace);
        klient.setKontraindikace(kontraindikace);
    }

    @Override
    public void delete(KlientId id) {
        // The client is found before removal, so the same object can be taken out of the list; an
        // unknown id changes neither collection.
        Klient k = find(id);
        klienti.remove(id);
        klientList.remove(k);
    }

    public void sortByName() {

    }

    @Override
    public void update(KlientId klientId, Prijmeni prijmeni, Jmeno jmeno, Datum narozeni, Mejl mejl, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) throws SmpException {
        throw new UnsupportedOperationException("Not supported yet.");
    }


}

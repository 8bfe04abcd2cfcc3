/*
 * Keeps applications in memory in a HashMap keyed by KlientId, so each client has at most one
 * application and adding again replaces it. The lookups, the listings and the three field updates
 * all work on the Prihlaska objects in that map. The updates change the stored objects in place,
 * and the group filter is built on the full listing.
 */
package cyvetro.business;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brilatra.SmpException;

import cyvetro.model.Poznamka;
import cyvetro.model.PrihlaskaKlient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.model.prihlaska.StavPrihlasky;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.model.turnus.TurnusId;

class PrihlaskaDAOImpl implements PrihlaskaDAO {

    /**
     * Keyed by the client of each application; the map starts empty, since the constructor adds
     * nothing.
     */
    private Map<KlientId, Prihlaska> prihlasky = new HashMap<>();

    static  int c = 0;

    public PrihlaskaDAOImpl() {

    }


    @Override
    public Prihlaska find(KlientId klientId) {
        // Returns null when the client has no application.
        return prihlasky.get(klientId);
    }


    @Override
    public List<Prihlaska> all() {
        // A copy of the map's values, so callers may change the list freely; HashMap does not
        // define the order.
        return new ArrayList<>(prihlasky.values());
    }

    @Override
    public List<Prihlaska> all(SkupinaId skupinaId) {
        // Filters the full copy by group id. Example: among applications in groups 1, 2 and 1,
        // asking for group 1 returns two of them.
        List<Prihlaska> list = new ArrayList<>();
        for (Prihlaska prihlaska : all()) {
            if (prihlaska.getSkupinaId().equals(skupinaId)) {
                list.add(prihlaska);
            }
        }
        return list;
    }

    @Override
    public void update(KlientId klientId, TurnusId turnusId, Poznamka poznamka) {
        // Precondition: the client must have an application, because its fields are set without a
        // null check.
        Prihlaska prihlaska = find(klientId);
        prihlaska.setPoznamka(poznamka);
        prihlaska.setTurnusId(turnusId);
        prihlaska.setPoznamka(poznamka);
    }

    @Override
    public void update(KlientId klientId, TurnusId turnusId, StavPrihlasky stavPrihlasky, Poznamka poznamka) {
        Prihlaska prihlaska = find(klientId);
        // Turnus, state and note are all replaced on the same stored object.
        prihlaska.setTurnusId(turnusId);
        prihlaska.setStavPrihlasky(stavPrihlasky);
        prihlaska.setPoznamka(poznamka);
    }

    @Override
    public void update(KlientId klientId, StavPrihlasky stavPrihlasky, Poznamka poznamka) {
        // Leaves turnus and group as they are and changes only the state and the note.
        Prihlaska prihlaska = find(klientId);
        prihlaska.setStavPrihlasky(stavPrihlasky);
        prihlaska.setPoznamka(poznamka);
    }

    @Override
    public void delete(KlientId klientId) {
        // Removing a client without an application does nothing.
        prihlasky.remove(klientId);
    }

    @Override
    public void add(KlientId klientId, TurnusId turnusId, Poznamka poznamka) {
        // Every new application starts in state PRIHLASEN.
        Prihlaska prihlaska = new Prihlaska(klientId, turnusId, StavPrihlasky.PRIHLASEN, poznamka);
        // An existing application for the same client is overwritten, including its state.
        prihlasky.put(klientId, prihlaska);
    }

    @Override
    public void update(KlientId id, SkupinaId skupina) throws SmpException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int clientsCount(SkupinaId skupinaId) throws SmpException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin() throws SmpException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin(StavPrihlasky stavPrihlasky) throws SmpException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin(TurnusId turnusId) throws SmpException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int clientsCount(TurnusId turnusId) throws SmpException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<PrihlaskaKlient> prihlaskaKlientJoin(SkupinaId skupinaId) throws SmpException {
        throw new UnsupportedOperationException("Not supported yet.");
    }


}

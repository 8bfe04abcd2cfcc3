/*
 * Declares the application store, in which lookup, updates and delete are addressed by KlientId;
 * listings, counts and joins can be narrowed by group, turnus or state.
 */
package cyvetro.business;

import java.util.List;

import org.brilatra.SmpException;

import cyvetro.model.Poznamka;
import cyvetro.model.PrihlaskaKlient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.model.prihlaska.StavPrihlasky;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.model.turnus.TurnusId;

/**
 * Slouží pro správu jednání s tabulkou s přihláškami.
 *
 */
public interface PrihlaskaDAO {

    void add(KlientId klientId, TurnusId turnusId, Poznamka poznamka) throws SmpException;

    /**
     * Returns one application for the given client.
     */
    Prihlaska find(KlientId klientId) throws SmpException;

    List<Prihlaska> all() throws SmpException;

    /**
     * Lists the applications assigned to the given group.
     */
    List<Prihlaska> all(SkupinaId skupinaId) throws SmpException;

    /**
     * The update overloads are told apart only by parameter types, so passing a TurnusId, a
     * StavPrihlasky or a SkupinaId selects a different update.
     */
    void update(KlientId id, TurnusId turnusId, StavPrihlasky stavPrihlasky, Poznamka poznamka) throws SmpException;

    void update(KlientId id, TurnusId turnusId, Poznamka poznamka) throws SmpException;

    void update(KlientId id, StavPrihlasky stavPrihlasky, Poznamka poznamka) throws SmpException;

    void update(KlientId id, SkupinaId skupina) throws SmpException;

    void delete(KlientId id) throws SmpException;

    /**
     * The two counts differ only in the id type they take.
     */
    int clientsCount(SkupinaId skupinaId) throws SmpException;

    int clientsCount(TurnusId turnusId) throws SmpException;

    /**
     * The joins return PrihlaskaKlient rows, either all of them or narrowed by state, turnus or
     * group.
     */
    List<PrihlaskaKlient> prihlaskaKlientJoin() throws SmpException;

    List<PrihlaskaKlient> prihlaskaKlientJoin(StavPrihlasky stavPrihlasky) throws SmpException;

    List<PrihlaskaKlient> prihlaskaKlientJoin(TurnusId turnusId) throws SmpException;

    List<PrihlaskaKlient> prihlaskaKlientJoin(SkupinaId skupinaId) throws SmpException;
    
}

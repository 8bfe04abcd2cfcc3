/*
 * Represents a client's application to a turnus, holding ids and resolving the related Klient,
 * Turnus and Skupina through the Facade singleton on demand. Klient is looked up once and cached.
 * Turnus is cached but fetched again once its id no longer matches turnusId. Skupina is fetched on
 * every call, and SkupinaId.NEDEF marks an unassigned group.
 */
package cyvetro.model.prihlaska;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.Poznamka;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.skupina.Skupina;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;
import cyvetro.model.turnus.Zkratka;

public class Prihlaska {

    private KlientId klientId;
    private Klient klient;
    private TurnusId turnusId;
    private Turnus turnus;
    /**
     * The default leaves applications made with the four-argument constructor without a group; the
     * five-argument constructor overwrites it after chaining.
     */
    private SkupinaId skupinaId = SkupinaId.NEDEF;
    private StavPrihlasky stavPrihlasky;
    private Poznamka poznamka;

    public Prihlaska(KlientId klientId, TurnusId turnusId,
	SkupinaId skupinaId, StavPrihlasky stavPrihlasky, Poznamka poznamka) {
	this(klientId, turnusId, stavPrihlasky, poznamka);
	this.skupinaId = skupinaId;
    }

    public Prihlaska(KlientId klientId, TurnusId turnusId,
	StavPrihlasky stavPrihlasky, Poznamka poznamka) {
	this.klientId = klientId;
	this.turnusId = turnusId;
	this.stavPrihlasky = stavPrihlasky;
	this.poznamka = poznamka;
    }

    /**
     * Short-circuits the unassigned group, so no lookup is made for NEDEF.
     */
    public Skupina getSkupina() throws SmpException {
	if (skupinaId.equals(SkupinaId.NEDEF)) {
	    return Skupina.NEDEF;
	}
	return Facade.getInstance().findSkupina(skupinaId);
    }

    public SkupinaId getSkupinaId() {
	return skupinaId;
    }

    public void setSkupinaId(SkupinaId skupinaId) {
	this.skupinaId = skupinaId;
    }

    public KlientId getKlientId() {
	return klientId;
    }

    public StavPrihlasky getStavPrihlasky() {
	return stavPrihlasky;
    }

    public void setStavPrihlasky(StavPrihlasky stavPrihlasky) {
	this.stavPrihlasky = stavPrihlasky;
    }

    public Poznamka getPoznamka() {
	return poznamka;
    }

    public void setPoznamka(Poznamka poznamka) {
	this.poznamka = poznamka;
    }

    @Override
    public String toString() {
	return String.format("klientId=%s, turnusdId=%s, skupinaId=%s, stavPrihlasky=%s, poznamka=%s",
	    klientId, getTurnusId(), skupinaId, stavPrihlasky, poznamka);
    }

    /**
     * Cached for the object's lifetime; klientId has no setter, so the cached client always
     * matches it.
     */
    public Klient getKlient() throws SmpException {
	if (klient == null) {
	    klient = Facade.getInstance().findKlient(klientId);
	}
	return klient;
    }

    public Turnus getTurnus() throws SmpException {
	// After a setTurnusId, the next call costs one Facade lookup, and later calls reuse the result
	// while the ids match.
	if (turnus == null || !turnus.getTurnusId().equals(turnusId)) 
	    turnus = Facade.getInstance().findTurnus(getTurnusId());	
	return turnus;
    }

    /**
     * Goes through getTurnus, so it may trigger a lookup and pass on its SmpException.
     */
    public int getCena() throws SmpException {
	return getTurnus().getCena().getCena();
    }
    
    public Zkratka getZkratka() throws SmpException {
	return getTurnus().getZkratka();
    }

    public TurnusId getTurnusId() {
	return turnusId;
    }

    public void setTurnusId(TurnusId turnusId) {
	this.turnusId = turnusId;
	// Drops the cached Turnus so that the next getTurnus loads the one for the new id.
	this.turnus = null;
    }

}

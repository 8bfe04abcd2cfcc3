/*
 * Client as seen together with one application for a stay. The constructor passes the personal
 * data to Klient and builds a Prihlaska from the same client id plus stay, group, state and note.
 * The stay, abbreviation, state and note getters delegate to that application. The group getter
 * resolves the stored group id itself.
 */
package cyvetro.model;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.klient.Indikace;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.klient.Kontraindikace;
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.model.prihlaska.StavPrihlasky;
import cyvetro.model.skupina.Skupina;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;
import cyvetro.model.turnus.Zkratka;

public class PrihlaskaKlient extends Klient {

    Prihlaska prihlaska;

    public PrihlaskaKlient(Prijmeni prijmeni, Jmeno jmeno,
                           Datum narozeni, Mejl mejl,
                           Ulice ulice, Mesto mesto, Psc psc, Telefon telefon,
                           Indikace indikace,
                           Kontraindikace kontraindikace, KlientId klientId,
                           TurnusId turnusId, SkupinaId skupinaId,
                           StavPrihlasky stavPrihlasky, Poznamka poznamka) {
        // The client id goes both to Klient and to the Prihlaska, so both parts refer to the same
        // client.
        super(klientId, prijmeni, jmeno, narozeni, mejl, ulice, mesto, psc,
              telefon, indikace, kontraindikace);
        prihlaska = new Prihlaska(klientId, turnusId, skupinaId, stavPrihlasky,
                                  poznamka);
    }

    public Turnus getTurnus() throws SmpException {
        return prihlaska.getTurnus();
    }

    public Zkratka getZkratka() throws SmpException {
        return prihlaska.getZkratka();
    }

    
    /**
     * The NEDEF group id returns the NEDEF group directly without calling the Facade singleton.
     * Any other id is looked up through Facade, which can throw SmpException.
     */
    public Skupina getSkupina() throws SmpException {
        SkupinaId sid = prihlaska.getSkupinaId();
        if (sid.equals(SkupinaId.NEDEF))
            return Skupina.NEDEF;
        return Facade.getInstance().findSkupina(prihlaska.getSkupinaId());
    }

    public StavPrihlasky getStavPrihlasky() {
        return prihlaska.getStavPrihlasky();
    }
    
    public Poznamka getPoznamka() {
        return prihlaska.getPoznamka();
    }
}

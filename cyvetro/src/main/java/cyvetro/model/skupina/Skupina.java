/*
 * Skupina ties together a SkupinaId, a TurnusId, a VekKlientu and a DoprovodId, and fetches
 * related data through Facade when asked. getTurnus keeps the looked-up Turnus in a field, so
 * later calls and toString reuse it. getPocetKlientu and getDoprovod query Facade on every call.
 * NEDEF is built by the private constructor, so all of its fields stay null.
 */
package cyvetro.model.skupina;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.doprovod.Doprovod;
import cyvetro.model.doprovod.DoprovodId;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;

/**
 * entitni trida
 */
public final class Skupina {

    /**
     * toString recognises NEDEF by identity, not by its field values, and prints a fixed label for
     * it instead of looking anything up.
     */
    public static Skupina NEDEF = new Skupina();
    private SkupinaId skupinaId;
    private TurnusId turnusId;
    private Turnus turnus;  // null-lazy, volat getTurnus()

    private VekKlientu vekKlientu;

    private DoprovodId doprovodId;

    public Skupina(SkupinaId skupinaId, TurnusId turnusId, VekKlientu vekKlientu, DoprovodId doprovodId) {
        this.skupinaId = skupinaId;
        this.turnusId = turnusId;
        this.vekKlientu = vekKlientu;
        this.doprovodId = doprovodId;
    }
    
    private Skupina() {
    }

    public SkupinaId getSkupinaId() {
        return skupinaId;
    }


    public VekKlientu getVekKlientu() {
        return vekKlientu;
    }

    
    /**
     * The lookup by turnusId runs only once; the assert checks that the cached Turnus still
     * carries the same id.
     */
    public Turnus getTurnus() throws SmpException {
        if (turnus == null) {
            turnus = Facade.getInstance().findTurnus(getTurnusId());
        }
        assert turnus.getTurnusId().equals(getTurnusId());
        return turnus;
    }

    public Integer getPocetKlientu() throws SmpException {
        return Facade.getInstance().pocetKlientuSkupiny(skupinaId);
    }

    @Override
    public String toString() {
        try {
            if (this == NEDEF) return "neurčená";
            // Pads the id to two characters, then adds a colon and the turnus zkratka; for
            // example, id 7 with zkratka ABC gives " 7:ABC".
            return String.format("%2d:%s", skupinaId.getAbstrId(), getTurnus().getZkratka());
        } catch (SmpException ex) {
            Logger.getLogger(Skupina.class.getName()).log(Level.SEVERE, null, ex);
            // If the lookup fails, the exception is logged at SEVERE and toString returns null
            // instead of throwing.
            return null;
        }
    }


    public DoprovodId getDoprovodId() { return doprovodId; } 


    public void setDoprovodId(DoprovodId doprovodId) {
        this.doprovodId = doprovodId;
    }

    public Doprovod getDoprovod() throws SmpException {
        // An unset DoprovodId returns Doprovod.NEDEF directly, without calling Facade.
        if (DoprovodId.NEDEF.equals(doprovodId))
            return Doprovod.NEDEF;
        return Facade.getInstance().findDoprovod(doprovodId);
    }

    public TurnusId getTurnusId() {
        return turnusId;
    }

}

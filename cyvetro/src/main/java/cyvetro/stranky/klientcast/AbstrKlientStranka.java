/*
 * Base for the client-facing pages. It supplies the client template path and builds the turnus
 * choices for a selection box: a placeholder entry comes first, then one wrapper for each turnus
 * the facade returns.
 */
package cyvetro.stranky.klientcast;

import java.util.ArrayList;
import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.turnus.Turnus;
import cyvetro.stranky.AbstrCyvetroStranka;

public abstract class AbstrKlientStranka extends AbstrCyvetroStranka
{
    
    /**
     * Wraps a Turnus, or null for the placeholder, so that the template gets both a label and a
     * submit value from one object.
     */
    public static class TurnusOption
    {
        Turnus turnus ;
        
        public TurnusOption(Turnus turnus) {
            this.turnus = turnus ;
        }
        
        public String toString() {
            if (turnus==null)
                return "vyber turnus" ;
            else
                return turnus.toString() ;
        }
        
        public String getTurnusOptionId() {
            if (turnus==null)
                return "0" ;
            else
                return turnus.getTurnusId().toString() ;
        }
        
    }
    
    /**
     * Index 0 always holds the placeholder, with label "vyber turnus" and id "0", so a form where
     * no turnus was picked submits "0".
     */
    public List<TurnusOption> getTurnusyOption() throws SmpException {
        List<TurnusOption> turnusy = new ArrayList<TurnusOption>() ;
        turnusy.add(new TurnusOption(null)) ;
        for( Turnus t: Facade.getInstance().turnusy())
            turnusy.add(new TurnusOption(t)) ;
        return turnusy ;
    }
    
    public String getTemplatePath() {
        return "/klientcast/KlientTemplate.xhtml" ;
    }

}

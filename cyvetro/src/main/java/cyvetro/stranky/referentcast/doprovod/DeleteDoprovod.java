/*
 * Reads the integer doprovodId parameter, looks that Doprovod up through the facade and pushes the
 * result as the page bean without checking for null.
 */
package cyvetro.stranky.referentcast.doprovod;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.doprovod.Doprovod;
import cyvetro.model.doprovod.DoprovodId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class DeleteDoprovod extends AbstrReferentStranka 
{

    @Override
    public void createContent() throws SmpException {
        DoprovodId doprovodId = new DoprovodId(this.getIntParameter("doprovodId")) ;
        Doprovod doprovod = Facade.getInstance().findDoprovod(doprovodId) ;
        pushBean( doprovod ) ;
    }
    
}

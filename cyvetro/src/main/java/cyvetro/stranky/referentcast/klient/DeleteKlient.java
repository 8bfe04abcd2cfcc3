/*
 * Reads the klientId parameter, looks the client up through the facade and pushes the result as
 * the page bean without checking for null.
 */
package cyvetro.stranky.referentcast.klient;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class DeleteKlient extends AbstrReferentStranka 
{

    @Override
    public void createContent() throws SmpException {
        KlientId id = new KlientId(this.getParameter("klientId")) ;
        Klient k = Facade.getInstance().findKlient(id) ;
        this.pushBean( k ) ;
    }
    
}

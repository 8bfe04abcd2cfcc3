/*
 * Form for a registered client. In DEBUG mode it puts klientId and prijmeni items for each client
 * that has no application, then it always defers to the inherited createContent.
 */
package cyvetro.stranky.klientcast;

import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.klient.Klient;
import cyvetro.model.prihlaska.Prihlaska;

public class EvidovanyKlientFormular extends AbstrKlientStranka 
{

    @Override
    public void createContent() throws SmpException {

        if (DEBUG) {
            List<Klient> klienti = Facade.getInstance().klienti() ;
            List<Prihlaska> prihlasky = Facade.getInstance().prihlasky() ;
            // offers the clients that have no application yet
            for( Klient k: klienti) {
                boolean found = false ;
                // Nested scan: the loop stops at the first matching application, so the cost grows
                // with the number of clients times the number of applications.
                for( Prihlaska p: prihlasky) {
                    if ( k.getKlientId().equals(p.getKlientId())) {
                        found = true ;
                        break ;
                    }
                }
                if (!found) {
                    this.putItem("klientId", k.getKlientId()) ;
                    this.putItem("prijmeni", k.getPrijmeni()) ;
                }
            }
        }

        super.createContent() ;
    }
    
}

/*
 * New-client form. getSelectedTurnus tells the template whether the turnus option being rendered
 * matches the submitted turnusId item. In DEBUG mode, createContent pushes a sample client so that
 * the form fields arrive prefilled.
 */
package cyvetro.stranky.klientcast;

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

public class NovyKlientFormular extends AbstrKlientStranka 
{

    public boolean getSelectedTurnus() throws SmpException {

        // Returns false when no turnusId item is set. Otherwise it compares turnusId with the
        // turnusOptionId item using equals, so both must hold the same type.
        Object tid = this.getItem("turnusId") ;
        if (tid==null) return false ;
        Object toid = this.getItem("turnusOptionId") ;
        return tid.equals(toid) ;
    }
    
    @Override
    public void createContent() throws SmpException {

        if (DEBUG) {
            // prefilled sample client for testing
            Klient klient = new Klient( new KlientId("kod"+(100+(int)(Math.random()*899))) ,
                                   Prijmeni.validate("Nov\u00e1k"),
                                   Jmeno.validate("Petr"),
                                   Datum.validate("1.10.1999"),
                                   Mejl.validate("user@example"),
                                   Ulice.validate("Ruzova"),
                                   Mesto.validate("Brno"),
                                   Psc.validate("54321"),
                                   Telefon.validate("333333333"),
                                   Indikace.KATARY_DOLNICH_CEST,
                                   Kontraindikace.POMOCOVANI ) ;
            pushBean(klient);
        }
        
    }
    
}

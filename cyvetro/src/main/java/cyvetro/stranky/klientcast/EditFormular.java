/*
 * Edit form for a client. createContent checks that the requested klientId matches the one in the
 * session, then pushes the client and, if there is one, that client's application (prihlaska) as
 * beans. The getters derive the template's flags from that application, and every flag is false
 * when there is none.
 */
package cyvetro.stranky.klientcast;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.model.prihlaska.StavPrihlasky;

public class EditFormular extends AbstrKlientStranka 
{

    Prihlaska prihlaska ;
    
    
    public Boolean getSelectedTurnus() throws SmpException {
        if (this.prihlaska == null) return false ;
        return this.topBean().equals(this.prihlaska.getTurnus()) ;
    }
    
    public boolean getJePrihlasen() {
        return this.prihlaska!= null ;
    }
    
    /**
     * Depends on the declaration order of StavPrihlasky: ZARAZEN and every state declared after it
     * count as true, so reordering the enum changes the result.
     */
    public boolean getJizZarazen() {
        return this.prihlaska != null 
               && this.prihlaska.getStavPrihlasky().ordinal() >= StavPrihlasky.ZARAZEN.ordinal() ;
    }
    
    public boolean getJizSchvalen() {
        return this.prihlaska != null 
               && this.prihlaska.getStavPrihlasky().ordinal() >= StavPrihlasky.SCHVALEN.ordinal() ;
    }
    
    
    @Override
    public void createContent() throws SmpException {
        KlientId klientId = new KlientId(this.getParameter("klientId")) ;
        // Throws when the request's klientId differs from the klientId stored in the session, so
        // this page shows only the client held in the session.
        if (!klientId.equals(getRequest().getSession().getAttribute("klientId")))
            throw new SmpException("Klient " + klientId + " nebyl vyhledán.") ;
        
        Klient klient = Facade.getInstance().findKlient(klientId) ;
        pushBean(klient);
        
        this.prihlaska = Facade.getInstance().findPrihlaska(klientId) ;
        if (this.prihlaska != null)
            pushBean(this.prihlaska) ;
        
    }
    
}

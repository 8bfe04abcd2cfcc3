/*
 * Builds the client table. A non-blank filtrId selects at most one client by id; otherwise the
 * surname and first-name filters query the facade. The list is then sorted by the by parameter and
 * paged: from the fromIndex item, at most CLIENT_COUNT clients are put as the klienti item.
 */
package cyvetro.stranky.referentcast.klient;

import java.util.Collections;
import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class TabKlient extends AbstrReferentStranka
{
    public static final int CLIENT_COUNT = 30 ;

    @Override
    public void createContent() throws SmpException {
        List<Klient> klienti = Collections.EMPTY_LIST ;
        String parFiltrId = this.getParameter("filtrId") ;
        if ( parFiltrId != null && !parFiltrId.trim().isEmpty()) {
            try {
                this.putItem("filtrId", parFiltrId) ;
                // Unlike the id filter on the Doprovod table, the id is not validated first. Only
                // a NumberFormatException thrown while building the id or looking it up becomes
                // the invalid-id message.
                KlientId klientId = new KlientId(parFiltrId) ;
                Klient klient = Facade.getInstance().findKlient(klientId) ;
                if (klient==null) {
                    this.putItem("errorFiltrId", "Filtru neodpov\u00edd\u00e1 \u017e\u00e1dn\u00fd klient.") ;
                } else {
                    klienti = Collections.singletonList(klient) ;
                }
            } catch (NumberFormatException ex) {
                this.putItem("errorFiltrId", "Neplatn\u00e9 ID.") ;
            }
        } else {

            String filtrPrijmeni = filtr(this.getParameter("filtrPrijmeni")) ;
            String filtrJmeno = filtr(this.getParameter("filtrJmeno"));
            klienti = Facade.getInstance().klienti( filtrPrijmeni, filtrJmeno );
            this.putItem("filtrPrijmeni", filtrPrijmeni) ;
            this.putItem("filtrJmeno", filtrJmeno) ;
        }

        String by = this.getParameter("by") ;
        sortOsobaAdresa( klienti, by) ;
        this.putItem("by", by) ;

        // NextKlientAkce/PrevKlientAkce put fromIndex; CLIENT_COUNT clients are shown from there.
        Object fi = getItem("fromIndex") ;
        // fromIndex defaults to 0 and is capped at the list size, so subList never starts past the
        // end. For example, with 45 clients, fromIndex 30 shows clients 30 to 44, and fromIndex 60
        // is capped to 45, giving an empty page.
        int fromIndex = Math.min(fi == null ? 0 : (Integer) fi, klienti.size()) ;
        putItem("fromIndex", fromIndex) ;
        // The page is a subList view of klienti, and its end is capped at the list size, so the
        // last page may be shorter than CLIENT_COUNT.
        putItem("klienti", klienti.subList(fromIndex, Math.min(fromIndex + CLIENT_COUNT, klienti.size())));
    }
}

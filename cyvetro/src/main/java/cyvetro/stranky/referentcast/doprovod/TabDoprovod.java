/*
 * Builds the Doprovod list page. A non-blank filtrId selects at most one Doprovod by its validated
 * id; otherwise the surname and first-name filters query the facade. The result is sorted by the
 * by parameter and put as the doprovody item. The filter values and any error message are put back
 * for the form.
 */
package cyvetro.stranky.referentcast.doprovod;

import java.util.Collections;
import java.util.List;

import javax.validation.ValidationException;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.doprovod.Doprovod;
import cyvetro.model.doprovod.DoprovodId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class TabDoprovod extends AbstrReferentStranka
{
    public static final int CLIENT_COUNT = 30 ;

    @Override
    public void createContent() throws SmpException {
        // The list stays empty when the id is invalid or matches no Doprovod.
        List<Doprovod> doprovody = Collections.EMPTY_LIST ;
        String parFiltrId = this.getParameter("filtrId") ;
        // A filtrId of only whitespace counts as absent, so the name filters are used instead.
        if ( parFiltrId != null && !parFiltrId.trim().isEmpty()) {
            try {
                // Put before validation, so even an invalid id is echoed back into the form.
                this.putItem("filtrId", parFiltrId) ;
                DoprovodId doprovodId = DoprovodId.validate(parFiltrId) ;
                Doprovod doprovod = Facade.getInstance().findDoprovod(doprovodId) ;
                if (doprovod==null) {
                    this.putItem("errorFiltrId", "Filtru neodpov\u00edd\u00e1 \u017e\u00e1dn\u00fd doprovod.") ;
                } else {
                    doprovody = Collections.singletonList(doprovod) ;
                }
            } catch (ValidationException ex) {
                this.putItem("errorFiltrId", "Neplatn\u00e9 ID.") ;
            }
        } else {

            String filtrPrijmeni = filtr(this.getParameter("filtrPrijmeni")) ;
            String filtrJmeno = filtr(this.getParameter("filtrJmeno"));
            doprovody = Facade.getInstance().doprovody( filtrPrijmeni, filtrJmeno );
            this.putItem("filtrPrijmeni", filtrPrijmeni) ;
            this.putItem("filtrJmeno", filtrJmeno) ;
        }

        String by = this.getParameter("by") ;
        sortOsobaAdresa( doprovody, by) ;
        
        putItem("doprovody", doprovody);
    }
}

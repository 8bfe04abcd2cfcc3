/*
 * Places an application: the facade sets the state ZARAZEN for the given client together with a
 * validated note, and the user goes to the table of approved clients. When the note fails
 * validation, nothing is saved and the placing page is shown again.
 */
package cyvetro.akce.referentcast.prihlaska;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.Poznamka;
import cyvetro.model.klient.KlientId;
import cyvetro.model.prihlaska.StavPrihlasky;

public class ZaraditPrihlaskaAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        // Kontrola vstupnich parametru
        Map<String, Object> errorsMap = new HashMap<>();
        KlientId klientId = new KlientId(getParameter("klientId"));
        Poznamka pozn = validateItem(Poznamka.class, errorsMap);
        if (errorsMap.isEmpty()) {
            // Data jsou v poradku - volam Facada.updatePrihlaska
            Facade.getInstance().updatePrihlaska(klientId, StavPrihlasky.ZARAZEN, pozn);
            redirect("/referentcast/prihlaska/TabSchvaleniKlienti.xhtml");
        } else {
            // Shows the placing page for errors.
            Page page = createPageBean("/referentcast/prihlaska/ZarazovaniPrihlasky.xhtml");
            // The same map is passed to requestParamsToMap before pushBean hands it to the page,
            // so the page gets the errors and whatever this call adds in one map.
            requestParamsToMap(errorsMap);
            page.pushBean(errorsMap);
            forward(page);
        }
    }

}

/*
 * Approves an application: the client id and a validated note go to the facade with the fixed
 * state SCHVALEN, and the user is sent to the table of signed-up clients. If the note fails
 * validation, the approval page is shown again with the errors and the submitted values.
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

public class SchvalitPrihlaskaAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        // Kontrola vstupnich parametru
        Map<String, Object> errorsMap = new HashMap<>();
        KlientId klientId = new KlientId(getParameter("klientId"));
        Poznamka pozn = validateItem(Poznamka.class, errorsMap);
        if (errorsMap.isEmpty()) {
            // Data jsou v poradku - volam Facada.updatePrihlaska
            Facade.getInstance().updatePrihlaska(klientId, StavPrihlasky.SCHVALEN, pozn);
            redirect("/referentcast/prihlaska/TabPrihlaseniKlienti.xhtml");
        } else {
            Page page = createPageBean("/referentcast/prihlaska/SchvalovaniPrihlasky.xhtml");
            requestParamsToMap(errorsMap);
            page.pushBean(errorsMap);
            forward(page);
        }
    }

}

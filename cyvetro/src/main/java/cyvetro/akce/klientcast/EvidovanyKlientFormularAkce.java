/*
 * Adds an application for a client who is already on record. The id and surname must match a
 * stored client who has no application yet. Only then are turnus and note validated, the
 * application added, and a confirmation page shown with the id. Any failure shows the form again
 * with the error map and the submitted values.
 */
package cyvetro.akce.klientcast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.Poznamka;
import cyvetro.model.Prijmeni;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.model.turnus.TurnusId;

public class EvidovanyKlientFormularAkce extends AbstractCyvetroAkce {

    public void execute() throws ServletException, IOException, SmpException {
        Map<String, Object> errorsMap = new HashMap<>();
        KlientId klientId = validateItem(KlientId.class, errorsMap);
        Prijmeni prijmeni = validateItem(Prijmeni.class, errorsMap);
        // The lookup runs only when both fields are valid. Each failing check writes under the
        // single "error" key, and the first check that fails decides the message.
        if (errorsMap.isEmpty()) {
            Klient klient = Facade.getInstance().findKlient(klientId);
            if (klient == null) {
                errorsMap.put("error", "Klient není evidován.");
            } else if (!klient.getPrijmeni().equals(prijmeni)) {
                errorsMap.put("error", "Evidenční číslo nesouhlasí s příjmením.");
            } else {
                Prihlaska prihlaska = Facade.getInstance().findPrihlaska(klientId);
                if (prihlaska != null) {
                    errorsMap.put("error", "Klient je již přihlášen.");
                }
            }
        }
        // Turnus and note are validated only after the client checks pass, so their errors appear
        // only once the client is settled.
        if (errorsMap.isEmpty()) {
            TurnusId turnusId = validateItem(TurnusId.class, errorsMap);
            Poznamka poznamka = validateItem(Poznamka.class, errorsMap);

            if (errorsMap.isEmpty()) {
                Facade.getInstance().addPrihlaska(klientId, turnusId,poznamka);

                Page pageBean = createPageBean("/klientcast/PotvrzeniFormular.xhtml");
                pageBean.putItem("klientId", klientId);
                forward(pageBean);
                // Returning here keeps the redisplay below from forwarding a second time.
                return;
            }
        }
        Page pageBean = createPageBean("/klientcast/EvidovanyKlientFormular.xhtml");
        requestParamsToMap(errorsMap);
        pageBean.pushBean(errorsMap);
        forward(pageBean);
    }
}

/*
 * Saves a referent's edit of one application: it reads the turnus and client ids, validates the
 * new state and note, then either stores them through the facade and redirects to the application
 * table, or rebuilds the edit page with the errors. The two ids are not validated, so only the
 * state and the note can send the user back to the form.
 */
package cyvetro.akce.referentcast.prihlaska;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.brilatra.SmpException;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.Poznamka;
import cyvetro.model.klient.KlientId;
import cyvetro.model.prihlaska.StavPrihlasky;
import cyvetro.model.turnus.TurnusId;
import cyvetro.stranky.referentcast.prihlaska.EditPrihlaska;

public class EditPrihlaskaAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        // Kontrola vstupnich parametru
        Map<String, Object> errorsMap = new HashMap<>();
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric turnusId, and
        // that exception leaves execute rather than being added to errorsMap.
        TurnusId turnusId = new TurnusId(Integer.parseInt(getParameter("turnusId")));
        KlientId klientId = new KlientId(getParameter("klientId"));
        StavPrihlasky stav = validateItem(StavPrihlasky.class, errorsMap);
        Poznamka poznamka = validateItem(Poznamka.class, errorsMap);
        if (errorsMap.isEmpty()) {
            // Data jsou v poradku - volam Facada.updatePrihlaska
            Facade.getInstance().updatePrihlaska(klientId, turnusId, stav, poznamka);
            redirect("/referentcast/prihlaska/TabPrihlaska.xhtml");
        } else {
            EditPrihlaska pageBean = (EditPrihlaska)createPageBean("/referentcast/prihlaska/EditPrihlaska.xhtml");
            requestParamsToMap(errorsMap);
            pageBean.pushBean(errorsMap);
            forward(pageBean);
        }
    }

}

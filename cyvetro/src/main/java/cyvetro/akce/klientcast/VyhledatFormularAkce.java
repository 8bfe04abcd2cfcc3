/*
 * Finds a registered client by id and surname and opens the edit form. On a match the id is stored
 * in the session, which the edit action later requires, and it is also passed to the page.
 * Otherwise the search form is shown again with the error and the submitted values.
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
import cyvetro.model.Prijmeni;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.stranky.klientcast.EditFormular;

public class VyhledatFormularAkce extends AbstractCyvetroAkce {

    public void execute() throws ServletException, IOException, SmpException {
        Map<String, Object> errorsMap = new HashMap<>();
        KlientId klientId = validateItem(KlientId.class, errorsMap);
        Prijmeni prijmeni = validateItem(Prijmeni.class, errorsMap);
        if (errorsMap.isEmpty()) {
            Klient klient = Facade.getInstance().findKlient(klientId);
            if (klient == null) {
                errorsMap.put("error", "Klient není evidován.");
            } else if (!klient.getPrijmeni().equals(prijmeni)) {
                errorsMap.put("error", "Evidenční číslo nesouhlasí s příjmením.");
            }
        }
        if (errorsMap.isEmpty()) {
            // Without this session value the edit action redirects back to the search form.
            getRequest().getSession().setAttribute("klientId", klientId);
            EditFormular pageBean = (EditFormular) createPageBean("/klientcast/EditFormular.xhtml");
            pageBean.putItem("klientId", klientId);
            forward(pageBean);
        } else {
            Page pageBean = createPageBean("/klientcast/VyhledatFormular.xhtml");
            pageBean.pushBean(errorsMap);
            requestParamsToMap(errorsMap);
            forward(pageBean);
        }
    }
}

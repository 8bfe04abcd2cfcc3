/*
 * Saves edits to an existing escort record. Each form field is validated into its model type, and
 * every failure is collected in one error map. Only an empty map lets Facade.updateDoprovod run,
 * followed by a redirect to the escort table. Otherwise the EditDoprovod page is built with the
 * map and forwarded, so the form is shown again.
 */
package cyvetro.akce.referentcast.doprovod;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.brilatra.SmpException;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.doprovod.DoprovodId;
import cyvetro.stranky.referentcast.doprovod.EditDoprovod;

public class EditDoprovodAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        Map<String, Object> errorsMap = new HashMap<String, Object>();
        // The id comes straight from getIntParameter and never adds an entry to the error map.
        DoprovodId doprovodId = new DoprovodId(getIntParameter("doprovodId"));
        Prijmeni prijmeni = validateItem(Prijmeni.class, errorsMap);
        Jmeno jmeno = validateItem(Jmeno.class, errorsMap);
        Mejl mejl = validateItem(Mejl.class, errorsMap);
        Psc psc = validateItem(Psc.class, errorsMap);
        Ulice ulice = validateItem(Ulice.class, errorsMap);
        Mesto mesto = validateItem(Mesto.class, errorsMap);
        Telefon telefon = validateItem(Telefon.class, errorsMap);

        // Forwarding, rather than redirecting, on failure keeps the error map in this same request
        // for the edit page to display.
        if (errorsMap.isEmpty()) {
            Facade.getInstance().updateDoprovod(doprovodId, prijmeni, jmeno, mejl, ulice, mesto, psc, telefon);
            redirect("/referentcast/doprovod/TabDoprovod.xhtml");
        } else {
            EditDoprovod page = (EditDoprovod) createPageBean("/referentcast/doprovod/EditDoprovod.xhtml");
            requestParamsToMap(errorsMap);
            page.pushBean(errorsMap);
            forward(page);
        }
    }
}

/*
 * Changes the escort of an existing group: the group is loaded first, the escort is checked into
 * errorsMap, and on success the facade updates the group and the user goes to the group table of
 * the group's turnus. On failure the escort edit page is shown again with the errors.
 */
package cyvetro.akce.referentcast.skupina;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.doprovod.DoprovodId;
import cyvetro.model.skupina.Skupina;
import cyvetro.model.skupina.SkupinaId;

public class ZmenaDoprovoduSkupinyAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        // Kontrola vstupnich parametru
        SkupinaId skupinaId = new SkupinaId(getIntParameter("skupinaId"));
        // The group is loaded before the update only to get its turnus id for the redirect; none
        // of its other data is used.
        Skupina skupina = Facade.getInstance().findSkupina(skupinaId);
        Map<String, Object> errorsMap = new HashMap<>();
        DoprovodId doprovodId = findDoprovod(errorsMap);
        if (errorsMap.isEmpty()) {
            // Vstupni parametry jsou v poradku - volam Facade.updateSkupina
            Facade.getInstance().updateSkupina(skupinaId, doprovodId);
            redirect("/referentcast/turnus/skupina/TabSkupina.xhtml?turnusId=" + skupina.getTurnusId());
        } else {
            Page page = createPageBean("/referentcast/turnus/skupina/EditDoprovodSkupiny.xhtml");
            requestParamsToMap(errorsMap);
            page.pushBean(errorsMap);
            forward(page);
        }
    }

}

/*
 * Creates a group in a turnus: the client age range and the escort are validated into errorsMap,
 * and only if nothing was recorded does the facade add the group and the user return to that
 * turnus's group table. Otherwise the add form is shown again with the errors and the submitted
 * values.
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
import cyvetro.model.skupina.VekKlientu;
import cyvetro.model.turnus.TurnusId;

public class PridatSkupinaAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        Map<String, Object> errorsMap = new HashMap<>();
        // Kontrola vstupnich parametru
        VekKlientu vekKlientu = validateItem(VekKlientu.class, errorsMap);
        TurnusId turnusId = new TurnusId(getIntParameter("turnusId"));
        // findDoprovod writes its problems into the same errorsMap, so an invalid escort blocks
        // the insert just as an invalid age range does.
        DoprovodId doprovodId = findDoprovod(errorsMap);
        if (errorsMap.isEmpty()) {
            // Vstupni parametry jsou v poradku - volam Facada.addSkupina
            Facade.getInstance().addSkupina(turnusId, vekKlientu, doprovodId);
            redirect("/referentcast/turnus/skupina/TabSkupina.xhtml?turnusId=" + turnusId);
        } else {
            Page bean = createPageBean("/referentcast/turnus/skupina/AddSkupina.xhtml");
            requestParamsToMap(errorsMap);
            bean.pushBean(errorsMap);
            forward(bean);
        }
    }

}

/*
 * Shared base for the web actions. It turns form input into the id of an existing Doprovod, either
 * from a typed doprovodId or from a single match on surname and first name. Any failure is
 * reported into the caller's error map.
 */
package cyvetro.akce;

import java.util.List;
import java.util.Map;

import org.brilatra.SmpException;
import org.brilatra.actions.AbstractWebAction;

import cyvetro.business.Facade;
import cyvetro.model.doprovod.Doprovod;
import cyvetro.model.doprovod.DoprovodId;

/**
 * 
 * Jedná se o abstraktní doplněk předka, který se používá pro společné funkce pro děti.
 */
public abstract class AbstractCyvetroAkce extends AbstractWebAction {

    /**
     * A null return means either an error, now in errorsMap, or no input at all, and callers tell
     * these apart by checking errorsMap. A filled doprovodId takes precedence over the name
     * fields. An absent parameter must come back as an empty string rather than null, or isEmpty
     * throws.
     */
    protected DoprovodId findDoprovod(Map<String, Object> errorsMap) throws SmpException {
        String doprovodPar = getParameter("doprovodId");
        String prijmeni = getParameter("prijmeni");
        String jmeno = getParameter("jmeno");
        if (!doprovodPar.isEmpty()) {
            DoprovodId doprovodId = validateItem(DoprovodId.class, errorsMap);
            // Checks the whole map, so an error the caller put in earlier also makes this return
            // null.
            if (!errorsMap.isEmpty()) {
                return null;
            }
            Doprovod doprovod = Facade.getInstance().findDoprovod(doprovodId);
            if (doprovod == null) {
                errorsMap.put("errorDoprovodId", "Zadaný doprovod neexistuje");
                return null;
            }

            return doprovod.getDoprovodId();
        } else if (!prijmeni.isEmpty() || !jmeno.isEmpty()) {
            List<Doprovod> doprovody = Facade.getInstance().doprovody(prijmeni, jmeno);
            if (doprovody.isEmpty()) {
                errorsMap.put("errorDoprovody", "Zadaný doprovod neexistuje");
                return null;
            }
            // More than one match is rejected rather than taking the first one.
            if (doprovody.size() > 1) {
                errorsMap.put("errorDoprovody", "Zadání odpovídá více doprovodům");
                return null;
            }
            return doprovody.get(0).getDoprovodId();
        } else {
            return null;
        }
    }
}

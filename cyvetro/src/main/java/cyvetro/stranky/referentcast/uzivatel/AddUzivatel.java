/*
 * Exposes every RoleUzivatele constant, in declaration order, as choices a staff page can list.
 */
package cyvetro.stranky.referentcast.uzivatel;

import cyvetro.model.uzivatel.RoleUzivatele;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class AddUzivatel extends AbstrReferentStranka
{

    public RoleUzivatele[] getVycetRoliUzivatele() {
        return RoleUzivatele.values();
    }
}

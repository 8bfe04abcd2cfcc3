/*
 * Fills a staff page with the Facade singleton's allUzivatel result, stored as the page item named
 * "uzivatele".
 */
package cyvetro.stranky.referentcast.uzivatel;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class TabUzivatel extends AbstrReferentStranka
{

    @Override
    public void createContent() throws SmpException {
        putItem("uzivatele", Facade.getInstance().allUzivatel());
    }
}

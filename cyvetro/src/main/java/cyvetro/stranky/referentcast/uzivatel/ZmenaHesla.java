/*
 * Copies the request's username parameter, unchanged, into a page item of the same name for the
 * form.
 */
package cyvetro.stranky.referentcast.uzivatel;

import org.brilatra.SmpException;

import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class ZmenaHesla extends AbstrReferentStranka
{

    @Override
    public void createContent() throws SmpException {
        putItem("username", getParameter("username"));
    }
}

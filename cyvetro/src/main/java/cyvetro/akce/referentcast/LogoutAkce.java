/*
 * Logs the referent out by removing the Uzivatel.USER session attribute, then redirects to the
 * referent main page.
 */
package cyvetro.akce.referentcast;

import java.io.IOException;

import javax.servlet.ServletException;

import org.brilatra.SmpException;
import org.brilatra.actions.AbstractWebAction;

import cyvetro.model.uzivatel.Uzivatel;

public class LogoutAkce extends AbstractWebAction {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        getRequest().getSession().removeAttribute(Uzivatel.USER);
        redirect("/referentcast/ReferentHlavni.xhtml");
    }
}

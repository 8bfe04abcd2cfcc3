/*
 * Deletes the user named by the request's username parameter through the facade, then redirects to
 * the user table; the parameter is wrapped in Username without going through validateItem.
 */
package cyvetro.akce.referentcast.uzivatel;

import java.io.IOException;

import javax.servlet.ServletException;

import org.brilatra.SmpException;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.uzivatel.Username;

public class SmazUzivatelAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {

        Facade.getInstance().deleteUzivatel(new Username(getParameter("username")));

        redirect("/referentcast/uzivatel/TabUzivatel.xhtml");
    }
}

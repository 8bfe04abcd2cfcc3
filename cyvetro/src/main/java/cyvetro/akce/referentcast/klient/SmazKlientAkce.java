/*
 * Deletes a client by the klientId request parameter through Facade.deleteKlient, then redirects
 * to the client table.
 */
package cyvetro.akce.referentcast.klient;

import java.io.IOException;

import javax.servlet.ServletException;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.CyvetroIntegrityException;
import cyvetro.model.klient.KlientId;

public class SmazKlientAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        KlientId klientId = new KlientId(getParameter("klientId"));

        try {
            Facade.getInstance().deleteKlient(klientId);
            redirect("/referentcast/klient/TabKlient.xhtml");
        } catch (CyvetroIntegrityException ex) {
            Page page = createPageBean("/referentcast/klient/DeleteKlient.xhtml");
            page.putItem("smazError", "Klient má podanou přihlášku.");
            forward(page);
        }
    }
}

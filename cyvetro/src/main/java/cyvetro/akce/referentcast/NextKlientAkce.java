/*
 * Moves the client table one page forward. It reads fromIndex (0 when absent) and adds
 * TabKlient.CLIENT_COUNT only if the new start is still below the client count from Facade, so the
 * last page stays put. It then forwards the TabKlient page with that index.
 */
package cyvetro.akce.referentcast;

import java.io.IOException;

import javax.servlet.ServletException;

import org.brilatra.SmpException;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.stranky.referentcast.klient.TabKlient;

public class NextKlientAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        String fi = getParameter("fromIndex");
        int fromIndex = 0;
        if (fi != null) {
            fromIndex = Integer.parseInt(fi);
        }
        TabKlient page = (TabKlient) createPageBean("/referentcast/klient/TabKlient.xhtml");
        // If CLIENT_COUNT were 10, a start of 20 with 25 clients stays 20, because 30 is not below
        // 25.
        if (fromIndex + TabKlient.CLIENT_COUNT < Facade.getInstance().klienti().size()) {
            fromIndex = fromIndex + TabKlient.CLIENT_COUNT;
        }
        page.putItem("fromIndex", fromIndex);
        forward(page);
    }
}

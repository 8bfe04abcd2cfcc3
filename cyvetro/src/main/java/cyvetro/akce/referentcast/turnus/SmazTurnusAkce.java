/*
 * Deletes the turnus named by turnusId and returns to the turnus table. If the facade throws
 * CyvetroIntegrityException, the redirect is skipped because it comes after the delete, and the
 * delete page is shown with a message that clients are signed up for the turnus or that it
 * contains groups.
 */
package cyvetro.akce.referentcast.turnus;

import java.io.IOException;

import javax.servlet.ServletException;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.CyvetroIntegrityException;
import cyvetro.model.turnus.TurnusId;

public class SmazTurnusAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        try {
            // Volam Facada.deleteTurnus
            Facade.getInstance().deleteTurnus(new TurnusId(getIntParameter("turnusId")));
            redirect("/referentcast/turnus/TabTurnus.xhtml");
        } catch (CyvetroIntegrityException ex) {
            // nemohu smazat Turnus, na ktery jsou prihlaseni klienti nebo ktery obsahuje skupiny
            // >>>>> jen troubim
            Page page = createPageBean("/referentcast/turnus/DeleteTurnus.xhtml");
            page.putItem("smazError", "Na turnus jsou přihlášení klienti nebo obsahuje skupiny.");
            forward(page);
        }
    }

}

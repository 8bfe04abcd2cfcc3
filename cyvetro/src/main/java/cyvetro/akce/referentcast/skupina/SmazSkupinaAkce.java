/*
 * Deletes a group and returns to the group table of the turnus given in the request. When the
 * facade rejects the delete with CyvetroIntegrityException, the delete page is shown instead, with
 * a message that clients are assigned to the group.
 */
package cyvetro.akce.referentcast.skupina;

import java.io.IOException;

import javax.servlet.ServletException;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.CyvetroIntegrityException;
import cyvetro.model.skupina.SkupinaId;

public class SmazSkupinaAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        try {
            // Kontrola vstupnich parametru
            SkupinaId skupinaId = new SkupinaId(getIntParameter("skupinaId"));
            // Data jsou v poradku - volam Facada.deleteSkupina
            Facade.getInstance().deleteSkupina(skupinaId);
            // The turnus id is copied as raw text from the request rather than taken from the
            // deleted group, so the return page depends on the caller sending turnusId.
            redirect("/referentcast/turnus/skupina/TabSkupina.xhtml?turnusId=" + getParameter("turnusId"));
        } catch (CyvetroIntegrityException ex) {
            // nemohu smazat Skupinu, do ktere jsou zarazeni klienti
            // >>>>> jen troubim
            Page page = createPageBean("/referentcast/turnus/skupina/DeleteSkupina.xhtml");
            page.putItem("smazError", "Do skupiny jsou zařazeni klienti.");
            forward(page);
        }
    }

}

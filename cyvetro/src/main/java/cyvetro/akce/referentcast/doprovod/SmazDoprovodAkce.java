/*
 * Deletes the escort whose numeric doprovodId comes in the request through Facade.deleteDoprovod,
 * then redirects back to the escort table with no confirmation or error page.
 */
package cyvetro.akce.referentcast.doprovod;

import java.io.IOException;

import javax.servlet.ServletException;

import org.brilatra.SmpException;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.doprovod.DoprovodId;

public class SmazDoprovodAkce extends AbstractCyvetroAkce {
    @Override
    public void execute() throws ServletException, IOException, SmpException {
        Facade.getInstance().deleteDoprovod(new DoprovodId(getIntParameter("doprovodId")));
        redirect("/referentcast/doprovod/TabDoprovod.xhtml");
    }
}

/*
 * Loads the Turnus whose id comes from the integer turnusId parameter and pushes it as the single
 * bean for the page.
 */
package cyvetro.stranky.referentcast.turnus;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class DeleteTurnus extends AbstrReferentStranka{

	@Override
	public void createContent() throws SmpException {
		final TurnusId turnusId = new TurnusId(getIntParameter("turnusId"));
		final Turnus turnus = Facade.getInstance().findTurnus(turnusId);
		pushBean(turnus);
	}
}

/*
 * Parses the integer turnusId parameter, fetches that Turnus through the Facade and pushes it as
 * the page's only bean, exactly as DeleteTurnus does.
 */
package cyvetro.stranky.referentcast.turnus;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class EditTurnus extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		final TurnusId turnusId = new TurnusId(getIntParameter("turnusId"));
		final Turnus turnus = Facade.getInstance().findTurnus(turnusId);
		pushBean(turnus);
	}
}

/*
 * For the Turnus given by the integer turnusId parameter, puts its TurnusId, its Zkratka and the
 * Facade's getSkupinyTurnusu list under the items turnusId, zkratka and skupinyTurnusu.
 */
package cyvetro.stranky.referentcast.turnus.skupina;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class TabSkupina extends AbstrReferentStranka {
	
	@Override
	public void createContent() throws SmpException {
		final TurnusId turnusId = new TurnusId(getIntParameter("turnusId"));
		final Turnus turnus = Facade.getInstance().findTurnus(turnusId);
		
		putItem("turnusId", turnusId);
		putItem("zkratka", turnus.getZkratka());
		putItem("skupinyTurnusu", Facade.getInstance().getSkupinyTurnusu(turnusId));
	}
}

/*
 * For the Turnus chosen by the integer turnusId parameter, pushes the Turnus as a bean and puts
 * its PrihlaskaKlient join rows under item "klientiTurnusu".
 */
package cyvetro.stranky.referentcast.turnus;

import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.PrihlaskaKlient;
import cyvetro.model.turnus.TurnusId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class KlientiTurnusu extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		final TurnusId turnusId = new TurnusId(getIntParameter("turnusId"));
		// The same TurnusId feeds both Facade calls.
		final List<PrihlaskaKlient> klientiTurnusu = Facade.getInstance().prihlaskaKlientJoin(turnusId);
		pushBean(Facade.getInstance().findTurnus(turnusId));
		putItem("klientiTurnusu", klientiTurnusu);
	}
}

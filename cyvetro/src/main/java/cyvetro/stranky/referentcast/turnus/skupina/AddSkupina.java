/*
 * Prepares a page for adding a Skupina to the Turnus given by the integer turnusId parameter, and
 * exposes that Turnus's TurnusId and Zkratka as items.
 */
package cyvetro.stranky.referentcast.turnus.skupina;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.skupina.VekKlientu;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class AddSkupina extends AbstrReferentStranka {

	/**
	 * Returns a new VekKlientu of 20 on every call, whatever the request holds.
	 */
	public VekKlientu getKapacita() {
		return new VekKlientu(20);
	}
	
	@Override
	public void createContent() throws SmpException {
		final TurnusId turnusId = new TurnusId(getIntParameter("turnusId"));
		final Turnus turnus = Facade.getInstance().findTurnus(turnusId);
		
		putItem("turnusId", turnusId);
		putItem("zkratka", turnus.getZkratka());
	}
}

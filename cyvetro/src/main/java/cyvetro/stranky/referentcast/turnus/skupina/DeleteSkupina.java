/*
 * Loads the Skupina for the integer skupinaId parameter. It exposes the Skupina's id, its text
 * form, its doprovod text, its TurnusId and the Facade's klientiSkupiny result as items rather
 * than beans.
 */
package cyvetro.stranky.referentcast.turnus.skupina;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.skupina.Skupina;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class DeleteSkupina extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		final SkupinaId skupinaId = new SkupinaId(getIntParameter("skupinaId"));
		final Skupina skupina = Facade.getInstance().findSkupina(skupinaId);
		
		putItem("skupinaId", skupinaId);
		// Skupina and doprovod are stored as strings from toString, not as objects.
		putItem("skupina", skupina.toString());
		putItem("doprovod", skupina.getDoprovod().toString());
		putItem("turnusId", skupina.getTurnusId());
		putItem("klientiSkupiny", Facade.getInstance().klientiSkupiny(skupinaId));
	}
}

/*
 * Looks up the Skupina for the integer skupinaId parameter and its Turnus, then puts their text
 * forms, their ids and the doprovod text into separate items.
 */
package cyvetro.stranky.referentcast.turnus.skupina;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.skupina.Skupina;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.model.turnus.Turnus;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class EditDoprovodSkupiny extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		final SkupinaId skupinaId = new SkupinaId(getIntParameter("skupinaId"));
		final Skupina skupina = Facade.getInstance().findSkupina(skupinaId);
		final Turnus turnus = skupina.getTurnus();
		
		putItem("skupina", skupina.toString());
		// The id here comes from the loaded Skupina, whereas DeleteSkupina stores the id parsed
		// from the request.
		putItem("skupinaId", skupina.getSkupinaId());
		putItem("turnus", turnus.toString());
		putItem("doprovod", skupina.getDoprovod().toString());
		putItem("turnusId", turnus.getTurnusId());
	}
}

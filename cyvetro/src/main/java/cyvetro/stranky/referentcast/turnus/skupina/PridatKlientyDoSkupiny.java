/*
 * Fetches the Skupina named by the integer skupinaId parameter, puts the Facade's kandidatiSkupiny
 * result for it under item "kandidatiSkupiny" and pushes the Skupina as a bean.
 */
package cyvetro.stranky.referentcast.turnus.skupina;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.skupina.Skupina;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class PridatKlientyDoSkupiny extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		final SkupinaId skupinaId = new SkupinaId(getIntParameter("skupinaId"));
		final Skupina skupina = Facade.getInstance().findSkupina(skupinaId);
		putItem("kandidatiSkupiny", Facade.getInstance().kandidatiSkupiny(skupina));
		pushBean(skupina);
	}
}

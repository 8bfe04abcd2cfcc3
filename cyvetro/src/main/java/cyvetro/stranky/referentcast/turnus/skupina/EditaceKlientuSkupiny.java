/*
 * Pushes the Skupina selected by the integer skupinaId parameter as a bean, and puts the Facade's
 * klientiSkupiny list for the same id under item "klientiSkupiny".
 */
package cyvetro.stranky.referentcast.turnus.skupina;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.skupina.Skupina;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class EditaceKlientuSkupiny extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		final SkupinaId skupinaId = new SkupinaId(getIntParameter("skupinaId"));
		final Skupina skupina = Facade.getInstance().findSkupina(skupinaId);
		pushBean(skupina);
		putItem("klientiSkupiny", Facade.getInstance().klientiSkupiny(skupinaId));
	}
}

/*
 * Loads the Prihlaska for the klientId request parameter and pushes it, followed by its Klient, as
 * beans, the same steps DeletePrihlaska and EditPrihlaska take in createContent.
 */
package cyvetro.stranky.referentcast.prihlaska;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.klient.KlientId;
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class ZarazovaniPrihlasky extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		final KlientId klientId = new KlientId(getParameter("klientId"));
		final Prihlaska prihlaska = Facade.getInstance().findPrihlaska(klientId);
		
		pushBean(prihlaska);
		pushBean(prihlaska.getKlient());
	}
}

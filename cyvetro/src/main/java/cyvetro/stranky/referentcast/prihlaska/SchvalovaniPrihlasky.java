/*
 * Loads the Prihlaska for the klientId parameter. It exposes the parsed KlientId as item
 * "klientId" and pushes the Prihlaska and its Klient as beans.
 */
package cyvetro.stranky.referentcast.prihlaska;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class SchvalovaniPrihlasky extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		final KlientId klientId = new KlientId(getParameter("klientId"));
		final Prihlaska prihlaska = Facade.getInstance().findPrihlaska(klientId);
		final Klient prihlaseny = prihlaska.getKlient();

		// Stored as the KlientId object, not the raw parameter string.
		putItem("klientId", klientId);
		pushBean(prihlaska);
		pushBean(prihlaseny);
	}
}

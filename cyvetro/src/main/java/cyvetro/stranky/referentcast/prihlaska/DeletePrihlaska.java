/*
 * Loads the Prihlaska for the klientId request parameter, then pushes it and afterwards its Klient
 * as beans for the page to render.
 */
package cyvetro.stranky.referentcast.prihlaska;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.klient.KlientId;
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class DeletePrihlaska extends AbstrReferentStranka {

	Prihlaska prihlaska;

	@Override
	public void createContent() throws SmpException {
		String klientIdStr = getParameter("klientId");
		KlientId klientId = new KlientId(klientIdStr);
		prihlaska = Facade.getInstance().findPrihlaska(klientId);
		// The Prihlaska is pushed before its Klient, so the Klient is the bean pushed last.
		pushBean(prihlaska);
		pushBean(prihlaska.getKlient());
	}
}

/*
 * Loads the Prihlaska for the klientId parameter and pushes it and its Klient as beans.
 * getSelectedTurnus compares the current top bean, cast to Turnus, with the Prihlaska's Turnus.
 */
package cyvetro.stranky.referentcast.prihlaska;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.model.turnus.Turnus;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class EditPrihlaska extends AbstrReferentStranka {

	Prihlaska prihlaska;
	
	/**
	 * Works only after createContent has set prihlaska and while a Turnus is the top bean. It
	 * returns true when that Turnus's TurnusId equals the TurnusId of the Prihlaska's Turnus.
	 */
	public Boolean getSelectedTurnus() throws SmpException {
		return ((Turnus)topBean()).getTurnusId().equals(prihlaska.getTurnus().getTurnusId());
	}
	
	@Override
	public void createContent() throws SmpException {
		final KlientId klientId = new KlientId(getParameter("klientId"));
		prihlaska = Facade.getInstance().findPrihlaska(klientId);
		final Klient klient = prihlaska.getKlient();
		pushBean(prihlaska);
		pushBean(klient);
	}
}

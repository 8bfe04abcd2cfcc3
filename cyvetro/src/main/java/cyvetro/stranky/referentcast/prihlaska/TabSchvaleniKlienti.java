/*
 * Publishes as item "prihlasky" the PrihlaskaKlient rows the Facade joins for state
 * StavPrihlasky.SCHVALEN, the same item name TabPrihlaseniKlienti uses for its own state.
 */
package cyvetro.stranky.referentcast.prihlaska;

import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.PrihlaskaKlient;
import cyvetro.model.prihlaska.StavPrihlasky;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class TabSchvaleniKlienti extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		final List<PrihlaskaKlient> p = Facade.getInstance().prihlaskaKlientJoin(StavPrihlasky.SCHVALEN);
		putItem("prihlasky", p);
	}
}

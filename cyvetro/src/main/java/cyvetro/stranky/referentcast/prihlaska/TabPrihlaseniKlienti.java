/*
 * Publishes, as item "prihlasky", the PrihlaskaKlient join rows that the Facade returns for state
 * StavPrihlasky.PRIHLASEN.
 */
package cyvetro.stranky.referentcast.prihlaska;

import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.PrihlaskaKlient;
import cyvetro.model.prihlaska.StavPrihlasky;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

/**
 * Stránka seznamu všech přihlášených klientů.
 */
public class TabPrihlaseniKlienti extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		// The state argument narrows the join, whereas TabPrihlaska calls the same method with no
		// argument.
		final List<PrihlaskaKlient> pkList = Facade.getInstance().prihlaskaKlientJoin(StavPrihlasky.PRIHLASEN);
		putItem("prihlasky", pkList);
	}
}

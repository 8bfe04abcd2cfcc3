/*
 * Lists all PrihlaskaKlient rows under item "prihlasky". It can keep only the rows whose Zkratka
 * contains the filtrZkratka parameter, then sorts them by the "by" parameter through
 * sortOsobaAdresa.
 */
package cyvetro.stranky.referentcast.prihlaska;

import java.util.ArrayList;
import java.util.List;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.PrihlaskaKlient;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class TabPrihlaska extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		List<PrihlaskaKlient> pkList = Facade.getInstance().prihlaskaKlientJoin();
		final String filtrZkratka = getParameter("filtrZkratka");
		// A null or blank filter skips filtering. Otherwise the untrimmed value is matched
		// case-sensitively, so "ab" keeps "xabz" but not "XAB".
		if (filtrZkratka != null && !filtrZkratka.trim().isEmpty()) {
			putItem("filtrZkratka", filtrZkratka);
			final List<PrihlaskaKlient> pkFiltr = new ArrayList<PrihlaskaKlient>();
			for (final PrihlaskaKlient pk : pkList) {
				if (pk.getZkratka().getZkratka().indexOf(filtrZkratka) >= 0) {
					pkFiltr.add(pk);
				}
			}
			pkList = pkFiltr;
		}
		final String by = getParameter("by");
		sortOsobaAdresa(pkList, by);
		putItem("prihlasky", pkList);
	}
}

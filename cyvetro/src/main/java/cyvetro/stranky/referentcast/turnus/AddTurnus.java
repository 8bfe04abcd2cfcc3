/*
 * Prepares the page for a new Turnus, and adds nothing unless DEBUG is set.
 */
package cyvetro.stranky.referentcast.turnus;

import org.brilatra.SmpException;

import cyvetro.model.Datum;
import cyvetro.model.turnus.Cena;
import cyvetro.model.turnus.Kapacita;
import cyvetro.model.turnus.Lokalita;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.TurnusId;
import cyvetro.model.turnus.Zkratka;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class AddTurnus extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		// With DEBUG on, a sample Turnus with TurnusId 0 and fixed validated values is pushed as
		// the only bean.
		if (DEBUG) pushBean(new Turnus(new TurnusId(0), Datum.validate("6.6.2013"),
							Datum.validate("6.6.2013"), Lokalita.validate("lok"), 
							Cena.validate("2000"), Kapacita.validate("300"), Zkratka.validate("zk")));
	}
}

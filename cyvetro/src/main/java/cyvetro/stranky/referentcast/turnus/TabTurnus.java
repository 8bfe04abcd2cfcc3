/*
 * Puts whatever Facade.turnusy() returns under item "turnusy", reading no request parameters.
 */
package cyvetro.stranky.referentcast.turnus;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.stranky.referentcast.AbstrReferentStranka;

public class TabTurnus extends AbstrReferentStranka {

	@Override
	public void createContent() throws SmpException {
		putItem("turnusy", Facade.getInstance().turnusy());
	}
}

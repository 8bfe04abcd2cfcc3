/*
 * Deletes the application of the client named by the klientId parameter and returns to the
 * application table. Nothing is validated and there is no error page, so any exception from the
 * facade propagates out of execute.
 */
package cyvetro.akce.referentcast.prihlaska;

import java.io.IOException;

import javax.servlet.ServletException;

import org.brilatra.SmpException;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.klient.KlientId;

public class SmazPrihlaskaAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        // Kontrola vstupnich parametru
        KlientId klientId = new KlientId(getParameter("klientId"));
        // Data jsou v poradku - volam Facada.deletePrihlaska
        Facade.getInstance().deletePrihlaska(klientId);
        redirect("/referentcast/prihlaska/TabPrihlaska.xhtml");
    }

}

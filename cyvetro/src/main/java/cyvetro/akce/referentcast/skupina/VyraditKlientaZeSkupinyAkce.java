/*
 * Removes one client from a group by setting that client's group to SkupinaId.NEDEF through the
 * facade, then reloads the group's client editing page.
 */
package cyvetro.akce.referentcast.skupina;

import java.io.IOException;

import javax.servlet.ServletException;

import org.brilatra.SmpException;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.klient.KlientId;
import cyvetro.model.skupina.SkupinaId;

public class VyraditKlientaZeSkupinyAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        getRequest().getParameterMap();
        // Kontrola vstupnich parametru
        KlientId klientId = new KlientId(getParameter("klientId"));
        // skupinaId is parsed only to build the return address; the update itself does not use it.
        SkupinaId skupinaId = new SkupinaId(getIntParameter("skupinaId"));
        // Vstupni parametry jsou v poradku - volam Facada.
        Facade.getInstance().updatePrihlaska(klientId, SkupinaId.NEDEF);
        // "Zavolani" navratove stranky
        redirect("/referentcast/turnus/skupina/EditaceKlientuSkupiny.xhtml?skupinaId=" + skupinaId);
    }

}

/*
 * Adds several clients to one group in one request: each parameter named "klient:<id>" causes one
 * facade update that places that client in the group from skupinaId. The group's client editing
 * page is then reloaded.
 */
package cyvetro.akce.referentcast.skupina;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import org.brilatra.SmpException;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.klient.KlientId;
import cyvetro.model.skupina.SkupinaId;

public class PridatKlientyDoSkupinyAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        Map<String, String[]> pars = getRequest().getParameterMap();
        // Kontrola vstupnich parametru
        SkupinaId skupinaId = new SkupinaId(getIntParameter("skupinaId"));
        // Vstupni parametry jsou v poradku - volam Facada.
        // Zpracuji parametry zacinajici "klient:"
        for (Map.Entry<String, String[]> entry : pars.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith("klient:")) {
                // Only the parameter name is used, never its value: "klient:K17" gives client id
                // "K17", and "klient:a:b" keeps only "a". A bare "klient:" splits to one element,
                // so [1] throws ArrayIndexOutOfBoundsException.
                KlientId klientId = new KlientId(key.split(":")[1]);
                Facade.getInstance().updatePrihlaska(klientId, skupinaId);
            }
        }
        // "Zavolani" navratove stranky
        redirect("/referentcast/turnus/skupina/EditaceKlientuSkupiny.xhtml?skupinaId=" + skupinaId);
    }

}

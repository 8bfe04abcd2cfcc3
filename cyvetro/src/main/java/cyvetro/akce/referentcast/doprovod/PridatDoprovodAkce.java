/*
 * Creates a new escort record from the add form. Every field, including a birth date read under
 * the name "Narozeni", is validated into one error map. An empty map leads to Facade.addDoprovod
 * and a redirect to the escort table. Any error forwards the AddDoprovod page with the map, so the
 * form is shown again with its messages.
 */
package cyvetro.akce.referentcast.doprovod;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.brilatra.SmpException;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.stranky.referentcast.doprovod.AddDoprovod;

public class PridatDoprovodAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        Map<String, Object> errorsMap = new HashMap<String, Object>();
        Prijmeni prijmeni = validateItem(Prijmeni.class, errorsMap);
        Jmeno jmeno = validateItem(Jmeno.class, errorsMap);
        // Datum gets an extra name argument, which tells validateItem which date input to read and
        // report on.
        Datum narozeni = validateItem(Datum.class, errorsMap, "Narozeni");
        Mejl mejl = validateItem(Mejl.class, errorsMap);
        Ulice ulice = validateItem(Ulice.class, errorsMap);
        Psc psc = validateItem(Psc.class, errorsMap);
        Mesto mesto = validateItem(Mesto.class, errorsMap);
        Telefon telefon = validateItem(Telefon.class, errorsMap);

        // No record is written unless none of the eight validations added an entry to the map.
        if (errorsMap.isEmpty()) {
            Facade.getInstance().addDoprovod(prijmeni, jmeno, narozeni, mejl, ulice, psc, mesto, telefon);
            redirect("/referentcast/doprovod/TabDoprovod.xhtml");
        } else {
            AddDoprovod pageBean = (AddDoprovod) createPageBean("/referentcast/doprovod/AddDoprovod.xhtml");
            requestParamsToMap(errorsMap);
            pageBean.pushBean(errorsMap);
            forward(pageBean);
        }
    }
}

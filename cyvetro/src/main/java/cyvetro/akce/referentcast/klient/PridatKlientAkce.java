/*
 * Registers a new client under an id chosen on the form. The id and ten other fields are validated
 * into one error map. If the map is still empty, Facade.findKlient checks whether the id is
 * already taken. Facade.addKlient runs only when there are no errors and the id is free, followed
 * by a redirect to the client table. Otherwise the AddKlient page is forwarded with the error map.
 */
package cyvetro.akce.referentcast.klient;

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
import cyvetro.model.klient.Indikace;
import cyvetro.model.klient.KlientId;
import cyvetro.model.klient.Kontraindikace;
import cyvetro.stranky.referentcast.klient.AddKlient;

public class PridatKlientAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        Map<String, Object> errorsMap = new HashMap<String, Object>();
        KlientId klientId = validateItem(KlientId.class, errorsMap);
        Prijmeni prijmeni = validateItem(Prijmeni.class, errorsMap);
        Jmeno jmeno = validateItem(Jmeno.class, errorsMap);
        Datum narozeni = validateItem(Datum.class, errorsMap, "narozeni");
        Mejl mejl = validateItem(Mejl.class, errorsMap);
        Ulice ulice = validateItem(Ulice.class, errorsMap);
        Psc psc = validateItem(Psc.class, errorsMap);
        Mesto mesto = validateItem(Mesto.class, errorsMap);
        Telefon telefon = validateItem(Telefon.class, errorsMap);
        Indikace indikace = validateItem(Indikace.class, errorsMap);
        Kontraindikace kontraindikace = validateItem(Kontraindikace.class, errorsMap);

        // The lookup runs only when validation left the map empty, so a rejected id is never
        // looked up. A match adds errorKlientId, and the next check then shows the form again
        // instead of inserting.
        if (errorsMap.isEmpty() && Facade.getInstance().findKlient(klientId) != null) {
            errorsMap.put("errorKlientId", "Zadaný ID kód byl již použit, zvolte jiný kód.");
        }
        if (errorsMap.isEmpty()) {
            Facade.getInstance().addKlient(klientId, prijmeni, jmeno, narozeni, mejl, ulice, psc, mesto, telefon, indikace, kontraindikace);
            redirect("/referentcast/klient/TabKlient.xhtml");
        } else {
            AddKlient pageBean = (AddKlient) createPageBean("/referentcast/klient/AddKlient.xhtml");
            requestParamsToMap(errorsMap);
            pageBean.pushBean(errorsMap);
            forward(pageBean);
        }
    }
}

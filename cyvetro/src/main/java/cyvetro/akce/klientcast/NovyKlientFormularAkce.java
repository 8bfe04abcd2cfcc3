/*
 * Registers a new client together with a first application. All personal fields, turnus, note and
 * the chosen id are validated into one map, and the id must also be unused. On success the client
 * and then the application for that id are added, and the confirmation page receives the id.
 * Otherwise the new-client form is shown again with the errors and the submitted values.
 */
package cyvetro.akce.klientcast;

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
import cyvetro.model.Poznamka;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.klient.Indikace;
import cyvetro.model.klient.KlientId;
import cyvetro.model.klient.Kontraindikace;
import cyvetro.model.turnus.TurnusId;
import cyvetro.stranky.klientcast.NovyKlientFormular;
import cyvetro.stranky.klientcast.PotvrzeniFormular;

public class NovyKlientFormularAkce extends AbstractCyvetroAkce {

    public void execute() throws ServletException, IOException, SmpException {

        Map<String, Object> errorsMap = new HashMap<>();

        Prijmeni prijmeni = validateItem(Prijmeni.class, errorsMap);
        Jmeno jmeno = validateItem(Jmeno.class, errorsMap);
        Datum narozeni = validateItem(Datum.class, errorsMap, "narozeni");
        validateItem(Prijmeni.class, errorsMap);
        Mejl mejl = validateItem(Mejl.class, errorsMap);
        Ulice ulice = validateItem(Ulice.class, errorsMap);
        Psc psc = validateItem(Psc.class, errorsMap);
        Mesto mesto = validateItem(Mesto.class, errorsMap);
        Telefon telefon = validateItem(Telefon.class, errorsMap);
        Indikace indikace = validateItem(Indikace.class, errorsMap);
        Kontraindikace kontraindikace = validateItem(Kontraindikace.class, errorsMap);

        TurnusId turnusId = validateItem(TurnusId.class, errorsMap);
        Poznamka poznamka = validateItem(Poznamka.class, errorsMap);
                

        KlientId klientId = validateItem(KlientId.class, errorsMap);

        // The id is looked up only when every field passed, and an id already in use adds
        // errorKlientId, which blocks both inserts below.
        if (errorsMap.isEmpty()) {
            if (Facade.getInstance().findKlient(klientId) != null) {
                errorsMap.put("errorKlientId", "Zadaný ID kód byl již použit, zvolte jiný kód.");
            }
        }

        if (errorsMap.isEmpty()) {
            Facade.getInstance().addKlient(klientId, prijmeni, jmeno, narozeni, mejl, ulice, psc, mesto, telefon, indikace, kontraindikace);
            Facade.getInstance().addPrihlaska(klientId, turnusId,poznamka);
            // The cast relies on createPageBean returning this page class for this path, and a
            // different class would throw ClassCastException.
            PotvrzeniFormular pageBean = (PotvrzeniFormular) createPageBean("/klientcast/PotvrzeniFormular.xhtml");
            pageBean.putItem("klientId", klientId);
            forward(pageBean);
        } else {
            NovyKlientFormular pageBean = (NovyKlientFormular) createPageBean("/klientcast/NovyKlientFormular.xhtml");

            // Errors and submitted parameters share one map, which the page receives so the form
            // shows both.
            requestParamsToMap(errorsMap);
            pageBean.pushBean(errorsMap);
            forward(pageBean);
        }
    }
}

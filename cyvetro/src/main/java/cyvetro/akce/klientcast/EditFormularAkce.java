/*
 * Saves edits to a registered client and, if the client has an application, to that application
 * too. Access depends on the klientId that the search action stored in the session. Every field is
 * validated into one error map, and only a fully error-free pass writes anything and redirects to
 * the client main page. Otherwise the form is shown again with the errors and the submitted
 * values.
 */
package cyvetro.akce.klientcast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;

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
import cyvetro.model.prihlaska.Prihlaska;
import cyvetro.model.turnus.TurnusId;

public class EditFormularAkce extends AbstractCyvetroAkce {

    public void execute() throws ServletException, IOException, SmpException {

        KlientId klientId = new KlientId(getParameter("klientId"));
        // The parameter must equal the session value, so a request can only edit the client found
        // by the id-and-surname search. When no search was done the session value is absent and
        // the user is sent back to the search form.
        if (!klientId.equals(getRequest().getSession().getAttribute("klientId"))) {
            redirect("/klientcast/VyhledatFormular.xhtml");
            return;
        }

        Map<String, Object> errorsMap = new HashMap<>();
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

        // Turnus and note are validated only when an application exists, so a client without one
        // can save personal data without them.
        Prihlaska prihlaska = Facade.getInstance().findPrihlaska(klientId);
        if (prihlaska != null) {
            TurnusId turnusId = validateItem(TurnusId.class, errorsMap);
            Poznamka poznamka = validateItem(Poznamka.class, errorsMap);

            // The map also holds any personal-data errors from above, so the application is
            // updated only when the client update below runs too.
            if (errorsMap.isEmpty()) {
                Facade.getInstance().updatePrihlaska(prihlaska.getKlientId(), turnusId,poznamka);
            }
        }
        if (errorsMap.isEmpty()) {
            Facade.getInstance().updateKlient(klientId, prijmeni, jmeno, narozeni, mejl, ulice, psc, mesto, telefon, indikace, kontraindikace);
            redirect("/klientcast/KlientHlavni.xhtml");
        } else {
            Page pageBean = createPageBean("/klientcast/EditFormular.xhtml");

            // Copies the request parameters into the map so the redisplayed form keeps what the
            // user typed.
            requestParamsToMap(errorsMap);
            pageBean.pushBean(errorsMap);
            forward(pageBean);
        }
    }

}

/*
 * Saves changes to an existing turnus: six fields are validated into one errorsMap, and only if
 * the map stays empty does the facade update the turnus and the user return to the turnus table.
 * Otherwise the edit page is rebuilt with the errors and the values that were sent.
 */
package cyvetro.akce.referentcast.turnus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.brilatra.SmpException;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.Datum;
import cyvetro.model.turnus.Cena;
import cyvetro.model.turnus.Kapacita;
import cyvetro.model.turnus.Lokalita;
import cyvetro.model.turnus.TurnusId;
import cyvetro.model.turnus.Zkratka;
import cyvetro.stranky.referentcast.turnus.EditTurnus;

public class EditTurnusAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        // Kontrola vstupnich parametru
        Map<String, Object> errorsMap = new HashMap<>();
        TurnusId turnusId = new TurnusId(getIntParameter("turnusId"));
        // Both dates share the type Datum, so the third argument picks which field is read; the
        // remaining items are found by type alone.
        Datum zacatek = validateItem(Datum.class, errorsMap, "zacatek");
        Datum konec = validateItem(Datum.class, errorsMap, "konec");
        Cena cena = validateItem(Cena.class, errorsMap);
        Lokalita lokalita = validateItem(Lokalita.class, errorsMap);
        Kapacita kapacita = validateItem(Kapacita.class, errorsMap);
        Zkratka zkratka = validateItem(Zkratka.class, errorsMap);
        if (errorsMap.isEmpty()) {
            // Data jsou v poradku - volam Facada.updateTurnus
            Facade.getInstance().updateTurnus(turnusId, zkratka, zacatek, konec, lokalita, cena, kapacita);
            redirect("/referentcast/turnus/TabTurnus.xhtml");
        } else {
            EditTurnus pageBean = (EditTurnus)createPageBean("/referentcast/turnus/EditTurnus.xhtml");
            requestParamsToMap(errorsMap);
            pageBean.pushBean(errorsMap);
            forward(pageBean);
        }
    }

}

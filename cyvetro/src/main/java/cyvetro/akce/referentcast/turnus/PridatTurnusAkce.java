/*
 * Creates a turnus from a form: the two Datum values, Cena, Lokalita, Kapacita and Zkratka are
 * each validated into one errorsMap. The facade adds the turnus only when the map is still empty,
 * after which the turnus table is shown. Otherwise the add page is rebuilt with the errors and the
 * submitted values.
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
import cyvetro.model.turnus.Zkratka;
import cyvetro.stranky.referentcast.turnus.AddTurnus;

public class PridatTurnusAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        // Kontrola vstupnich parametru
        Map<String, Object> errorsMap = new HashMap<>();
        Datum zacatek = validateItem(Datum.class, errorsMap, "zacatek");
        Datum konec = validateItem(Datum.class, errorsMap, "konec");
        Cena cena = validateItem(Cena.class, errorsMap);
        Lokalita lokalita = validateItem(Lokalita.class, errorsMap);
        Kapacita kapacita = validateItem(Kapacita.class, errorsMap);
        Zkratka zkratka = validateItem(Zkratka.class, errorsMap);
        // Every validateItem call runs before this check, so one submission can report errors for
        // several fields at once.
        if (errorsMap.isEmpty()) {
            // Vstupni parametry jsou v poradku - volam Facada.addTurnus
            Facade.getInstance().addTurnus(zacatek, konec, lokalita, cena, kapacita, zkratka);
            redirect("/referentcast/turnus/TabTurnus.xhtml");
        } else {
            AddTurnus addTurnusBean = (AddTurnus)createPageBean("/referentcast/turnus/AddTurnus.xhtml");
            requestParamsToMap(errorsMap);
            addTurnusBean.pushBean(errorsMap);
            forward(addTurnusBean);
        }
    }

}

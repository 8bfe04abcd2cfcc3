/*
 * Handles the add-user form. Each field is validated into its model type, with all failures
 * collected in one error map; then a reserved-username check, a password-confirmation check and a
 * uniqueness lookup run in turn. With no errors the user is stored through the facade and the
 * browser is redirected to the user table. Otherwise the form page is rebuilt with the errors and
 * the submitted values.
 */
package cyvetro.akce.referentcast.uzivatel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.brilatra.SmpException;

import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.Jmeno;
import cyvetro.model.Prijmeni;
import cyvetro.model.uzivatel.Heslo;
import cyvetro.model.uzivatel.RoleUzivatele;
import cyvetro.model.uzivatel.Username;
import cyvetro.model.uzivatel.Uzivatel;
import cyvetro.stranky.referentcast.uzivatel.AddUzivatel;

public class PridatUzivatelAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {

        Map<String, Object> errorsMap = new HashMap<>();

        Username username = validateItem(Username.class, errorsMap);
        // The coordinator's username is reserved, so it is rejected even though it passed
        // validation.
        if (username != null && username.equals(Uzivatel.KOORDINATOR.getUsername())) {
            errorsMap.put("errorUsername", "Username nesmí být \"korodinator\" ");
        }
        Prijmeni prijmeni = validateItem(Prijmeni.class, errorsMap);
        Jmeno jmeno = validateItem(Jmeno.class, errorsMap);
        RoleUzivatele roleUzivatele = validateItem(RoleUzivatele.class, errorsMap);
        Heslo heslo = validateItem(Heslo.class, errorsMap);
        Heslo overeni = validateItem(Heslo.class, errorsMap, "overeniHesla");
        if (heslo != null && !heslo.equals(overeni)) {
            errorsMap.put("errorOvereniHesla", "Nesouhlasí ověření hesla.");
        }
        // The lookup runs only once every field is valid, so username is not null when it is
        // passed to findUzivatel.
        if (errorsMap.isEmpty() && Facade.getInstance().findUzivatel(username) != null) {
            errorsMap.put("errorUsername", "Username je již použit.");
        }
        if (errorsMap.isEmpty()) {
            Facade.getInstance().addUzivatel(username, prijmeni, jmeno, roleUzivatele, heslo);
            redirect("/referentcast/uzivatel/TabUzivatel.xhtml");
        } else {
            AddUzivatel pageBean = (AddUzivatel) createPageBean("/referentcast/uzivatel/AddUzivatel.xhtml");
            requestParamsToMap(errorsMap);
            pageBean.pushBean(errorsMap);
            forward(pageBean);
        }
    }
}

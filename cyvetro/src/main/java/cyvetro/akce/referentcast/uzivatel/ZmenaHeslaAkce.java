/*
 * Changes the password of the user named in the request. The new password and its confirmation are
 * validated and compared; on success the password is saved through the facade and the browser is
 * redirected to the user table. On any error the password page is shown again with the errors and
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
import cyvetro.model.uzivatel.Heslo;
import cyvetro.model.uzivatel.Username;
import cyvetro.stranky.referentcast.uzivatel.ZmenaHesla;

public class ZmenaHeslaAkce extends AbstractCyvetroAkce {

    @Override
    public void execute() throws ServletException, IOException, SmpException {

        Map<String, Object> errorsMap = new HashMap<>();
         
        Username username = new Username(getParameter("username"));
        
        Heslo heslo = validateItem(Heslo.class, errorsMap);
       Heslo overeni = validateItem(Heslo.class, errorsMap, "overeniHesla");
       // Comparing only when the map is empty means both values passed validation before equals is
       // called on heslo.
       if (errorsMap.isEmpty() && !heslo.equals(overeni)) {
         errorsMap.put("errorOvereniHesla", "Nesouhlasí ověření hesla.");
       }
       if (errorsMap.isEmpty()) {
           Facade.getInstance().zmenitHeslo(username,heslo);
           redirect("/referentcast/uzivatel/TabUzivatel.xhtml");
       } else {
           ZmenaHesla page =  (ZmenaHesla) createPageBean("/referentcast/uzivatel/ZmenaHesla.xhtml");
                         requestParamsToMap(errorsMap);
           page.pushBean(errorsMap);
           forward(page);
       }
       
       
    }
}

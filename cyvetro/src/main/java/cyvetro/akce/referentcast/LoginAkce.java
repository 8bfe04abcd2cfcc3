/*
 * Handles the referent login form: it validates the username, hashes the submitted password with
 * Heslo.md5, and compares it either with the coordinator hash from Parametry or with the stored
 * hash of the user found through Facade. On success the user object is put into the session under
 * Uzivatel.USER and the browser is redirected to the main page. On any failure the error map is
 * forwarded back to the login form.
 */
package cyvetro.akce.referentcast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;

import cyvetro.Parametry;
import cyvetro.akce.AbstractCyvetroAkce;
import cyvetro.business.Facade;
import cyvetro.model.uzivatel.Heslo;
import cyvetro.model.uzivatel.Username;
import cyvetro.model.uzivatel.Uzivatel;

public class LoginAkce extends AbstractCyvetroAkce {

    /**
     * Returns true, and stores the user in the session, only when the stored MD5 string equals
     * passwMD5; user must not be null.
     */
    public boolean login(Uzivatel user, String passwMD5) throws SmpException {
        String hesloMD5 = user.getHeslo().getHesloMD5();
        if (hesloMD5.equals(passwMD5)) {
            getRequest().getSession().setAttribute(Uzivatel.USER, user);
            return true;
        }
        return false;
    }

    public void loginKoordinator() {
        getRequest().getSession().setAttribute(Uzivatel.USER, Uzivatel.KOORDINATOR);
    }

    @Override
    public void execute() throws ServletException, IOException, SmpException {
        Map<String, Object> errorsMap = new HashMap<String, Object>();
        Username username = validateItem(Username.class, errorsMap);
        String passwMD5 = Heslo.md5(getParameter("password"));
        if (errorsMap.isEmpty()) {
            // The coordinator account is matched before any user lookup and is checked against the
            // configured hash instead of a stored user.
            if (Uzivatel.KOORDINATOR.getUsername().equals(username)) {
                String coordinatorpasswordHash = Parametry.getInstance().getParameter("koordinatorHeslo");
                if (coordinatorpasswordHash.equals(passwMD5)) {
                    loginKoordinator();
                } else {
                    errorsMap.put("errorHeslo", "Chybné heslo.");
                }
            } else {
                Uzivatel user = Facade.getInstance().findUzivatel(username);
                if (user == null) {
                    errorsMap.put("errorUsername", "Neznámý uživatel.");
                }
                // The emptiness test keeps login from being called with the null user of an
                // unknown name.
                if (errorsMap.isEmpty() && !login(user, passwMD5)) {
                    errorsMap.put("errorHeslo", "Chybné heslo.");
                }
            }
        }
        if (errorsMap.isEmpty()) {
            redirect("/referentcast/ReferentHlavni.xhtml");
        } else {
            Page page = createPageBean("/referentcast/LoginForm.xhtml");
            requestParamsToMap(errorsMap);
            page.pushBean(errorsMap);
            forward(page);
        }
    }
}

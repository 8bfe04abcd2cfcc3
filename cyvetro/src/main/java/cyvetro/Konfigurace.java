/*
 * Adapts the framework's default configuration: the time element in the SMP namespace is rendered
 * as a date, pages are looked up in cyvetro.stranky, debug is off, and each resource is gated by
 * the user stored in the session.
 */
package cyvetro;

import javax.servlet.http.HttpServletRequest;

import org.brilatra.SmpException;
import org.brilatra.conf.DefaultConfiguration;
import org.brilatra.elements.ElementRenderer;

import cyvetro.elementy.DatumElement;
import cyvetro.model.uzivatel.Uzivatel;

/**
 *
 * Konfigurace aplikace
 */
public class Konfigurace extends DefaultConfiguration {

    @Override
    public ElementRenderer elementRenderer(String elementName,
            String elementNamespaceURI) {
        if ("time".equals(elementName) && 
                elementNamespaceURI.equals(SMP_NS)) {
            return DatumElement.getInstance();
        } 
        return super.elementRenderer(elementName, elementNamespaceURI);
    }

    public String pagesPackage() {
        return "cyvetro.stranky";
    }

    public boolean isDebug() {
        return false;
    }

    /**
     * Returning normally grants access and throwing SmpException denies it. The coordinator may
     * open anything. Index, the referent main page and the login form are open to all. Paths under
     * /klientcast pass because their branch is empty. Any other path needs some logged-in user, so
     * "/referentcast/Seznam" throws with no user and passes with one.
     */
    public void isAllowed(String resource, HttpServletRequest request) throws SmpException {
        Uzivatel uzivatel = (Uzivatel)request.getSession().getAttribute(Uzivatel.USER);
        if (uzivatel == Uzivatel.KOORDINATOR) {
            return;
        } else if (resource.startsWith("/Index")) {
            return;
        } else if (resource.startsWith("/referentcast/ReferentHlavni")) {
            return;
        } else if (resource.startsWith("/referentcast/LoginForm")) {
            return;
        } else if (resource.startsWith("/klientcast")) {
        } else if (uzivatel == null) {
            throw new SmpException("Stránka " + resource + " je přístupná jen přihlášeným uživatelům.");
        }
    }
}

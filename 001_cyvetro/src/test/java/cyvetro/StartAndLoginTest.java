package cyvetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartAndLoginTest {

    @Test
    void homePagesAndCoordinatorLoginAndLogout() throws Exception {
        WebClient web = new WebClient();
        assertTrue(web.get("/Index.xhtml").contains("/klientcast/KlientHlavni.xhtml"));
        assertEquals(200, web.status);

        String klient = web.get("/klientcast/KlientHlavni.xhtml");
        assertTrue(klient.contains("prihlasky@example.org"), klient);
        assertTrue(klient.contains("/klientcast/Obsazenost.xhtml"));

        String wrong = web.post("/cyvetro.akce.referentcast.LoginAkce.do", "username", "koordinator", "password", "spatne");
        assertTrue(wrong.contains("Chybné heslo."), wrong);
        assertTrue(wrong.contains("value=\"koordinator\""));
        assertFalse(web.get("/referentcast/ReferentHlavni.xhtml").contains("LogoutAkce"));

        String menu = web.post("/cyvetro.akce.referentcast.LoginAkce.do", "username", "koordinator", "password", "tabor2026");
        assertTrue(menu.contains("Přihlášen: koordinator"), menu);
        assertTrue(menu.contains("/referentcast/uzivatel/TabUzivatel.xhtml"));
        assertTrue(menu.contains("/cyvetro.akce.referentcast.LogoutAkce.do"));

        String out = web.get("/cyvetro.akce.referentcast.LogoutAkce.do");
        assertTrue(out.contains("/referentcast/LoginForm.xhtml"));
        assertFalse(out.contains("LogoutAkce"));
    }

    @Test
    void unknownUserIsRefused() throws Exception {
        String page = new WebClient().post("/cyvetro.akce.referentcast.LoginAkce.do", "username", "nikdo", "password", "x");
        assertTrue(page.contains("Neznámý uživatel."), page);
    }
}

/*
 * End-to-end tests that drive the running server through WebClient, which starts it on first use
 * and keeps one cookie session per instance. One test walks the public home pages, a refused staff
 * page, a wrong and then a right coordinator login, and a logout. Another checks that an unknown
 * username is refused. The third fires concurrent requests and requires every response to equal a
 * page fetched beforehand. Each step asserts on the response status or on text in the returned
 * HTML.
 */
package cyvetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

class StartAndLoginTest {

    @Test
    void homePagesAndCoordinatorLoginAndLogout() throws Exception {
        WebClient web = new WebClient();
        assertTrue(web.get("/Index.xhtml").contains("/klientcast/KlientHlavni.xhtml"));
        // status holds the last request's code, taken after any redirects the client followed.
        assertEquals(200, web.status);

        String klient = web.get("/klientcast/KlientHlavni.xhtml");
        assertTrue(klient.contains("prihlasky@example.org"), klient);
        assertTrue(klient.contains("/klientcast/Obsazenost.xhtml"));

        // Before any login, a staff page fails with status 500, so only the status is checked.
        web.get("/referentcast/klient/TabKlient.xhtml");
        assertEquals(500, web.status);

        String wrong = web.post("/cyvetro.akce.referentcast.LoginAkce.do", "username", "koordinator", "password", "spatne");
        assertTrue(wrong.contains("Chybné heslo."), wrong);
        // The refused form comes back with the typed username filled in.
        assertTrue(wrong.contains("value=\"koordinator\""));
        // After the failed login, the session shows no logout link on the staff home page.
        assertFalse(web.get("/referentcast/ReferentHlavni.xhtml").contains("LogoutAkce"));

        String menu = web.post("/cyvetro.akce.referentcast.LoginAkce.do", "username", "koordinator", "password", "tabor2026");
        assertTrue(menu.contains("Přihlášen: koordinator"), menu);
        assertTrue(menu.contains("/referentcast/uzivatel/TabUzivatel.xhtml"));
        assertTrue(menu.contains("/cyvetro.akce.referentcast.LogoutAkce.do"));

        // Logout returns a page that links to the login form, and the same session then gets 500
        // again on a staff page.
        String out = web.get("/cyvetro.akce.referentcast.LogoutAkce.do");
        assertTrue(out.contains("/referentcast/LoginForm.xhtml"));
        assertFalse(out.contains("LogoutAkce"));
        web.get("/referentcast/uzivatel/TabUzivatel.xhtml");
        assertEquals(500, web.status);
    }

    @Test
    void unknownUserIsRefused() throws Exception {
        String page = new WebClient().post("/cyvetro.akce.referentcast.LoginAkce.do", "username", "nikdo", "password", "x");
        assertTrue(page.contains("Neznámý uživatel."), page);
    }

    /** The server lets one request at a time through the one Facade, so a burst gets 60 equal pages. */
    @Test
    void burstOfRequestsAllGetTheSamePage() throws Exception {
        WebClient web = WebClient.koordinator();
        // Two seed clients apply to two new turnuses of capacity 20, so both pages in the burst
        // have rows to render.
        for (String[] p : new String[][] {{"I8B1", "klient76", "Králíčková"}, {"I8B2", "klient77", "Sovová"}}) {
            web.post("/cyvetro.akce.klientcast.EvidovanyKlientFormularAkce.do", "klientId", p[1], "prijmeni", p[2],
                    "turnusId", web.pridatTurnus(p[0], "20"), "poznamka", "");
        }
        // Shares the coordinator's CookieManager, so the burst carries the logged-in session; this
        // client uses HTTP/1.1 and does not follow redirects.
        HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).cookieHandler(web.cookies).build();
        for (String path : new String[] {"/klientcast/Obsazenost.xhtml", "/referentcast/klient/TabKlient.xhtml"}) {
            // Reference body fetched once; each of the 60 concurrent responses must match it
            // exactly.
            String page = web.get(path);
            HttpRequest request = HttpRequest.newBuilder(URI.create(WebClient.baseUrl() + path)).build();
            List<CompletableFuture<HttpResponse<String>>> burst = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                burst.add(client.sendAsync(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)));
            }
            // Joins the futures in order; get() blocks until each response arrives and rethrows
            // any failure.
            for (CompletableFuture<HttpResponse<String>> response : burst) {
                assertEquals(200, response.get().statusCode(), path);
                assertEquals(page, response.get().body());
            }
        }
    }
}

package cyvetro;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

/**
 * Test helper: starts the real server once per JVM (free port, in-memory Derby) and browses it
 * like a user, with its own session cookie and following redirects.
 */
public class WebClient {

    private static String baseUrl;

    /** The session cookie, for other clients that browse as this one. */
    final CookieManager cookies = new CookieManager();

    private final HttpClient client = HttpClient.newBuilder()
            .cookieHandler(cookies)
            .followRedirects(HttpClient.Redirect.NORMAL)
            .build();

    /** HTTP status of the last request. */
    public int status;

    public static synchronized String baseUrl() throws Exception {
        if (baseUrl == null) {
            Server server = JettyWrapper.start(0, "memory:cyvetro-test");
            baseUrl = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        }
        return baseUrl;
    }

    /** A client logged in as the coordinator. */
    public static WebClient koordinator() throws Exception {
        WebClient web = new WebClient();
        web.post("/cyvetro.akce.referentcast.LoginAkce.do", "username", "koordinator", "password", "tabor2026");
        return web;
    }

    /**
     * Adds a turnus (1.7.2026 to 14.7.2026, cena 4000, lokalita the same as zkratka) as this
     * client, a logged-in coordinator, and returns its id read off the turnus table.
     */
    public String pridatTurnus(String zkratka, String kapacita) throws Exception {
        String tab = post("/cyvetro.akce.referentcast.turnus.PridatTurnusAkce.do", "zacatek", "1.7.2026",
                "konec", "14.7.2026", "cena", "4000", "lokalita", zkratka, "kapacita", kapacita, "zkratka", zkratka);
        Matcher m = Pattern.compile("<td>" + zkratka + "</td>.*?EditTurnus\\.xhtml\\?turnusId=(\\d+)", Pattern.DOTALL).matcher(tab);
        if (!m.find()) {
            throw new AssertionError("turnus " + zkratka + " not listed: " + tab);
        }
        return m.group(1);
    }

    public String get(String path) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(baseUrl() + path)).GET());
    }

    /** Posts the form fields given as name, value, name, value, ... */
    public String post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        return send(HttpRequest.newBuilder(URI.create(baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())));
    }

    private String send(HttpRequest.Builder request) throws Exception {
        HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        status = response.statusCode();
        return response.body();
    }
}

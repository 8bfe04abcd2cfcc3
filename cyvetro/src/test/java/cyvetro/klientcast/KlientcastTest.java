/*
 * Tests the client-facing forms, each from its own WebClient session: a new client applying, a
 * registered client applying, the refusal messages for bad or conflicting input, finding and
 * correcting one's own record, and the occupancy table. Each test first has the coordinator add
 * its own turnus under a unique zkratka. The server and its in-memory database are shared across
 * the JVM, and nothing is cleaned up. Client ids likewise carry a per-test prefix so tests cannot
 * collide.
 */
package cyvetro.klientcast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import cyvetro.WebClient;

/** Client part: new client, registered client applies, find and correct, occupancy. */
class KlientcastTest {

    /**
     * Client-part action endpoints; each post returns the page the server ends on after redirects.
     */
    private static final String NOVY = "/cyvetro.akce.klientcast.NovyKlientFormularAkce.do";
    private static final String EVIDOVANY = "/cyvetro.akce.klientcast.EvidovanyKlientFormularAkce.do";
    private static final String VYHLEDAT = "/cyvetro.akce.klientcast.VyhledatFormularAkce.do";

    /**
     * Posts a full new-client form from a fresh, anonymous session. Only klientId, prijmeni, psc
     * and turnusId vary, so callers can make the surname or postcode invalid while every other
     * field stays valid.
     */
    private static String novyKlient(String klientId, String prijmeni, String psc, String turnusId) throws Exception {
        return new WebClient().post(NOVY, "klientId", klientId, "prijmeni", prijmeni, "jmeno", "Eva",
                "narozeni", "3.4.2015", "mejl", "eva@example.org", "ulice", "Lipová 3", "psc", psc, "mesto", "Brno",
                "telefon", "777111222", "indikace", "ASTMA", "kontraindikace", "DIETA", "turnusId", turnusId,
                "poznamka", "bez mléka");
    }

    @Test
    void novyKlientSePrihlasiAVidiSvojeId() throws Exception {
        String turnus = WebClient.koordinator().pridatTurnus("I3NOVY", "10");
        // The client home page must link to the new-client form.
        assertTrue(new WebClient().get("/klientcast/KlientHlavni.xhtml").contains("/klientcast/NovyKlientFormular.xhtml"));
        String page = novyKlient("i3novy01", "Malá", "12345", turnus);
        // The success page shows the chosen klientId in bold.
        assertTrue(page.contains("<strong>i3novy01</strong>"), page);
    }

    @Test
    void novyKlientSChybamiAObsazenymId() throws Exception {
        String turnus = WebClient.koordinator().pridatTurnus("I3CHYBY", "10");
        // An empty surname and a letter in the postcode are reported together, so validation
        // collects every error rather than stopping at the first.
        String page = novyKlient("i3chyby01", "", "12a45", turnus);
        assertTrue(page.contains("Prosím vyplňte příjmení.") && page.contains("Chybný formát PSČ."), page);
        // The rejected form keeps every entered value, including the invalid postcode and the
        // selected turnus and kontraindikace options.
        assertTrue(page.contains("value=\"i3chyby01\"") && page.contains("value=\"12a45\"") && page.contains("value=\"Lipová 3\""), page);
        assertTrue(page.contains("<option value=\"" + turnus + "\" selected=\"selected\">"), page);
        assertTrue(page.contains("<option value=\"DIETA\" selected=\"selected\">"), page);

        // klient5 is a seed client, so its id counts as taken even when the rest of the data is
        // valid.
        page = novyKlient("klient5", "Malá", "12345", turnus);
        assertTrue(page.contains("Zadaný ID kód byl již použit, zvolte jiný kód."), page);
    }

    @Test
    void evidovanyKlientSePrihlasi() throws Exception {
        String turnus = WebClient.koordinator().pridatTurnus("I3EVID", "10");
        // A registered client applies with only id, surname, turnus and note.
        String page = new WebClient().post(EVIDOVANY, "klientId", "klient87", "prijmeni", "Dvořáčková",
                "turnusId", turnus, "poznamka", "");
        assertTrue(page.contains("<strong>klient87</strong>"), page);
    }

    @Test
    void neznamyKlientNesouhlasiciPrijmeniAJizPrihlaseny() throws Exception {
        String turnus = WebClient.koordinator().pridatTurnus("I3ODMIT", "10");
        // Registers i3odmit01 first, so the later posts can hit the surname mismatch and the
        // already-applied case.
        novyKlient("i3odmit01", "Malá", "12345", turnus);
        WebClient web = new WebClient();
        // The refusals are checked in this order: unknown id, id with the wrong surname, then a
        // client who has already applied.
        String page = web.post(EVIDOVANY, "klientId", "i3nikdo99", "prijmeni", "Malá", "turnusId", turnus, "poznamka", "");
        assertTrue(page.contains("Klient není evidován.") && page.contains("value=\"i3nikdo99\""), page);
        page = web.post(EVIDOVANY, "klientId", "i3odmit01", "prijmeni", "Velká", "turnusId", turnus, "poznamka", "");
        assertTrue(page.contains("Evidenční číslo nesouhlasí s příjmením."), page);
        page = web.post(EVIDOVANY, "klientId", "i3odmit01", "prijmeni", "Malá", "turnusId", turnus, "poznamka", "");
        assertTrue(page.contains("Klient je již přihlášen."), page);

        // The search form gives the same first two refusals and keeps the entered surname.
        page = web.post(VYHLEDAT, "klientId", "i3nikdo99", "prijmeni", "Malá");
        assertTrue(page.contains("Klient není evidován.") && page.contains("value=\"Malá\""), page);
        page = web.post(VYHLEDAT, "klientId", "i3odmit01", "prijmeni", "Velká");
        assertTrue(page.contains("Evidenční číslo nesouhlasí s příjmením."), page);
    }

    @Test
    void klientNajdeAOpraviUliciATurnus() throws Exception {
        String prvni = WebClient.koordinator().pridatTurnus("I3OPR1", "10");
        // Two turnuses, so the correction can move the client from the first to the second.
        String druhy = WebClient.koordinator().pridatTurnus("I3OPR2", "10");
        novyKlient("i3oprava1", "Malá", "12345", prvni);
        WebClient web = new WebClient();
        // The found record opens as an edit form prefilled with the street, the note and the
        // current turnus; web is the session that searched.
        String page = web.post(VYHLEDAT, "klientId", "i3oprava1", "prijmeni", "Malá");
        assertTrue(page.contains("value=\"Lipová 3\"") && page.contains("bez mléka</textarea>"), page);
        assertTrue(page.contains("<option value=\"" + prvni + "\" selected=\"selected\">"), page);

        // Index 11 holds the ulice value and index 13 the psc value; the four-digit postcode makes
        // the first save fail.
        String[] oprava = {"klientId", "i3oprava1", "prijmeni", "Malá", "jmeno", "Eva", "narozeni", "3.4.2015",
            "mejl", "eva@example.org", "ulice", "Javorová 9", "psc", "1234", "mesto", "Brno", "telefon", "777111222",
            "indikace", "ASTMA", "kontraindikace", "DIETA", "turnusId", druhy, "poznamka", "bez mléka"};
        page = web.post("/cyvetro.akce.klientcast.EditFormularAkce.do", oprava);
        assertTrue(page.contains("Chybný formát PSČ.") && page.contains("value=\"Javorová 9\""), page);

        // With a valid postcode the save succeeds and returns a page linking to the search form; a
        // new search shows the new street and turnus.
        oprava[13] = "12345";
        page = web.post("/cyvetro.akce.klientcast.EditFormularAkce.do", oprava);
        assertTrue(page.contains("/klientcast/VyhledatFormular.xhtml"), page);
        page = web.post(VYHLEDAT, "klientId", "i3oprava1", "prijmeni", "Malá");
        assertTrue(page.contains("value=\"Javorová 9\""), page);
        assertTrue(page.contains("<option value=\"" + druhy + "\" selected=\"selected\">"), page);

        // A fresh session that never searched gets 500 on the edit page. Its post leaves the
        // street unchanged, so editing is tied to the session that found the client.
        WebClient cizi = new WebClient();
        cizi.get("/klientcast/EditFormular.xhtml?klientId=i3oprava1");
        assertEquals(500, cizi.status);
        oprava[11] = "Cizí 1";
        cizi.post("/cyvetro.akce.klientcast.EditFormularAkce.do", oprava);
        page = web.post(VYHLEDAT, "klientId", "i3oprava1", "prijmeni", "Malá");
        assertTrue(page.contains("value=\"Javorová 9\""), page);
    }

    @Test
    void obsazenostPoctitaNovePrihlasky() throws Exception {
        // Capacity 5 with two new applications gives a row reading 5, then 2, then 3, since 5 − 2
        // = 3.
        String turnus = WebClient.koordinator().pridatTurnus("I3OBS", "5");
        novyKlient("i3obs0001", "Malá", "12345", turnus);
        novyKlient("i3obs0002", "Malá", "12345", turnus);
        String page = new WebClient().get("/klientcast/Obsazenost.xhtml");
        assertTrue(page.contains("<td>I3OBS</td><td>1.7.2026</td><td>14.7.2026</td><td>I3OBS</td><td>4000</td><td>5</td><td>2</td><td>3</td>"), page);
    }
}

/*
 * Tests the coordinator's user, client and escort screens over live HTTP. User tests add an
 * account, log in, change the password, delete the account and check the form refusals. Client
 * tests cover paging by thirty with filter and sort, the add, view, edit and delete cycle, and
 * refused deletion of a client with an application. Escort tests cover adding, filtered lookup,
 * editing, deleting and validation. Helpers fill each form with fixed valid values, so a test
 * varies only the fields it checks.
 */
package cyvetro.referentcast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import cyvetro.WebClient;

/** The coordinator's screens for users, clients and escorts. */
class UzivatelKlientDoprovodTest {

    /**
     * Prefix of staff action URLs; the caller appends the package-qualified action name ending in
     * .do.
     */
    private static final String AKCE = "/cyvetro.akce.referentcast.";

    /**
     * Always uses role LEKAR and sends heslo and overeni as the two password fields, so different
     * values exercise the mismatch check.
     */
    private static String pridatUzivatele(WebClient web, String username, String heslo, String overeni) throws Exception {
        return web.post(AKCE + "uzivatel.PridatUzivatelAkce.do", "username", username, "prijmeni", "Nováková",
                "jmeno", "Eva", "roleUzivatele", "LEKAR", "heslo", heslo, "overeniHesla", overeni);
    }

    /**
     * Logs in from a fresh session and returns the resulting page, testing the stored credentials
     * apart from the coordinator's session.
     */
    private static String prihlasit(String username, String heslo) throws Exception {
        return new WebClient().post(AKCE + "LoginAkce.do", "username", username, "password", heslo);
    }

    @Test
    void userIsAddedLogsInGetsNewPasswordAndIsDeleted() throws Exception {
        WebClient web = WebClient.koordinator();
        String tab = pridatUzivatele(web, "i4eva", "tajne", "tajne");
        // The table labels role LEKAR as lékař.
        assertTrue(tab.contains("<td>i4eva</td>") && tab.contains("<td>lékař</td>"), tab);
        assertTrue(prihlasit("i4eva", "tajne").contains("Přihlášen: i4eva"));

        assertTrue(web.get("/referentcast/uzivatel/ZmenaHesla.xhtml?username=i4eva").contains("value=\"i4eva\""));
        // After the change the old password gets the wrong-password message, and the new one logs
        // in.
        web.post(AKCE + "uzivatel.ZmenaHeslaAkce.do", "username", "i4eva", "heslo", "nove", "overeniHesla", "nove");
        assertTrue(prihlasit("i4eva", "tajne").contains("Chybné heslo."));
        assertTrue(prihlasit("i4eva", "nove").contains("Přihlášen: i4eva"));

        // Deletion is a GET on the action; the returned table lacks the user, and its login then
        // reports an unknown user.
        assertFalse(web.get(AKCE + "uzivatel.SmazUzivatelAkce.do?username=i4eva").contains("i4eva"));
        assertTrue(prihlasit("i4eva", "nove").contains("Neznámý uživatel."));
    }

    @Test
    void userFormsRefuseBadInput() throws Exception {
        WebClient web = WebClient.koordinator();
        // A mismatched confirmation is refused, the fields and selected role are kept, and no user
        // is created.
        String page = pridatUzivatele(web, "i4jan", "tajne", "jine");
        assertTrue(page.contains("Nesouhlasí ověření hesla."), page);
        assertTrue(page.contains("value=\"i4jan\"") && page.contains("value=\"Nováková\""));
        assertTrue(page.contains("<option value=\"LEKAR\" selected=\"selected\">"));
        assertTrue(prihlasit("i4jan", "tajne").contains("Neznámý uživatel."));

        // The coordinator's own username gets a separate message from the duplicate check below.
        assertTrue(pridatUzivatele(web, "koordinator", "a", "a").contains("Username nesmí být"));
        pridatUzivatele(web, "i4dup", "a", "a");
        assertTrue(pridatUzivatele(web, "i4dup", "b", "b").contains("Username je již použit."));

        // A mismatched password change is refused, and the old password keeps working.
        page = web.post(AKCE + "uzivatel.ZmenaHeslaAkce.do", "username", "i4dup", "heslo", "x", "overeniHesla", "y");
        assertTrue(page.contains("Nesouhlasí ověření hesla.") && page.contains("value=\"i4dup\""), page);
        assertTrue(prihlasit("i4dup", "a").contains("Přihlášen: i4dup"));
    }

    @Test
    void clientsPageByThirtyFilterAndSort() throws Exception {
        WebClient web = WebClient.koordinator();
        // The first page lists klient1 to klient30; the >…< delimiters stop klient1 from matching
        // klient10.
        String page = web.get("/referentcast/klient/TabKlient.xhtml");
        assertTrue(page.contains(">klient1<") && page.contains(">klient30<") && !page.contains(">klient31<"), page);
        // Next adds 30 to fromIndex: 0 gives klient31 to klient60 and a link with 30, and 60 gives
        // rows from klient91; Prev subtracts 30, so 30 gives klient1 onward.
        page = web.get(AKCE + "NextKlientAkce.do?fromIndex=0");
        assertTrue(page.contains(">klient31<") && page.contains(">klient60<") && !page.contains(">klient30<"), page);
        assertTrue(page.contains("NextKlientAkce.do?fromIndex=30"));
        page = web.get(AKCE + "NextKlientAkce.do?fromIndex=60");
        assertTrue(page.contains(">klient91<") && page.contains(">klient100<") && !page.contains(">klient90<"));
        page = web.get(AKCE + "PrevKlientAkce.do?fromIndex=30");
        assertTrue(page.contains(">klient1<") && !page.contains(">klient31<"));

        // The id filter klient7 keeps klient7 but drops klient1; an id with no match shows the
        // empty-filter message.
        page = web.get("/referentcast/klient/TabKlient.xhtml?filtrId=klient7");
        assertTrue(page.contains(">klient7<") && !page.contains(">klient1<"));
        assertTrue(web.get("/referentcast/klient/TabKlient.xhtml?filtrId=i4nikdo").contains("Filtru neodpovídá žádný klient."));

        // Seed clients named Nov...: Nová (klient70, 1997) ... Nováková (klient10, 2005).
        String nov = "/referentcast/klient/TabKlient.xhtml?filtrPrijmeni=Nov&by=";
        // The surname filter Nov keeps Novák and drops the rest, and each Dwn sort reverses the
        // relative order that its Up sort gives.
        page = web.get(nov + "prijmeniUp");
        assertTrue(page.contains(">Novák<") && !page.contains(">Adámková<"));
        assertTrue(page.indexOf(">klient70<") < page.indexOf(">klient10<"));
        page = web.get(nov + "prijmeniDwn");
        assertTrue(page.indexOf(">klient70<") > page.indexOf(">klient10<"));
        page = web.get(nov + "narozenUp");
        assertTrue(page.indexOf(">klient70<") < page.indexOf(">klient1<"));
        page = web.get(nov + "narozenDwn");
        assertTrue(page.indexOf(">klient70<") > page.indexOf(">klient1<"));

        // "Další >>" keeps the sort order and the filter.
        page = web.get("/referentcast/klient/TabKlient.xhtml?by=prijmeniUp");
        // prijmeni reads the surname cell of each listed row.
        List<String> prvni = prijmeni(page);
        List<String> druha = dalsi(web, page);
        // Czech collation checks that the next page is itself sorted and that its first surname
        // does not precede the 30th one of the first page.
        Collator cs = Collator.getInstance(new Locale("cs"));
        assertEquals(druha.stream().sorted(cs).toList(), druha);
        assertTrue(cs.compare(prvni.get(29), druha.get(0)) <= 0, druha.toString());
        // A non-empty next page here needs more than 30 surnames containing ov.
        druha = dalsi(web, web.get("/referentcast/klient/TabKlient.xhtml?filtrPrijmeni=ov"));
        assertTrue(!druha.isEmpty() && druha.stream().allMatch(p -> p.contains("ov")), druha.toString());
    }

    /** The surnames the clients table lists, in order. */
    private static List<String> prijmeni(String page) {
        List<String> prijmeni = new ArrayList<>();
        // Matches each row's first two td cells, allowing whitespace between tags, and captures
        // the second; cell text must contain no tags.
        Matcher m = Pattern.compile("<tr>\\s*<td>[^<]*</td>\\s*<td>([^<]*)</td>").matcher(page);
        while (m.find()) {
            prijmeni.add(m.group(1));
        }
        return prijmeni;
    }

    /** Follows the clients table's "Další >>" link and returns the surnames of that page. */
    private static List<String> dalsi(WebClient web, String page) throws Exception {
        // Takes the first NextKlientAkce href and turns &amp; back into & before requesting it.
        Matcher link = Pattern.compile("href=\"([^\"]*NextKlientAkce[^\"]*)\"").matcher(page);
        assertTrue(link.find(), page);
        return prijmeni(web.get(link.group(1).replace("&amp;", "&")));
    }

    /**
     * Adds a client with fixed valid details; only klientId, surname and postcode vary per call.
     */
    private static String pridatKlienta(WebClient web, String klientId, String prijmeni, String psc) throws Exception {
        return web.post(AKCE + "klient.PridatKlientAkce.do", "klientId", klientId, "prijmeni", prijmeni, "jmeno", "Jan",
                "narozeni", "3.4.2015", "mejl", "jan@example.org", "ulice", "Dlouhá 5", "psc", psc, "mesto", "Praha",
                "telefon", "123456789", "indikace", "ASTMA", "kontraindikace", "DIETA");
    }

    @Test
    void clientIsAddedViewedEditedAndDeleted() throws Exception {
        WebClient web = WebClient.koordinator();
        pridatKlienta(web, "i4klient1", "Čtvrtý", "12000");
        String page = web.get("/referentcast/klient/ViewKlient.xhtml?klientId=i4klient1");
        // The view shows astma for indikace ASTMA; after the edit it shows jiné onemocnění for
        // JINE.
        assertTrue(page.contains("Čtvrtý") && page.contains("3.4.2015") && page.contains("astma"), page);

        page = web.get("/referentcast/klient/EditKlient.xhtml?klientId=i4klient1");
        assertTrue(page.contains("value=\"Čtvrtý\"") && page.contains("<option value=\"DIETA\" selected=\"selected\">"), page);
        // The edit's own result is ignored; the next view page proves the change.
        web.post(AKCE + "klient.EditKlientAkce.do", "klientId", "i4klient1", "prijmeni", "Pátý", "jmeno", "Jana",
                "narozeni", "3.4.2015", "mejl", "j@example.org", "ulice", "Dlouhá 5", "psc", "60200", "mesto", "Brno",
                "telefon", "123456789", "indikace", "JINE", "kontraindikace", "DIETA");
        page = web.get("/referentcast/klient/ViewKlient.xhtml?klientId=i4klient1");
        assertTrue(page.contains("Pátý") && page.contains("Brno") && page.contains("jiné onemocnění"), page);

        assertTrue(web.get("/referentcast/klient/DeleteKlient.xhtml?klientId=i4klient1").contains("Pátý Jana"));
        web.post(AKCE + "klient.SmazKlientAkce.do", "klientId", "i4klient1");
        // After deletion the id filter finds nothing.
        assertTrue(web.get("/referentcast/klient/TabKlient.xhtml?filtrId=i4klient1").contains("Filtru neodpovídá žádný klient."));
    }

    @Test
    void clientFormsRefuseBadInputAndDeleteOfAppliedClient() throws Exception {
        WebClient web = WebClient.koordinator();
        // A three-character id and an empty surname give both errors; the id message states a
        // minimum of 6.
        String page = pridatKlienta(web, "i4k", "", "12000");
        assertTrue(page.contains("ID kód musí mít minimálně 6 znaků.") && page.contains("Prosím vyplňte příjmení."), page);
        assertTrue(page.contains("value=\"i4k\"") && page.contains("<option value=\"ASTMA\" selected=\"selected\">"));
        pridatKlienta(web, "i4klient2", "Sedmý", "12000");
        // A reused id is refused even with a different surname.
        assertTrue(pridatKlienta(web, "i4klient2", "Osmý", "12000").contains("Zadaný ID kód byl již použit"));

        // An empty e-mail is refused on edit, and the entered surname is kept.
        page = web.post(AKCE + "klient.EditKlientAkce.do", "klientId", "i4klient2", "prijmeni", "Devátý", "jmeno", "Jan",
                "narozeni", "3.4.2015", "mejl", "", "ulice", "Dlouhá 5", "psc", "12000", "mesto", "Praha",
                "telefon", "123456789", "indikace", "ASTMA", "kontraindikace", "DIETA");
        assertTrue(page.contains("Prosím vyplňte e-mail.") && page.contains("value=\"Devátý\""), page);

        // After i4klient2 applies to a new turnus, its deletion is refused and the client stays
        // listed.
        String turnusId = web.pridatTurnus("i4T", "30");
        new WebClient().post("/cyvetro.akce.klientcast.EvidovanyKlientFormularAkce.do", "klientId", "i4klient2",
                "prijmeni", "Sedmý", "turnusId", turnusId, "poznamka", "");
        page = web.post(AKCE + "klient.SmazKlientAkce.do", "klientId", "i4klient2");
        assertTrue(page.contains("Klient má podanou přihlášku."), page);
        assertTrue(web.get("/referentcast/klient/TabKlient.xhtml?filtrId=i4klient2").contains(">i4klient2<"));
    }

    /**
     * Adds an escort with a fixed surname; the birth date is sent under the field name Narozeni.
     */
    private static String pridatDoprovod(WebClient web, String jmeno, String narozeni) throws Exception {
        return web.post(AKCE + "doprovod.PridatDoprovodAkce.do", "prijmeni", "Průvodcová4", "jmeno", jmeno,
                "Narozeni", narozeni, "mejl", "d@example.org", "ulice", "U lesa 1", "psc", "12000", "mesto", "Praha",
                "telefon", "987654321");
    }

    @Test
    void escortIsAddedFoundEditedAndDeleted() throws Exception {
        WebClient web = WebClient.koordinator();
        pridatDoprovod(web, "Irena", "5.6.1980");
        // The surname is URL-encoded because it contains non-ASCII letters.
        String page = web.get("/referentcast/doprovod/TabDoprovod.xhtml?filtrJmeno=Irena&filtrPrijmeni="
                + URLEncoder.encode("Průvodcová4", StandardCharsets.UTF_8));
        assertTrue(page.contains("<td>Irena</td>") && page.contains("<td>5.6.1980</td>"), page);
        // Takes the escort id from its edit link; the DOTALL pattern spans the whole page and
        // keeps only the captured digits.
        String id = page.replaceAll("(?s).*EditDoprovod.xhtml\\?doprovodId=(\\d+).*", "$1");
        assertTrue(web.get("/referentcast/doprovod/TabDoprovod.xhtml?filtrId=" + id).contains("<td>Irena</td>"));

        // The edit form carries no birth date, and afterwards the edit page still shows the
        // original one.
        web.post(AKCE + "doprovod.EditDoprovodAkce.do", "doprovodId", id, "prijmeni", "Průvodcová4", "jmeno", "Irena",
                "mejl", "i@example.org", "ulice", "U lesa 2", "psc", "60200", "mesto", "Brno", "telefon", "987654321");
        page = web.get("/referentcast/doprovod/EditDoprovod.xhtml?doprovodId=" + id);
        assertTrue(page.contains("value=\"Brno\"") && page.contains("5.6.1980"), page);

        // Deletion is confirmed by name, and after it the id filter finds nothing.
        assertTrue(web.get("/referentcast/doprovod/DeleteDoprovod.xhtml?doprovodId=" + id).contains("Průvodcová4 Irena"));
        web.post(AKCE + "doprovod.SmazDoprovodAkce.do", "doprovodId", id);
        assertTrue(web.get("/referentcast/doprovod/TabDoprovod.xhtml?filtrId=" + id).contains("Filtru neodpovídá žádný doprovod."));
    }

    @Test
    void escortFormsRefuseBadInput() throws Exception {
        WebClient web = WebClient.koordinator();
        // An empty first name and a non-date birth value are both refused, and the entered values
        // are kept.
        String page = pridatDoprovod(web, "", "abc");
        assertTrue(page.contains("Prosím vyplňte jméno.") && page.contains("Prosím vyplňte datum"), page);
        assertTrue(page.contains("value=\"abc\"") && page.contains("value=\"Průvodcová4\""));
        // A non-numeric id filter gets its own message rather than an empty result.
        assertTrue(web.get("/referentcast/doprovod/TabDoprovod.xhtml?filtrId=abc").contains("Neplatné ID."));

        // A bad postcode on edit is refused with an ordinary 200 page that keeps the entered
        // surname.
        page = web.post(AKCE + "doprovod.EditDoprovodAkce.do", "doprovodId", "1", "prijmeni", "Jiná4", "jmeno", "Eva",
                "mejl", "e@example.org", "ulice", "U lesa 2", "psc", "abc", "mesto", "Brno", "telefon", "987654321");
        assertTrue(page.contains("Chybný formát PSČ.") && page.contains("value=\"Jiná4\""), page);
        assertEquals(200, web.status);
    }
}

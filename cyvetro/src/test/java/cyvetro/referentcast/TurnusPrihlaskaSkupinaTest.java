/*
 * Each test logs in as the coordinator, creates turnuses with unique zkratky and lets seed clients
 * apply through the public form. It then drives staff actions and checks the HTML they return.
 * Turnus tests cover validation, editing, the client list and refused deletion. Application tests
 * cover filtering, sorting, editing, state changes, approval and placement. The group test covers
 * escort lookup, the age limit, membership and the deletion rule. No data is removed between
 * tests, so each one relies on names no other test uses.
 */
package cyvetro.referentcast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import cyvetro.WebClient;

/** Staff part: turnuses, applications, approval and placing, groups (seed clients klient61..klient75). */
class TurnusPrihlaskaSkupinaTest {

    /**
     * Prefix of staff action URLs; the caller appends the package-qualified action name ending in
     * .do.
     */
    private static final String AKCE = "/cyvetro.akce.referentcast.";

    /** A registered seed client applies through the client part. */
    private static void apply(String klientId, String prijmeni, String turnusId) throws Exception {
        // Uses a fresh session, so the coordinator's session is untouched; the note "od " plus the
        // id is what later table rows assert on.
        new WebClient().post("/cyvetro.akce.klientcast.EvidovanyKlientFormularAkce.do",
                "klientId", klientId, "prijmeni", prijmeni, "turnusId", turnusId, "poznamka", "od " + klientId);
    }

    @Test
    void turnusIsAddedEditedListedAndRefusedDeletionWhileUsed() throws Exception {
        WebClient web = WebClient.koordinator();
        // Two unparseable dates and a zkratka of a single space, which counts as empty.
        String bad = web.post(AKCE + "turnus.PridatTurnusAkce.do", "zacatek", "abc", "konec", "1.x.2026",
                "cena", "5000", "lokalita", "Jizerky", "kapacita", "30", "zkratka", " ");
        assertTrue(bad.contains("Prosím vyplňte zkratku."), bad);
        // Splitting on the date message yields 3 parts only when the message appears exactly
        // twice, once per bad date.
        assertEquals(3, bad.split("Prosím vyplňte datum ve formátu").length, bad);
        // Valid fields survive the refusal.
        assertTrue(bad.contains("value=\"Jizerky\""));

        String id = web.pridatTurnus("I5T1", "30");
        // The edit page is prefilled with the start date that pridatTurnus used.
        assertTrue(web.get("/referentcast/turnus/EditTurnus.xhtml?turnusId=" + id).contains("value=\"1.7.2026\""));
        // A negative price and an unparseable end date are reported together.
        String badEdit = web.post(AKCE + "turnus.EditTurnusAkce.do", "turnusId", id, "zacatek", "2.7.2026", "konec", "x",
                "cena", "-1", "lokalita", "Tatry", "kapacita", "30", "zkratka", "I5T1");
        assertTrue(badEdit.contains("Neplatná cena.") && badEdit.contains("Prosím vyplňte datum"), badEdit);
        // A successful edit returns the turnus table, with every changed field in the row,
        // including the new zkratka.
        String tab = web.post(AKCE + "turnus.EditTurnusAkce.do", "turnusId", id, "zacatek", "2.7.2026", "konec", "16.7.2026",
                "cena", "5500", "lokalita", "Tatry", "kapacita", "25", "zkratka", "I5T1E");
        assertTrue(tab.contains("<td>I5T1E</td><td>2.7.2026</td><td>16.7.2026</td><td>Tatry</td><td>5500</td><td>25</td><td>25</td>"), tab);

        // One application lowers the free capacity on the turnus's client list from 25 to 24.
        apply("klient73", "Picek", id);
        String klienti = web.get("/referentcast/turnus/KlientiTurnusu.xhtml?turnusId=" + id);
        assertTrue(klienti.contains("<td>klient73</td><td>Picek</td><td>Gustav</td>"), klienti);
        assertTrue(klienti.contains("volná kapacita 24"), klienti);

        // Deletion is refused while a client is applied, and the turnus stays in the table.
        String refused = web.post(AKCE + "turnus.SmazTurnusAkce.do", "turnusId", id);
        assertTrue(refused.contains("Na turnus jsou přihlášení klienti nebo obsahuje skupiny."), refused);
        assertTrue(web.get("/referentcast/turnus/TabTurnus.xhtml").contains("<td>I5T1E</td>"));

        // An unused turnus gets a delete confirmation page, and once deleted it is absent from the
        // returned page.
        String unused = web.pridatTurnus("I5T1D", "30");
        assertTrue(web.get("/referentcast/turnus/DeleteTurnus.xhtml?turnusId=" + unused).contains("Turnus I5T1D"));
        assertFalse(web.post(AKCE + "turnus.SmazTurnusAkce.do", "turnusId", unused).contains("I5T1D"));
    }

    @Test
    void applicationIsFilteredEditedAndDeleted() throws Exception {
        WebClient web = WebClient.koordinator();
        // Two turnuses, so an application can later be moved; both seed clients apply to the
        // first.
        String t1 = web.pridatTurnus("I5P1", "30");
        String t2 = web.pridatTurnus("I5P2", "30");
        apply("klient65", "Holý", t1);
        apply("klient66", "Mánková", t1);

        // Filtering by zkratka keeps the filter value in its input, and the sort key prijmeniUp
        // lists klient65 ahead of klient66.
        String filtered = web.get("/referentcast/prihlaska/TabPrihlaska.xhtml?filtrZkratka=I5P1&by=prijmeniUp");
        assertTrue(filtered.contains("value=\"I5P1\""), filtered);
        assertTrue(filtered.indexOf("<td>klient65</td><td>Holý</td><td>Pavel</td>") < filtered.indexOf("<td>klient66</td><td>Mánková</td>"), filtered);
        // A fresh application shows přihlášen and neurčená and carries the note set in apply.
        assertTrue(filtered.contains("<td>I5P1</td><td>přihlášen</td><td>neurčená</td><td>od klient65</td>"));
        // Filtering by the other turnus excludes the application.
        assertFalse(web.get("/referentcast/prihlaska/TabPrihlaska.xhtml?filtrZkratka=I5P2").contains("klient65"));

        // The edit form preselects the current turnus and state.
        String edit = web.get("/referentcast/prihlaska/EditPrihlaska.xhtml?klientId=klient65");
        assertTrue(edit.contains("<option value=\"" + t1 + "\" selected=\"selected\">"), edit);
        assertTrue(edit.contains("<option value=\"PRIHLASEN\" selected=\"selected\">přihlášen</option>"), edit);
        // An unknown state and a 201-character note, one over the 200 limit, are both reported;
        // the state error is the standard Enum.valueOf message.
        String bad = web.post(AKCE + "prihlaska.EditPrihlaskaAkce.do", "klientId", "klient65", "turnusId", t2,
                "stavPrihlasky", "NIC", "poznamka", "x".repeat(201));
        assertTrue(bad.contains("No enum constant") && bad.contains("Poznámka může být maximálně 200 znaků (201)."), bad);
        // A valid edit with ODMITNUT moves klient65 to the second turnus, where the table labels
        // it zrušen.
        web.post(AKCE + "prihlaska.EditPrihlaskaAkce.do", "klientId", "klient65", "turnusId", t2,
                "stavPrihlasky", "ODMITNUT", "poznamka", "jinam");
        String moved = web.get("/referentcast/prihlaska/TabPrihlaska.xhtml?filtrZkratka=I5P2");
        assertTrue(moved.contains("<td>klient65</td><td>Holý</td><td>Pavel</td><td>2.11.1996</td><td>I5P2</td><td>zrušen</td><td>neurčená</td><td>jinam</td>"), moved);

        // The delete confirmation names the client; after deletion the returned applications table
        // no longer lists klient66.
        assertTrue(web.get("/referentcast/prihlaska/DeletePrihlaska.xhtml?klientId=klient66").contains("Mánková"));
        String tab = web.post(AKCE + "prihlaska.SmazPrihlaskaAkce.do", "klientId", "klient66");
        assertTrue(tab.contains("<h2>Přihlášky</h2>") && !tab.contains("klient66"), tab);
    }

    @Test
    void applicationIsApprovedAndPlaced() throws Exception {
        WebClient web = WebClient.koordinator();
        String t = web.pridatTurnus("I5S1", "30");
        apply("klient68", "Bílá", t);

        // A new application appears among those awaiting approval, linked to its approval page.
        String prihlaseni = web.get("/referentcast/prihlaska/TabPrihlaseniKlienti.xhtml");
        assertTrue(prihlaseni.contains("SchvalovaniPrihlasky.xhtml?klientId=klient68"), prihlaseni);
        assertTrue(web.get("/referentcast/prihlaska/SchvalovaniPrihlasky.xhtml?klientId=klient68").contains("Bílá Klára"));
        // Approval rejects a 201-character note; a valid note approves the application, and
        // klient68 leaves the returned awaiting list.
        String bad = web.post(AKCE + "prihlaska.SchvalitPrihlaskaAkce.do", "klientId", "klient68", "poznamka", "x".repeat(201));
        assertTrue(bad.contains("Poznámka může být maximálně 200 znaků (201)."), bad);
        String schvalit = web.post(AKCE + "prihlaska.SchvalitPrihlaskaAkce.do", "klientId", "klient68", "poznamka", "zdravá");
        assertFalse(schvalit.contains("klient68"), schvalit);

        // Approved applications are listed with their turnus and note, and the placement page
        // shows the state schválen.
        String schvaleni = web.get("/referentcast/prihlaska/TabSchvaleniKlienti.xhtml");
        assertTrue(schvaleni.contains("<td>I5S1</td><td>zdravá</td>"), schvaleni);
        assertTrue(web.get("/referentcast/prihlaska/ZarazovaniPrihlasky.xhtml?klientId=klient68").contains("<td>schválen</td>"));
        // A refused placement re-renders the placement form itself, with its heading, its action
        // and the entered note.
        String badZarazeni = web.post(AKCE + "prihlaska.ZaraditPrihlaskaAkce.do", "klientId", "klient68", "poznamka", "x".repeat(201));
        assertTrue(badZarazeni.contains("Poznámka může být maximálně 200 znaků (201)."), badZarazeni);
        assertTrue(badZarazeni.contains("<h2>Zařazení přihlášky</h2>") && badZarazeni.contains("prihlaska.ZaraditPrihlaskaAkce.do")
                && badZarazeni.contains("value=\"" + "x".repeat(201) + "\""), badZarazeni);
        // A valid placement removes klient68 from the returned list and sets the state zařazen
        // with the new note.
        assertFalse(web.post(AKCE + "prihlaska.ZaraditPrihlaskaAkce.do", "klientId", "klient68", "poznamka", "místo").contains("klient68"));
        assertTrue(web.get("/referentcast/prihlaska/TabPrihlaska.xhtml?filtrZkratka=I5S1").contains("<td>I5S1</td><td>zařazen</td><td>neurčená</td><td>místo</td>"));
    }

    @Test
    void groupGetsEscortAndClientsAndIsRefusedDeletionWhileUsed() throws Exception {
        WebClient web = WebClient.koordinator();
        String t = web.pridatTurnus("I5G1", "30");
        // Three seed clients apply, but only klient70 and klient71 are placed later, so klient72
        // must never appear as a candidate.
        for (String[] k : new String[][] {{"klient70", "Nová"}, {"klient71", "Král"}, {"klient72", "Lear"}}) {
            apply(k[0], k[1], t);
        }
        // A birth date one day short of ten years ago makes the new client 9 today, just under 10.
        LocalDate zitra = LocalDate.now().minusYears(10).plusDays(1);
        // Built without zero padding, matching how the pages print dates.
        String narozeni = zitra.getDayOfMonth() + "." + zitra.getMonthValue() + "." + zitra.getYear();
        new WebClient().post("/cyvetro.akce.klientcast.NovyKlientFormularAkce.do", "klientId", "i5vek0001", "prijmeni", "Malý",
                "jmeno", "Petr", "narozeni", narozeni, "mejl", "p@example.org", "ulice", "Lipová 3", "psc", "12345",
                "mesto", "Brno", "telefon", "777111222", "indikace", "ASTMA", "kontraindikace", "DIETA", "turnusId", t, "poznamka", "");
        // Setting ZARAZEN through the edit action is what makes these three clients group
        // candidates.
        for (String k : new String[] {"klient70", "klient71", "i5vek0001"}) {
            web.post(AKCE + "prihlaska.EditPrihlaskaAkce.do", "klientId", k, "turnusId", t, "stavPrihlasky", "ZARAZEN", "poznamka", "");
        }

        assertTrue(web.get("/referentcast/turnus/skupina/AddSkupina.xhtml?turnusId=" + t).contains("Nová skupina turnusu I5G1"));
        // Age 20 lies outside 6 to 16 and the escort name matches nobody; both errors show and the
        // entered name is kept.
        String unknown = web.post(AKCE + "skupina.PridatSkupinaAkce.do", "turnusId", t, "vekKlientu", "20",
                "doprovodId", "", "prijmeni", "Nikdo", "jmeno", "Nikdo");
        assertTrue(unknown.contains("Věk musí být od 6 do 16 let.") && unknown.contains("Zadaný doprovod neexistuje"), unknown);
        assertTrue(unknown.contains("value=\"Nikdo\""));
        // A surname with no first name that matches several escorts is refused.
        assertTrue(web.post(AKCE + "skupina.PridatSkupinaAkce.do", "turnusId", t, "vekKlientu", "10",
                "doprovodId", "", "prijmeni", "Bor", "jmeno", "").contains("Zadání odpovídá více doprovodům"));
        // A non-numeric escort id is refused.
        assertTrue(web.post(AKCE + "skupina.PridatSkupinaAkce.do", "turnusId", t, "vekKlientu", "10",
                "doprovodId", "x", "prijmeni", "", "jmeno", "").contains("Chybné ID."));
        // The new group's id is read from its row, which shows age 12, the escort and 0 members.
        String tab = web.post(AKCE + "skupina.PridatSkupinaAkce.do", "turnusId", t, "vekKlientu", "12",
                "doprovodId", "", "prijmeni", "Tautman", "jmeno", "Leoš");
        Matcher m = Pattern.compile("<td>(\\d+)</td><td>12</td><td>Tautman Leoš</td><td>0</td>").matcher(tab);
        assertTrue(m.find(), tab);
        String s = m.group(1);

        // Candidates are checkboxes named klient:<id>; the younger client's row shows its birth
        // date and age 9.
        String kandidati = web.get("/referentcast/turnus/skupina/PridatKlientyDoSkupiny.xhtml?skupinaId=" + s);
        assertTrue(kandidati.contains("name=\"klient:klient70\"") && kandidati.contains("name=\"klient:klient71\""), kandidati);
        assertFalse(kandidati.contains("klient72"));
        assertTrue(kandidati.contains("<td>" + narozeni + "</td><td>9</td>"), kandidati);
        // Posting klient:<id>=ano adds those clients; the remove action, reached by GET, then
        // takes klient71 out again.
        String clenove = web.post(AKCE + "skupina.PridatKlientyDoSkupinyAkce.do", "skupinaId", s, "klient:klient70", "ano", "klient:klient71", "ano");
        assertTrue(clenove.contains("<td>klient70</td>") && clenove.contains("<td>klient71</td>"), clenove);
        clenove = web.get("/cyvetro.akce.referentcast.skupina.VyraditKlientaZeSkupinyAkce.do?klientId=klient71&skupinaId=" + s);
        assertTrue(clenove.contains("<td>klient70</td>") && !clenove.contains("<td>klient71</td>"), clenove);

        // Changing the escort refuses an unknown name and keeps the input. A valid name updates
        // the row, whose member count is now 1.
        assertTrue(web.get("/referentcast/turnus/skupina/EditDoprovodSkupiny.xhtml?skupinaId=" + s).contains("Nynější doprovod: Tautman Leoš"));
        String spatne = web.post(AKCE + "skupina.ZmenaDoprovoduSkupinyAkce.do", "skupinaId", s, "doprovodId", "", "prijmeni", "Nikdo", "jmeno", "");
        assertTrue(spatne.contains("Zadaný doprovod neexistuje") && spatne.contains("value=\"Nikdo\""), spatne);
        tab = web.post(AKCE + "skupina.ZmenaDoprovoduSkupinyAkce.do", "skupinaId", s, "doprovodId", "", "prijmeni", "Víchová", "jmeno", "Nina");
        assertTrue(tab.contains("<td>" + s + "</td><td>12</td><td>Víchová Nina</td><td>1</td>"), tab);

        assertTrue(web.get("/referentcast/turnus/skupina/DeleteSkupina.xhtml?skupinaId=" + s).contains("<td>klient70</td>"));
        // Deletion is refused while klient70 is still a member; after removing it, deletion
        // succeeds and the turnus's group page drops the escort.
        String refused = web.post(AKCE + "skupina.SmazSkupinaAkce.do", "skupinaId", s, "turnusId", t);
        assertTrue(refused.contains("Do skupiny jsou zařazeni klienti."), refused);
        web.get("/cyvetro.akce.referentcast.skupina.VyraditKlientaZeSkupinyAkce.do?klientId=klient70&skupinaId=" + s);
        tab = web.post(AKCE + "skupina.SmazSkupinaAkce.do", "skupinaId", s, "turnusId", t);
        assertTrue(tab.contains("Skupiny turnusu I5G1") && !tab.contains("Víchová Nina"), tab);
    }
}

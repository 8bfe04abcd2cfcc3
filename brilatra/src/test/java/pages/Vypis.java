/*
 * Test page bean whose createContent puts items of each kind the renderers check and pushes one
 * row bean. Its getters give values that can only be reached as getters, or that an item of the
 * same name hides.
 */
package pages;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.brilatra.SetPage;
import org.brilatra.pages.Page;

/** Test page bean: its items and getters feed Vypis.xhtml. */
public class Vypis extends Page {

    public static class Radek implements SetPage {
        private final String nazev;
        Page page;

        public Radek(String nazev) {
            this.nazev = nazev;
        }

        public String getNazev() {
            return nazev;
        }

        public boolean getVybrany() {
            // Needs setPage to have run first, as the loop does before pushing each row.
            return nazev.equals(page.getParameter("vybrany"));
        }

        @Override
        public void setPage(Page p) {
            page = p;
        }

        @Override
        public String toString() {
            return "radek " + nazev;
        }
    }

    @Override
    public void createContent() {
        putItem("text", "<a&b\">");
        putItem("prazdny", Collections.emptyList());
        putItem("radky", Arrays.asList(new Radek("x"), new Radek("y")));
        putItem("pole", new String[] {"p1", "p2"});
        putItem("jmeno", "z polozky");
        putItem("cislo", 5);
        putItem("ano", Boolean.TRUE);
        // Pushed rather than put, so nazev resolves to ulozeny outside any loop.
        pushBean(new Radek("ulozeny"));
    }

    /**
     * Hidden by the jmeno item, because items are searched before the page's getters.
     */
    public String getJmeno() {
        return "z getteru";
    }

    public String getVlastni() {
        return "jen getter";
    }

    public List<String> getSeznam() {
        return Collections.singletonList("s");
    }

    public String getTemplatePath() {
        return "/Ramec.xhtml";
    }
}

/*
 * Renders XHTML fragments and whole pages against the test page beans and compares the output
 * strings. Pages are built on proxy objects: the servlet context reads XHTML from the /webapp test
 * resources, the request answers getParameter from the params map, and the response writes into
 * the body buffer. Fragments are wrapped in a div that declares the XHTML and smp namespaces. They
 * are printed through the base renderer's printContent, so the div tag itself never appears in the
 * result.
 */
package org.brilatra.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.brilatra.SmpException;
import org.brilatra.conf.Configuration;
import org.brilatra.elements.ElementRenderer;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import pages.Vypis;

/**
 * The rules the pages rest on: ${} and its escaping, item lookup, smp:if/else, smp:loop,
 * smp:option, a page in its template, and the messages of bad pages. Page beans are in the
 * package "pages" (DefaultConfiguration), their XHTML in src/test/resources/webapp.
 */
class PageRenderingTest {

    /**
     * A test fills this before building a page; the request proxy reads it on every getParameter
     * call, including calls made later by row beans.
     */
    private final Map<String, String> params = new HashMap<>();
    private final StringWriter body = new StringWriter();

    private Page page(String path) throws SmpException {
        // Only resource loading answers: /Vypis.xhtml is read from /webapp/Vypis.xhtml, and every
        // other method returns null.
        ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ServletContext.class}, (proxy, method, args) ->
                "getResourceAsStream".equals(method.getName()) ? getClass().getResourceAsStream("/webapp" + args[0]) : null);
        // Only getServletContext and getParameter give answers; every other request method returns
        // null.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (proxy, method, args) ->
                "getServletContext".equals(method.getName()) ? context
                : "getParameter".equals(method.getName()) ? params.get(args[0]) : null);
        // Each getWriter call wraps the same body buffer, so everything createResponse writes ends
        // up in body.
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletResponse.class}, (proxy, method, args) ->
                "getWriter".equals(method.getName()) ? new PrintWriter(body) : null);
        return Page.createPageBean(request, response, path);
    }

    private String render(String xhtml) throws Exception {
        // createContent runs first, so the fragment sees Vypis's items and the row bean ulozeny
        // that it pushes.
        Page page = page("/Vypis.xhtml");
        page.createContent();
        return render(page, xhtml);
    }

    private static String render(Page page, String xhtml) throws Exception {
        Element root = new SAXBuilder().build(new StringReader("<div xmlns=\"" + Configuration.XHTML_NS
                + "\" xmlns:smp=\"" + Configuration.SMP_NS + "\">" + xhtml + "</div>")).getRootElement();
        StringBuilder out = new StringBuilder();
        // printContent skips the wrapper div and prints only its children, each through the
        // renderer the configuration gives for it.
        ElementRenderer.getInstance().printContent(page, root, out);
        return out.toString();
    }

    private static void assertMessage(String expected, Executable executable) {
        // Only a part of the message is checked, so the text around it may change without failing
        // the tests.
        String message = assertThrows(SmpException.class, executable).getMessage();
        assertTrue(message.contains(expected), message);
    }

    @Test
    void itemsAreEscapedAndLookedUpInBeansThenItemsThenGetters() throws Exception {
        // ${text} is escaped both in the attribute and in the text, ${nic} is unknown and prints
        // nothing, and vlastni is found only as a getter of Vypis, the last place searched.
        assertEquals("<p title=\"&lt;a&amp;b&quot;&gt;\">&lt;a&amp;b&quot;&gt;||jen getter</p>",
                render("<p title=\"${text}\">${text}|${nic}|${vlastni}</p>"));
        Page page = page("/Vypis.xhtml");
        page.createContent();
        // jmeno is both an item and a getter, and the item wins because items are searched before
        // the page's getters; the row ulozeny has no jmeno, so the lookup passes it by.
        assertEquals("z polozky", page.getItem("jmeno"));
        page.pushBean(Collections.singletonMap("jmeno", "z mapy"));
        page.pushBean(new Vypis.Radek("r"));
        // The last pushed bean is searched first: Radek r has no jmeno, so the map below it
        // answers, while nazev comes from r itself.
        assertEquals("z mapy", page.getItem("jmeno"));
        assertEquals("r", page.getItem("nazev"));
        assertNull(page.getItem("nic"));
        assertMessage("Missing close brace", () -> render("<p>${text</p>"));
        // A processing instruction is neither element, text nor comment, so printContent rejects
        // it.
        assertMessage("Unexpected node", () -> render("<p><?pokyn x?></p>"));
    }

    @Test
    void ifPrintsForTrueNonEmptyCollectionOrStringAndElseOtherwise() throws Exception {
        // ano is TRUE, so A prints and its else does not; seznam is a one-element list from a
        // getter; text is a non-empty string; prazdny is an empty list, so its else prints D; nic
        // is unknown and so false, and the space before its else is printed as text ahead of E.
        assertEquals("ABCD E", render("<smp:if condition=\"ano\">A</smp:if><smp:else>X</smp:else>"
                + "<smp:if condition=\"seznam\">B</smp:if><smp:if condition=\"text\">C</smp:if>"
                + "<smp:if condition=\"prazdny\">X</smp:if><smp:else>D</smp:else>"
                + "<smp:if condition=\"nic\">X</smp:if> <smp:else>E</smp:else>"));
        assertMessage("Missing attribute condition", () -> render("<smp:if>X</smp:if>"));
        // cislo holds the Integer 5, which is none of the accepted types.
        assertMessage("must be of type Boolean, Collection or String", () -> render("<smp:if condition=\"cislo\">X</smp:if>"));
    }

    @Test
    void loopPushesEachElementHandsItThePageAndOptionsPrintTheirText() throws Exception {
        // Matches row y, whose getVybrany reads this parameter through the page the loop hands it.
        params.put("vybrany", "y");
        Page page = page("/Vypis.xhtml");
        page.createContent();
        // Each row is pushed in turn: ${nazev} and the option value come from the row, selected
        // reads getVybrany, and an empty option prints the row's toString. Each String of the
        // array is pushed in turn; an empty option prints it, while ${jmeno} passes over the
        // String, which has no such getter, and reaches the item.
        assertEquals("[x<option value=\"x\">radek x</option>][y<option value=\"y\" selected=\"selected\">radek y</option>]"
                + "<option value=\"v\">p1</option><option value=\"c\">z polozky</option>"
                + "<option value=\"v\">p2</option><option value=\"c\">z polozky</option>",
                render(page, "<smp:loop iterable=\"radky\">[${nazev}<smp:option value=\"${nazev}\" selected=\"vybrany\"/>]</smp:loop>"
                        + "<smp:loop iterable=\"pole\"><smp:option value=\"v\"/><smp:option value=\"c\">${jmeno}</smp:option></smp:loop>"));
        // After the loops the stack is back to what createContent pushed, so nazev again comes
        // from the row ulozeny.
        assertEquals("ulozeny", page.getItem("nazev"));
        assertMessage("Missing attribute iterable", () -> render("<smp:loop>X</smp:loop>"));
        // nic has no value at all.
        assertMessage("either missing or has null value", () -> render("<smp:loop iterable=\"nic\">X</smp:loop>"));
        // cislo is an Integer, neither a collection nor an object array.
        assertMessage("must be iterable", () -> render("<smp:loop iterable=\"cislo\">X</smp:loop>"));
    }

    @Test
    void pageIsPrintedInsideItsTemplateWithTheSentValuesAboveItsContent() throws Exception {
        Page page = page("/Vypis.xhtml");
        // Pushed before createResponse, so this map sits below what createContent pushes and is
        // then moved back on top: [map, ulozeny] becomes [ulozeny, map], and nazev gives odeslany.
        page.pushBean(Collections.singletonMap("nazev", "odeslany"));
        page.createResponse();
        String html = body.toString();
        // Vypis names /Ramec.xhtml as its template, so the output starts with the template's html
        // root and the doctype before it.
        assertTrue(html.startsWith("<!DOCTYPE html>\n<html>"), html);
        // Ramec's createContent puts nadpis with the value Ramec, and createResponse runs it
        // before printing.
        assertTrue(html.contains("<title>Ramec</title>"), html);
        // The framed page's content appears inside the template's div, with jmeno taken from the
        // item and nazev from the sent map.
        assertTrue(html.contains("<div id=\"ramec\">jen getter<p id=\"obsah\">z polozky odeslany</p></div>"), html);
        // Neither the string ignored nor any xmlns declaration may reach the output.
        assertFalse(html.contains("ignored") || html.contains("xmlns"), html);
    }

    @Test
    void badPagesGiveTheirMessages() {
        // Fails before any bean is created, because the path does not end in .xhtml.
        assertMessage("must end with PageName.xhtml", () -> page("/Vypis.html"));
        // pages.NeniStranka exists but does not extend Page.
        assertMessage("must extend class Page", () -> page("/NeniStranka.xhtml"));
        // The failure only shows at createResponse, because the XHTML is parsed on first use.
        assertMessage("parse error", () -> page("/Rozbita.xhtml").createResponse());
        // BezRamce takes its template path from this parameter; the message expected is the one
        // given when no bean is created for that path.
        params.put("ramec", "/Chybi.xhtml");
        assertMessage("Template bean class must be defined", () -> page("/BezRamce.xhtml").createResponse());
        // /Vypis.xhtml maps to pages.Vypis, which is a Page but not a Template.
        params.put("ramec", "/Vypis.xhtml");
        assertMessage("must extend class Template", () -> page("/BezRamce.xhtml").createResponse());
    }
}

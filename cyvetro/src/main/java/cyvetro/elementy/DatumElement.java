package cyvetro.elementy;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.jdom2.Element;
import org.brilatra.SmpException;
import org.brilatra.elements.ElementRenderer;
import org.brilatra.pages.Page;

/**
 * Jednoduchy element SMP, ktery vlozi aktualni datum.
 * 
 */
public class DatumElement extends ElementRenderer {

    /**
     * Singleton
     */
    private static DatumElement instance;

    /**
     * see {@link ElementRenderer}
     *
     * @return singleton instance.
     */
    public static synchronized DatumElement getInstance() {
        // synchronized ensures that concurrent first calls create only one instance.
        if (instance == null) {
            instance = new DatumElement();
        }
        return instance;
    }
    
    /**
     * Metoda volana z frameworku SMP. Vytiskne element do stranky.
     * 
     * @param page SMP Page
     * @param element vlastni element
     * @param out vystup do ktereho se tvori stranka
     * @throws IOException pri chybe zapisu do vystupu
     * @throws org.brilatra.SmpException pri chybe SMP
     */
    public void printElement(Page page, Element element, Appendable out) throws IOException, SmpException {
        // A new DateFormat is built on every call because DateFormat is not thread-safe and this
        // singleton renders for all pages. FULL style with the Czech locale prints the weekday and
        // month as words.
        DateFormat df = DateFormat.getDateInstance(DateFormat.FULL, new Locale("cs"));
        out.append("<strong>"+ df.format(new Date()) + "</strong>");
    }
}

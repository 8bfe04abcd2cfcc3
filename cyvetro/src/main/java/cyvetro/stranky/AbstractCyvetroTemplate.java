/*
 * Fills every rendered template with shared content. It reads the koordinator, posudkar, referent
 * and klient contact entries and the firm name and address from Parametry, then adds fixed Czech
 * button labels.
 */
package cyvetro.stranky;

import org.brilatra.SmpException;
import org.brilatra.pages.Template;

import cyvetro.Parametry;

public class AbstractCyvetroTemplate extends Template {

  @Override
  public void createContent() throws SmpException {
    // Each item name equals its parameter key, so a template reads a value under the same key used
    // in Parametry.
    putItem("koordinatorTel", Parametry.getInstance().getParameter("koordinatorTel"));
    putItem("koordinatorMobil", Parametry.getInstance().getParameter("koordinatorMobil"));
    putItem("koordinatorMejl", Parametry.getInstance().getParameter("koordinatorMejl"));
    putItem("posudkarTel", Parametry.getInstance().getParameter("posudkarTel"));
    putItem("posudkarMobil", Parametry.getInstance().getParameter("posudkarMobil"));
    putItem("posudkarMejl", Parametry.getInstance().getParameter("posudkarMejl"));
    putItem("referentTel", Parametry.getInstance().getParameter("referentTel"));
    putItem("referentMobil", Parametry.getInstance().getParameter("referentMobil"));
    putItem("referentMejl", Parametry.getInstance().getParameter("referentMejl"));
    putItem("firma", Parametry.getInstance().getParameter("firma"));
    putItem("uliceFirmy", Parametry.getInstance().getParameter("uliceFirmy"));
    putItem("mestoFirmy", Parametry.getInstance().getParameter("mestoFirmy"));
    putItem("klientTelefon", Parametry.getInstance().getParameter("klientTelefon"));
    putItem("klientMobil", Parametry.getInstance().getParameter("klientMobil"));
    putItem("klientFax", Parametry.getInstance().getParameter("klientFax"));
    putItem("klientMejl", Parametry.getInstance().getParameter("klientMejl"));
    // These labels are constants and do not depend on Parametry.
    putItem("edit1Label", "Opravit údaje");
    putItem("edit2Label", "Edit");
    putItem("smazLabel", "Smazat");
    putItem("okLabel", "Potvrdit");
    putItem("cancelLabel", "Vyčistit formulář");
    putItem("stornoLabel", "Zpět");
    putItem("findLabel", "Vyhledat");
  }

}

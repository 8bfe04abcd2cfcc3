/*
 * Template bean that adds the item nadpis before its XHTML is printed.
 */
package pages;

import org.brilatra.pages.Template;

/** Test template bean. */
public class Ramec extends Template {

    @Override
    public void createContent() {
        putItem("nadpis", "Ramec");
    }
}

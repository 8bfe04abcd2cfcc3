package pages;

import org.brilatra.pages.Page;

/** A page whose template path has no bean class, or one that is no Template. */
public class BezRamce extends Page {

    public String getTemplatePath() {
        return getParameter("ramec");
    }
}

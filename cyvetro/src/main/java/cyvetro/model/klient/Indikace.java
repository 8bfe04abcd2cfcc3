/*
 * Lists the health indications a client can choose, each with a Czech display label, and lets a
 * bound page ask which one is selected. VYBERTE is the empty prompt entry, which validate refuses.
 */
package cyvetro.model.klient;

import org.brilatra.SetPage;
import org.brilatra.SmpException;
import org.brilatra.ValidationException;
import org.brilatra.pages.Page;

public enum Indikace implements SetPage {

    VYBERTE, ASTMA, CHRONICKA_BRONCHITIDA, KATARY_DOLNICH_CEST, KATARY_HORNICH_CEST, SNIZENA_IMUNITA, ALERGICKA_RYMA, JINE;
    private Page page;

    /**
     * Measures display labels, not constant names: the JINE label gives 33 characters and VYBERTE
     * gives 0, so the result is 33.
     */
    public static int size() {
	int size = 0;
	for (Indikace i : Indikace.values()) {
	    size = Math.max(size,i.toString().length());
	}
	return size;
    }
    public static String colName() {
	return Indikace.class.getSimpleName();
    }

    /**
     * Returns the constant name, such as "ASTMA", because super.toString is Enum's own and ignores
     * the label override below.
     */
    public String getIndikaceId() {
	return super.toString();
    }
    
    
    @Override
    public String toString() {
	switch (this) {
	    case VYBERTE:
		return "";
	    case ASTMA:
		return "astma";
	    case CHRONICKA_BRONCHITIDA:
		return "chronická bronchitida";
	    case KATARY_DOLNICH_CEST:
		return "katary dolních cest";
	    case KATARY_HORNICH_CEST:
		return "katary horních cest";
	    case SNIZENA_IMUNITA:
		return "snížená imunita";
	    case ALERGICKA_RYMA:
		return "alergická rýma";
	    case JINE:
		return "jiné onemocnění uveďte v poznámce";
	    default:
		return null;
	}
    }

    /**
     * Needs setPage first. The page item may be the enum itself, matched by identity, or a string,
     * matched against the constant name rather than the label.
     */
    public boolean getSelectedIndikace() throws SmpException {
	Object item = page.getItem("indikace");
	if (item instanceof Indikace)
	    return this == item;
	else
	    return this.getIndikaceId().equals(item);	
    }

    public static Indikace validate(String value) throws ValidationException {
	Indikace i = Indikace.valueOf(value);
	if (i == Indikace.VYBERTE)
	    throw new ValidationException("Vyberte onemocnění.");
	return i;
    }

    @Override
    public void setPage(Page page) {
	this.page = page;
    }

}

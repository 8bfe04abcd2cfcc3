/*
 * Lists the health restrictions a client can have, each with a Czech display label, and reports to
 * a bound page which one is selected. VYBERTE is the empty prompt entry, which validate refuses.
 */
package cyvetro.model.klient;

import org.brilatra.SetPage;
import org.brilatra.SmpException;
import org.brilatra.ValidationException;
import org.brilatra.pages.Page;

public enum Kontraindikace implements SetPage {

    VYBERTE, BEZ_OMEZENI, DIETA, CUKROVKA, SNIZENA_POHYBLIVOST, MENTALNI_RETARDACE, POMOCOVANI, JINE;
    /**
     * Set through setPage; each constant is a single instance, so one page is shared by every use
     * of that constant.
     */
    Page page;

    /**
     * Length of the longest display label; the JINE label gives 30.
     */
    public static int size() {
	int size = 0;
	for (Kontraindikace i : Kontraindikace.values()) {
	    size = Math.max(size,i.toString().length());
	}
	return size;
    }

    public static String colName() {
	return Kontraindikace.class.getSimpleName();
    }

    public String getKontraindikaceId() {
	return super.toString();
    }
 
    @Override
    public String toString() {
	switch (this) {	    
	    case VYBERTE:
		return "";
	    case BEZ_OMEZENI:
		return "bez omezení";
	    case DIETA:
		return "dieta";
	    case CUKROVKA:
		return "cukrovka";
	    case SNIZENA_POHYBLIVOST:
		return "snížená pohyblivost";
	    case MENTALNI_RETARDACE:
		return "mentální retardace";
	    case POMOCOVANI:
		return "pomočování";
	    case JINE:
		return "jiné omezení uveďte v poznámce";
	    default:
		return null;
	}
    }

    public boolean getSelectedKontraindikace() throws SmpException {
	Object item = page.getItem("kontraindikace");
	if (item instanceof Kontraindikace)
	    return this == item;
	else
	    return this.getKontraindikaceId().equals(item);	
    }

    /**
     * An unknown name makes valueOf throw IllegalArgumentException, not ValidationException; only
     * VYBERTE is turned into a validation message.
     */
    public static Kontraindikace validate(String value) throws ValidationException {
	Kontraindikace ki = Kontraindikace.valueOf(value);
	if (ki == Kontraindikace.VYBERTE)
	    throw new ValidationException("Vyberte zdravotní omezení.");
	return ki;

    }

    @Override
    public void setPage(Page page) {
	this.page = page;
    }
}

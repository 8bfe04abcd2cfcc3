/*
 * Lists application states with Czech display labels, converts submitted constant names back to
 * states, and tells a bound page which state is selected.
 */
package cyvetro.model.prihlaska;

import org.brilatra.SetPage;
import org.brilatra.SmpException;
import org.brilatra.ValidationException;
import org.brilatra.pages.Page;

public enum StavPrihlasky implements SetPage {
   
    PRIHLASEN, SCHVALEN, ZARAZEN,  ODMITNUT;
    private Page page;
    /**
     * Longest label length, which is 9, from the PRIHLASEN label.
     */
    public static int size() {
	int size = 0;
	for (StavPrihlasky i : StavPrihlasky.values()) {
	    size = Math.max(size,i.toString().length());
	}
	return size;
    }
    
    public static String colName() {
        return StavPrihlasky.class.getSimpleName();
    }

    /**
     * Only the constant name is accepted, such as "SCHVALEN"; a label such as "schválen" fails,
     * and its IllegalArgumentException text becomes the validation message. A null value throws
     * NullPointerException, which is not caught.
     */
    public static StavPrihlasky validate(String value) throws ValidationException {
	try {
	    return StavPrihlasky.valueOf(value);
	} catch (IllegalArgumentException ex) {
	    throw new ValidationException(ex.toString());
	}
    }

    public String getStavPrihlaskyId() {
	return super.toString();
    }
    
    @Override
    public String toString() {
	switch (this) {
	    case PRIHLASEN:
		return "přihlášen";
	    case ZARAZEN:
		return "zařazen";
	    case SCHVALEN:
		return "schválen";
	    case ODMITNUT:
		return "zrušen";
	    default:
		return super.toString();
		
	}
    }
    
    /**
     * Needs setPage first; matches by identity or by constant name, as the other selectable enums
     * do.
     */
    public boolean getSelectedStavPrihlasky() throws SmpException {
	Object item = page.getItem("stavPrihlasky");
	if (item instanceof StavPrihlasky)
	    return this == item;
	else
	    return this.getStavPrihlaskyId().equals(item);	
    }
    
    @Override
    public void setPage(Page page) {
	this.page = page;
    }
}

/*
 * Postal code held as text, with a validating factory, a column-name helper and value equality.
 */
package cyvetro.model;

import javax.validation.ValidationException;

public class Psc {

    public static int PSC_SIZE = 5;

    public static String colName() {
        return Psc.class.getSimpleName();
    }

    public static Psc validate(String psc) throws ValidationException {
        if (psc == null) throw new ValidationException("Prosím vyplňte PSČ.");
        psc = psc.trim();
        if (psc.isEmpty()) throw new ValidationException("Prosím vyplňte PSČ.");
        // Requires exactly five digits after trimming the ends, so "11000" passes, while "110 00"
        // with an inner space and the four-digit "1234" both fail.
        if (!psc.matches("\\d\\d\\d\\d\\d")) throw new ValidationException("Chybný formát PSČ.");
        return new Psc(psc);
    }

    private String psc;

    public Psc(String psc) {
        this.psc = psc;
    }

    public String getPsc() {
        return psc;
    }

    @Override
    public String toString() {
        return psc;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this.getClass() != obj.getClass()) return false;
        return this.psc.equals(((Psc)obj).getPsc());
    }

    @Override
    public int hashCode() {
        int hash = 7;
        return hash;
    }

}

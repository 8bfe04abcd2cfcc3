/*
 * First name held as text, with a validating factory, a column-name helper and value equality.
 */
package cyvetro.model;

import javax.validation.ValidationException;

public class Jmeno {
    
    public static int JMENO_SIZE = 20;

    /**
     * Returns "Jmeno", the column name the user DAO reads this value from.
     */
    public static String colName() {
        return Jmeno.class.getSimpleName();
    }
    
    /**
     * Trims before checking, so "  Jan  " becomes "Jan"; blank input counts as empty, and a
     * 21-character name is rejected while 20 characters pass. The public constructor skips all of
     * these checks.
     */
    public static Jmeno validate(String jmeno) throws ValidationException {
        if (jmeno == null) throw new ValidationException("Prosím vyplňte jméno.");
        jmeno = jmeno.trim();
        if (jmeno.isEmpty()) throw new ValidationException("Prosím vyplňte jméno.");
        if (jmeno.length() > JMENO_SIZE) throw new ValidationException(String.format("Jméno může být maximálně %d znaků.", JMENO_SIZE));
        return new Jmeno(jmeno);
    }
    
    private String jmeno;

    public Jmeno(String jmeno) {
        this.jmeno = jmeno;
    }

    public String getJmeno() {
        return jmeno;
    }

    @Override
    public String toString() {
        return jmeno;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj.getClass() != this.getClass()) return false;
        // Comparison is exact and case-sensitive, and hashCode uses the same string, so the two
        // stay consistent.
        return this.jmeno.equals(((Jmeno)obj).jmeno);
    }

    @Override
    public int hashCode() {
        return jmeno.hashCode();
    }

}

/*
 * City name held as text, with a validating factory, a column-name helper and value equality on
 * the exact string.
 */
package cyvetro.model;

import java.util.Objects;

import javax.validation.ValidationException;

public class Mesto {

    public static int MESTO_SIZE = 30;

    public static String colName() {
        return Mesto.class.getSimpleName();
    }

    /**
     * Input is trimmed before the checks. Null and blank input give the same prompt. A name longer
     * than 30 characters after trimming is rejected; exactly 30 passes. The constructor below
     * accepts any value without these checks.
     */
    public static Mesto validate(String mesto) throws ValidationException {
        if (mesto == null) throw new ValidationException("Prosím vyplňte město.");
        mesto = mesto.trim();
        if (mesto.isEmpty()) throw new ValidationException("Prosím vyplňte město.");
        if (mesto.length() > MESTO_SIZE) throw new ValidationException(String.format("Město může být maximálně %d znaků.", MESTO_SIZE));
        return new Mesto(mesto);
    }
    private String mesto;

    public Mesto(String mesto) {
        this.mesto = mesto;
    }

    public String getMesto() {
        return mesto;
    }

    @Override
    public String toString() {
        return mesto;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // Requires the exact same class; matching text in a different class is not equal.
        if (this.getClass() != obj.getClass()) return false;
        return this.mesto.equals(((Mesto)obj).getMesto());
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 79 * hash + Objects.hashCode(this.mesto);
        return hash;
    }

}

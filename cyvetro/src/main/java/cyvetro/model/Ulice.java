/*
 * Street address limited to 30 characters after trimming, with a column-name helper and exact-text
 * equality.
 */
package cyvetro.model;

import org.brilatra.ValidationException;

/**
 * Street (or village) and house number held as one text. It throws org.brilatra.ValidationException.
 */
public class Ulice {
    
    public static int ULICE_SIZE = 30;

    public static String colName() {
        return Ulice.class.getSimpleName();
    }

    /**
     * Null and blank input get the same prompt. Leading and trailing spaces are dropped before the
     * length check, so "  Dlouhá 5 " is stored as "Dlouhá 5".
     */
    public static Ulice validate(String ulice) throws ValidationException {
        if (ulice == null) throw new ValidationException("Prosím vyplňte ulici (obec) a číslo domu.");
        ulice = ulice.trim();
        if (ulice.isEmpty()) throw new ValidationException("Prosím vyplňte ulici (obec) a číslo domu.");
        if (ulice.length() > ULICE_SIZE) throw new ValidationException(String.format("Ulice může být maximálně %d znaků.", ULICE_SIZE));
        return new Ulice(ulice);
    }
    private String ulice;

    public Ulice(String ulice) {
        this.ulice = ulice;
    }

    public String getUlice() {
        return ulice;
    }

    @Override
    public String toString() {
        return ulice;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj.getClass() != this.getClass()) return false;
        return this.ulice.equals(((Ulice)obj).ulice);
    }

    @Override
    public int hashCode() {
        // Uses the string's own hash, which agrees with the exact-text equals above.
        return ulice.hashCode();
    }

}

/*
 * Phone number limited to nine characters after trimming, with a column-name helper and equality
 * on the exact text.
 */
package cyvetro.model;

import java.util.Objects;

import org.brilatra.ValidationException;

/**
 * Phone number kept as text. It throws org.brilatra.ValidationException, while several other fields
 * throw javax.validation.ValidationException.
 */
public class Telefon {
    
    public static final int TELEFON_SIZE = 9;

    public static String colName() {
        return Telefon.class.getSimpleName();
    }
    
    /**
     * Length is counted in characters, not digits: "123 456 789" is 11 characters and is rejected,
     * while "123456789" passes. Trimming removes only surrounding spaces, and the characters
     * themselves are not checked.
     */
    public static Telefon validate(String telefon) throws ValidationException {
        if (telefon == null) throw new ValidationException("Prosím vyplňte číslo telefonu.");
        telefon = telefon.trim();
        if (telefon.isEmpty()) throw new ValidationException("Prosím vyplňte číslo telefonu.");
        if (telefon.length() > TELEFON_SIZE) throw new ValidationException(String.format("Číslo telefonu může být maximálně %d čísel.", TELEFON_SIZE));
        return new Telefon(telefon);
    }
    private String telefon;

    public Telefon(String telefon) {
        this.telefon = telefon;
    }

    @Override
    public String toString() {
        return telefon;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this.getClass() != obj.getClass()) return false;
        // Requires the exact same class, then compares the stored text exactly.
        return this.telefon.equals(((Telefon)obj).getTelefon());
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 37 * hash + Objects.hashCode(this.telefon);
        return hash;
    }

    public String getTelefon() {
        return telefon;
    }

}

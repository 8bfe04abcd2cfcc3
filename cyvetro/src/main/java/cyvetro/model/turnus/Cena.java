/*
 * Cena wraps a non-negative integer. validate trims the text and rejects null, non-numeric or
 * negative input with ValidationException. The constructor throws IllegalArgumentException for
 * negative values, so direct construction keeps the same rule. equals and hashCode use only the
 * amount.
 */
package cyvetro.model.turnus;

import org.brilatra.ValidationException;

public class Cena {

    public static int CENA_SIZE = 10;
    private int cena;
    
    public static String colName() {
        return Cena.class.getSimpleName();
    }
    public static Cena validate(String cenaStr) throws ValidationException {
        if (cenaStr == null) 
            throw new ValidationException("Prosím vyplňte cenu.");
        int cena;
        try {
            // Because the text is trimmed first, " 250 " is accepted as 250.
            cena = Integer.parseInt(cenaStr.trim());
        } catch (NumberFormatException e) {
            throw new ValidationException("Neplatná cena.");
        }
        if (cena < 0)
            throw new ValidationException("Neplatná cena.");
        return new Cena(cena);
    }


    public Cena(int cena) {
        this.cena = cena;
        // The check runs after the assignment, but a constructor that throws returns no object, so
        // a negative instance cannot be obtained here.
        if (cena < 0)
            throw new IllegalArgumentException();
    } 

    @Override
    public String toString() {
        return Integer.toString(getCena());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj.getClass() != getClass()) return false;
        return ((Cena) obj).getCena() == getCena();
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 71 * hash + getCena();
        return hash;
    }

    public int getCena() {
        return cena;
    }
}

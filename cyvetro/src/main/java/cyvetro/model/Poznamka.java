/*
 * Optional free-text note with a 200-character limit, where null input becomes an empty note.
 */
package cyvetro.model;

import java.util.Objects;

import javax.validation.ValidationException;

public class Poznamka {

    public static int POZNAMKA_SIZE = 200;

    public static String colName() {
        return Poznamka.class.getSimpleName();
    }

    /**
     * The initializer is overwritten by the constructor, so only validate guarantees a non-null
     * text.
     */
    private String poznamka = "";

    public Poznamka(String poznamka) {
        this.poznamka = poznamka;
    }

    /**
     * Unlike the required fields, null and blank input are accepted and become "". Text is
     * trimmed, and the message reports both the limit and the actual length, so a 205-character
     * note gives 200 and 205.
     */
    public static Poznamka validate(String poznamka) throws ValidationException {
        if (poznamka == null) poznamka = "";
        poznamka = poznamka.trim();
        if (poznamka.length() > POZNAMKA_SIZE) throw new ValidationException(String.format("Poznámka může být maximálně %d znaků (%d).", POZNAMKA_SIZE, poznamka.length()));
        return new Poznamka(poznamka);
    }

    @Override
    public String toString() {
        return poznamka;
    }

    public String getPoznamka() {
        return poznamka;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this.getClass() != obj.getClass()) return false;
        // Exact, case-sensitive comparison; two empty notes are equal.
        return this.poznamka.equals(((Poznamka)obj).getPoznamka());
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 97 * hash + Objects.hashCode(this.poznamka);
        return hash;
    }
}

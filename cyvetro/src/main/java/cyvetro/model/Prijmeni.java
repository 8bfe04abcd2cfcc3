/*
 * Surname held as text, validated like the other name fields, with equality on the exact string
 * and ordering by Czech collation.
 */
package cyvetro.model;

import java.text.Collator;
import java.util.Locale;
import java.util.Objects;

import javax.validation.ValidationException;

public class Prijmeni implements Comparable<Prijmeni> {
    
    public static int PRIJMENI_SIZE = 20;
    
    /**
     * Each instance creates its own Czech Collator, which compareTo uses for ordering.
     */
    final Collator c = Collator.getInstance(new Locale("cs"));
    
    public static String colName() {
        return Prijmeni.class.getSimpleName();
    }

    /**
     * The input is trimmed, and a surname that is null or blank is rejected with a prompt to fill
     * it in. After trimming, 20 characters are accepted and 21 are rejected.
     */
    public static Prijmeni validate(String prijmeni) throws ValidationException {
        if (prijmeni == null) throw new ValidationException("Prosím vyplňte příjmení.");
        prijmeni = prijmeni.trim();
        if (prijmeni.isEmpty()) throw new ValidationException("Prosím vyplňte příjmení.");
        if (prijmeni.length() > PRIJMENI_SIZE) throw new ValidationException(String.format("Prijmeni může být maximálně %d znaků.", PRIJMENI_SIZE));
        return new Prijmeni(prijmeni);
    }

    private String prijmeni;

    public Prijmeni(String prijmeni) {
        this.prijmeni = prijmeni;
    }

    public String getPrijmeni() {
        return prijmeni;
    }

    @Override
    public String toString() {
        return prijmeni;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj.getClass() != this.getClass()) return false;
        return this.prijmeni.equals(((Prijmeni)obj).prijmeni);
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 47 * hash + Objects.hashCode(this.prijmeni);
        return hash;
    }

    /**
     * Orders by Czech collation rules rather than String.compareTo, so sorted lists follow Czech
     * alphabetical order, while equals still compares the exact text.
     */
    @Override
    public int compareTo(Prijmeni o) {
        return c.compare(this.prijmeni, o.getPrijmeni());
    }

}

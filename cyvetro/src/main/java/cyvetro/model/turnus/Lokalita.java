/*
 * Lokalita wraps text of at most LOKALITA_SIZE characters. validate trims the input, rejects null,
 * blank or overlong text, and stores the trimmed value. getAcronym, equals, hashCode and toString
 * all work on that stored string.
 */
package cyvetro.model.turnus;

import java.util.Objects;

import org.brilatra.ValidationException;

public class Lokalita {
    
    public static int LOKALITA_SIZE = 15;


    private String lokalita;

    public static String colName() {
        return Lokalita.class.getSimpleName();
    }

    
    public static Lokalita validate(String lokalita) throws ValidationException {
        if (lokalita == null)
            throw new ValidationException("Prosím vyplňte lokalitu.");
        lokalita = lokalita.trim();
        if (lokalita.isEmpty())
            throw new ValidationException("Prosím vyplňte lokalitu.");
        // The length is checked after trimming, so surrounding spaces do not count toward the
        // limit.
        if (lokalita.length() > LOKALITA_SIZE)
            throw new ValidationException(String.format("Lokalita může být dlouhá maximálně %d znaků.", LOKALITA_SIZE));
        return new Lokalita(lokalita);
    }


    public Lokalita(String lokalita) {
        this.lokalita = lokalita;
    }

    /**
     * zkratka na 3 pismena
     * @return 
     */
    public String getAcronym() {
        // Names shorter than three characters are returned whole: "Abcd" gives "Abc", and "Ab"
        // gives "Ab".
        return lokalita.substring(0, Math.min(3, lokalita.length()));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj.getClass() != Lokalita.class) return false;
        return lokalita.equals(((Lokalita) obj).lokalita);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 53 * hash + Objects.hashCode(this.lokalita);
        return hash;
    }

    @Override
    public String toString() {
        return lokalita;
    }
}

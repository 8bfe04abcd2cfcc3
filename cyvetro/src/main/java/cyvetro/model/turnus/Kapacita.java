/*
 * Holds a capacity as an int: validate turns text into a non-negative instance, while equals,
 * hashCode and toString all work on that int value alone.
 */
package cyvetro.model.turnus;

import org.brilatra.ValidationException;

public class Kapacita {
    
    public static int KAPACITA_SIZE = 4;

    /**
     * Returns the simple class name, "Kapacita", so renaming the class changes this value.
     */
    public static String colName() {
        return Kapacita.class.getSimpleName();
    }

    private int kapacita;
    
    public static Kapacita validate(String kapacitaStr) throws ValidationException {
        int kapacita;
        try {
            // There is no trim or null check; both null and " 5" end in "Neplatná kapacita.".
            kapacita = Integer.parseInt(kapacitaStr);
        } catch (NumberFormatException e) {
            throw new ValidationException("Neplatná kapacita.");
        }
        // Zero capacity is allowed.
        if (kapacita < 0)
            throw new ValidationException("Neplatná kapacita.");
        return new Kapacita(kapacita);
    }


    /**
     * Unlike Cena, negative values are not rejected here.
     */
    public Kapacita(int kapacita) {
        this.kapacita = kapacita;
    } 

    @Override
    public String toString() {
        return Integer.toString(getKapacita());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // An exact class match is required, so a subclass instance never equals a Kapacita of the
        // same number.
        if (obj.getClass() != getClass()) return false;
        return ((Kapacita) obj).getKapacita() == getKapacita();
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // For capacity 5 this gives 71 * 7 + 5 = 502; equal capacities always hash alike, matching
        // equals.
        hash = 71 * hash + getKapacita();
        return hash;
    }

    public int getKapacita() {
        return kapacita;
    }
}

/*
 * Integer-valued identifier that can be compared, sorted and used as a hash key, plus a helper
 * that turns user text into an id. Instances are equal when their numbers are equal, judged
 * through compareTo.
 */
package cyvetro.model;

import javax.validation.ValidationException;

public class AbstrId implements Comparable<AbstrId>{
    private int id;
    
    /**
     * Integer.parseInt also throws NumberFormatException for null and for padded text such as "
     * 12", so both become a ValidationException; "-3" and "+5" parse.
     */
    public static int validateId(String idStr) throws ValidationException {
        int id;
        try {
            id = Integer.parseInt(idStr);
        } catch (NumberFormatException ex) {
            throw new ValidationException("Chybné ID.");
        }
        return id;
    }

    public AbstrId(int id) {
        this.id = id;
    }

    public int getAbstrId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The instanceof test lets instances of different AbstrId subclasses be equal when their
        // numbers match.
        if (!(obj instanceof AbstrId)) {
            return false;
        }
        return compareTo((AbstrId) obj) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // The hash is 203 plus the id, so id 5 gives 208.
        hash = 29 * hash + this.id;
        return hash;
    }

    @Override
    public int compareTo(AbstrId o) {
        return this.id - o.id;
    }

    @Override
    public String toString() {
        return Integer.toString(id);
    }

}

/*
 * Wraps a client's text id with value equality, hashing and ordering so it can key maps and sorted
 * collections; validate checks the length before building one.
 */
package cyvetro.model.klient;

import java.util.Objects;

import org.brilatra.ValidationException;

public class KlientId implements Comparable<KlientId> {

    private String klientId;
    public static int KLIENTID_SIZE = 10;

    public static String colName() {
	return KlientId.class.getSimpleName();
    }

    /**
     * Accepts 6 to 10 characters (KLIENTID_SIZE minus 4 up to KLIENTID_SIZE): an empty or
     * 5-character string fails the minimum, 11 characters fail the maximum. The constructor itself
     * checks nothing.
     */
    public static KlientId validate(String idStr) throws ValidationException {    
	if (idStr == null) {
	    throw new ValidationException("Prosím vyplňte ID kód.");
	} else if (idStr.length() < KLIENTID_SIZE - 4) {
	    throw new ValidationException(String.format("ID kód musí mít minimálně %d znaků.", KLIENTID_SIZE - 4));
	} else if (idStr.length() > KLIENTID_SIZE) {
	    throw new ValidationException(String.format("ID kód je maximálně %d znaků.", KLIENTID_SIZE));
	}
	return new KlientId(idStr);
    }


    @Override
    public int hashCode() {
	int hash = 7;
	hash = 97 * hash + Objects.hashCode(this.klientId);
	return hash;
    }

    @Override
    public boolean equals(Object obj) {
	if (obj == null) {
	    return false;
	}
	// Exact class match, so an instance of a subclass never equals a KlientId.
	if (this.getClass() != obj.getClass()) {
	    return false;
	}
	final KlientId other = (KlientId) obj;
	if (!Objects.equals(this.klientId, other.klientId)) {
	    return false;
	}
	return true;
    }

    public KlientId(String id) {		
	klientId = id;
    }

    public String getKlientId() {
	return klientId;
    }

    @Override
    public String toString() {
	return klientId;
    }

    @Override
    public int compareTo(KlientId o) {
	return this.getKlientId().compareTo(o.getKlientId());
    }

}

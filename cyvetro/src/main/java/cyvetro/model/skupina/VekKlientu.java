/*
 * VekKlientu wraps one integer vek. validate turns text into an instance only when it parses as an
 * integer from 6 to 16; anything else throws ValidationException with one shared message. The
 * public constructor does no range check. equals and hashCode depend only on vek.
 */
package cyvetro.model.skupina;

import org.brilatra.ValidationException;

/**
 * Typ atributu pro vek klientu.
 */
public class VekKlientu {

    public static final int VEKKLIENTU_SIZE = 4;


    public static final int MIN_VEK = 6, MAX_VEK = 16;
    private static final String CHYBA = "Věk musí být od " + MIN_VEK + " do " + MAX_VEK + " let.";

    private int vek;

    public static String colName() {
        return VekKlientu.class.getSimpleName();
    }

    
    /**
     * Kontrola a konsolidace
     * @param vekVeSkupineStr
     * @return validni atribut
     * @throws ValidationException 
     */
    public static VekKlientu validate(String vekVeSkupineStr) throws ValidationException {
        int vek;
        try {
            // The text is not trimmed, so " 7" fails like "abc". A null string also throws
            // NumberFormatException and gets the same message.
            vek = Integer.parseInt(vekVeSkupineStr);
        } catch (NumberFormatException e) {
            throw new ValidationException(CHYBA);
        }
        // Both bounds are inclusive: 6 and 16 pass, while 5 and 17 are rejected.
        if (vek >= MIN_VEK && vek <= MAX_VEK) {
            return new VekKlientu(vek);
        } else {
            throw new ValidationException(CHYBA);
        }
    }

    public VekKlientu(int vek) {
        this.vek = vek;
    } 

    @Override
    public String toString() {
        return Integer.toString(getVek());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj.getClass() != getClass()) return false;
        return ((VekKlientu) obj).getVek() == getVek();
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 71 * hash + getVek();
        return hash;
    }

    public int getVek() {
        return vek;
    }
}

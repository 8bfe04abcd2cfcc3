/*
 * Zkratka wraps text of at most ZKRATKA_SIZE characters. validate trims the input, rejects null,
 * blank or longer text with ValidationException, and stores the trimmed value. Unlike the other
 * value types here, it defines no equals or hashCode, so instances compare by identity.
 */
package cyvetro.model.turnus;

import org.brilatra.ValidationException;

public class Zkratka {

    public static int ZKRATKA_SIZE = 10;
    private String zkratka;

    public static String colName() {
        return Zkratka.class.getSimpleName();
    }

    public static Zkratka validate(String zkratka) throws ValidationException {
        if (zkratka == null)
            throw new ValidationException("Prosím vyplňte zkratku.");
        zkratka = zkratka.trim();
        if (zkratka.isEmpty())
            throw new ValidationException("Prosím vyplňte zkratku.");
        if (zkratka.length() > ZKRATKA_SIZE)
            throw new ValidationException(String.format("Zkratka může být maximálně %d znaků.", ZKRATKA_SIZE));
        return new Zkratka(zkratka);
    }


    public Zkratka(String zkratka) {
        this.zkratka = zkratka;
    } 

    public String getZkratka() {
        return zkratka;
    }

    @Override
    public String toString() {
        return zkratka;
    }

}

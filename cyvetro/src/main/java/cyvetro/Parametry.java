package cyvetro;

import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Třída pro práci s parametry programu. Parametry se dají
 * inicializovat ze souboru.
 *
 */
public class Parametry {

    // instance třídy
    private static Parametry instance;

    Properties parametry;

    /**
     * Konstruktor, načte parametry.
     */
    private Parametry() {
        try (java.io.InputStream in = Parametry.class.getResourceAsStream("Parametry.properties")) {
            parametry = new Properties();
            parametry.load(in);
        } catch (IOException ex) {
            Logger.getLogger(Parametry.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static Parametry getInstance() {
        if (instance == null) {
            instance = new Parametry();
        }
        return instance;
    }

    /**
     * Vrátí hodnotu parametru, pokud parametr neexistuje, vrátí vstupní hodnotu
     */
    public String getParameter(String key) {
        return parametry.getProperty(key, key);
    }


}

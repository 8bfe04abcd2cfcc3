/*
 * Seeds a fixed set of sample escorts. init passes each row of strings to putDoprovod, which
 * validates every field into its model type and hands the results to the facade's addDoprovod. The
 * facade is reached through its singleton, so the rows go wherever the facade stores escorts, in
 * the order listed. DoprovodDAOImpl calls init from its constructor, so the seeding runs each time
 * such a DAO is built.
 */
package cyvetro.business;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.validation.ValidationException;

import org.brilatra.SmpException;

import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;

public class DoprovodyInit {

    /**
     * Adds the rows one after another inside a single try block, so an SmpException from any row
     * stops the remaining rows from being added. Rows added before the failure remain.
     */
    public static void init() {
        try {
            
            // Each row gives surname, first name, birth date written day.month.year, mail, street,
            // postal code, city and phone, matching putDoprovod's parameter order. Only the names
            // and dates differ between rows.
            putDoprovod("Nouzovský","Jan","1.12.1990","mejl@aa","Nová 25"   ,"12345","Praha","765432123");
            putDoprovod("Bor","Ladislav","20.11.1989","mejl@aa"             ,"Nová 25"    ,"12345","Praha","765432123");
            putDoprovod("Křížek","František","10.5.1988","mejl@aa"          ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Hrášek","Karel","5.5.1987","mejl@aa"               ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Jandák","Jan","18.9.1986","mejl@aa"                ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Borová","Lada","24.4.1985","mejl@aa"               ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Haklová","Nina","15.7.1984","mejl@aa"              ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Tvrdíková","Isabela","2.6.1983","mejl@aa"          ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Fikejsová","Jana","18.2.1982","mejl@aa"            ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Rouleová","Darina","6.12.1981","mejl@aa"           ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Krauz","Martin","19.11.1980","mejl@aa"             ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Franz","Dan","5.2.1979","mejl@aa"                  ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Strach","Jiří","7.10.1978","mejl@aa"               ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Rychlý","Pavel","22.5.1977","mejl@aa"              ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Toman","Tomáš","9.1.1976","mejl@aa"                ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Staňková","Stanislava","16.6.1975","mejl@aa"       ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Tatrová","Barbora","21.9.1974","mejl@aa"           ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Janíková","Iva","17.12.1973","mejl@aa"             ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Rysová","Pavla","25.10.1972","mejl@aa"             ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Kuželková","Marie","27.2.1971","mejl@aa"           ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Herout","Kristián","23.5.1970","mejl@aa"           ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Coufal","Cyril","18.10.1969","mejl@aa"             ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Fikejz","Ivan","15.4.1968","mejl@aa"               ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Bačina","Tomáš","7.1.1967","mejl@aa"               ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Myšák","Ivo","30.8.1966","mejl@aa"                 ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Stolová","Hermína","29.1.1965","mejl@aa"           ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Zezulová","Karla","11.3.1964","mejl@aa"            ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Macháčková","Anna","18.6.1963","mejl@aa"           ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Tišnovská","Jarmila","14.7.1962","mejl@aa"         ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Víchová","Nina","3.12.1961","mejl@aa"              ,"Nová 25"     ,"12345","Praha","765432123");
            putDoprovod("Tautman","Leoš","3.1.1965","mejl@aa"               ,"Nová 25"     ,"12345","Praha","765432123");

        }  catch (SmpException ex) {
            // Level SEVERE with a null message logs just the exception, and init then returns
            // normally. The declared ValidationException is unchecked and is not caught here, so a
            // row failing that way leaves init and reaches its caller.
            Logger.getLogger(DoprovodyInit.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Each string goes through the static validate of its model type before the facade call, so a
     * validate call that throws stops the row before addDoprovod runs. The converted values reach
     * addDoprovod in the same order as this method's parameters.
     */
    private static void putDoprovod(String newPrijmeni, String newJmeno, String newDatum, String newMail, String newUlice, String newPSC, String newMesto, String newTelefon) throws SmpException, ValidationException {
        Facade.getInstance().addDoprovod(
                Prijmeni.validate(newPrijmeni),
                Jmeno.validate(newJmeno),
                Datum.validate(newDatum),
                Mejl.validate(newMail),
                Ulice.validate(newUlice),
                Psc.validate(newPSC),
                Mesto.validate(newMesto),
                
                Telefon.validate(newTelefon)
        
        );
    }
}

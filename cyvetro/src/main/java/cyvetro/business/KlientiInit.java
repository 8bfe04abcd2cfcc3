/*
 * Seeds the application with a fixed set of sample clients. It feeds hard-coded string fields, one
 * record at a time, through the model types' validate methods and then into
 * Facade.getInstance().addKlient. init() is the entry point and calls putKlient once per record,
 * and putKlient draws a fresh identifier from genId before it validates anything. The static
 * counter c makes identifiers sequential for the whole run and across repeated init() calls,
 * because nothing resets it. A record that raises SmpException is logged and skipped, so one bad
 * value drops only that client while seeding continues.
 */
package cyvetro.business;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.brilatra.SmpException;

import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.klient.Indikace;
import cyvetro.model.klient.KlientId;
import cyvetro.model.klient.Kontraindikace;

/**
 * Inicializace klientů
 *
 */
public class KlientiInit {

    static KlientDAOImpl instance;
    /**
     * Last number handed out by genId. It starts at 0, so the first identifier is klient1. Because
     * it is static and never reset, a second init() continues from klient101 instead of reusing
     * klient1.
     */
    private static int c = 0;

    /**
     * Builds and registers one client. The raw strings are converted in parameter order, each
     * through its own type's validate method, and the results are handed on only after every step
     * has returned; the two enum arguments are passed through untouched. An SmpException from any
     * step ends the rest of this record and is handled here, so callers never see it. Other
     * exception types are not caught and would end init() early, skipping all later records.
     */
    private static void putKlient(String prijmeni, String jmeno, String narozeni, String mejl,
            String ulice, String psc, String mesto, String telefon, Indikace indikace, Kontraindikace kontraindikace) {
        try {
            // The identifier is drawn before any validation, so a record that fails later still
            // uses up a number. If the third record failed, the ids would run klient1, klient2,
            // then klient4 for the fourth record, and klient3 would never be assigned.
            KlientId klientIdx = new KlientId(genId());
            // The fields are validated in this fixed order. If one validate call throws, the later
            // ones are never reached, so only that first failure shows up in the log.
            Prijmeni prijmenix = Prijmeni.validate(prijmeni);
            Jmeno jmenox = Jmeno.validate(jmeno);
            Datum narozenix = Datum.validate(narozeni);
            Mejl mejlx = Mejl.validate(mejl);
            Ulice ulicex = Ulice.validate(ulice);
            Psc pscx = Psc.validate(psc);
            Mesto mestox = Mesto.validate(mesto);
            Telefon telefonx = Telefon.validate(telefon);
            // Each field travels as its own validated type, so the compiler rejects a swap of two
            // of them here instead of storing it quietly. The facade is fetched again on every
            // call rather than kept in a field.
            Facade.getInstance().addKlient(klientIdx, prijmenix, jmenox, narozenix, mejlx, ulicex, pscx, mestox, telefonx, indikace, kontraindikace);
        } catch (SmpException ex) {
            // The record is dropped and logged at SEVERE with a null message, so the log entry
            // carries only the exception itself. Control then returns to init(), which moves on to
            // the next putKlient call.
            Logger.getLogger(KlientiInit.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The counter is incremented before it is read, so with c at 0 the result is klient1 and c
     * becomes 1.
     */
    private static String genId() {
        return "klient" + (++c);
    }

    /**
     * Registers 100 sample clients in twenty groups of five, in source order. With a fresh counter
     * and every record validating, they receive klient1 through klient100 in exactly this
     * sequence. Members of a group share street, postal code and city, and usually the same
     * indication and contraindication pair. Birth dates are passed as day.month.year strings
     * without leading zeros, which Datum.validate must accept for a record to be stored. A second
     * call calls addKlient again for every record, this time with identifiers from klient101
     * onward.
     */
    public static void init() {
        // First group, klient1–klient5, is ASTMA with DIETA. All 100 records use one identical
        // email string, and every record but this first one uses the same telephone string, so
        // neither field tells clients apart.
        putKlient("Novák", "Jan", "1.1.2000", "mejl@aa", "Nová 25", "12345", "Praha", "12345", Indikace.ASTMA, Kontraindikace.DIETA);
        putKlient("Horák", "Pavel", "1.10.2000", "mejl@aa", "Nová 25", "12345", "Praha", "777666555", Indikace.ASTMA, Kontraindikace.DIETA);
        putKlient("Janda", "Radko", "16.5.2000", "mejl@aa", "Nová 25", "12345", "Praha", "777666555", Indikace.ASTMA, Kontraindikace.DIETA);
        putKlient("Kohoutek", "Ladislav", "5.2.2000", "mejl@aa", "Nová 25", "12345", "Praha", "777666555", Indikace.ASTMA, Kontraindikace.DIETA);
        putKlient("Mužík", "Ivo", "6.12.2000", "mejl@aa", "Nová 25", "12345", "Praha", "777666555", Indikace.ASTMA, Kontraindikace.DIETA);

        // Second group, klient6–klient10, is ALERGICKA_RYMA with BEZ_OMEZENI. Surnames repeat
        // across groups, so surname alone does not identify a client either.
        putKlient("Jandová", "Jana", "2.12.2005", "mejl@aa", "Přívoz 4", "12345", "Praha", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Adámková", "Tereza", "2.2.2005", "mejl@aa", "Přívoz 4", "12345", "Praha", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Malá", "Iveta", "6.8.2005", "mejl@aa", "Přívoz 4", "12345", "Praha", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Kánská", "Karolína", "3.3.2005", "mejl@aa", "Přívoz 4", "12345", "Praha", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Nováková", "Simona", "16.5.2005", "mejl@aa", "Přívoz 4", "12345", "Praha", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);

        // Third group, klient11–klient15, is CHRONICKA_BRONCHITIDA with JINE.
        putKlient("Vaněk", "Miroslav", "4.4.2004", "mejl@aa", "Osek 5", "56789", "Osek", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.JINE);
        putKlient("Goš", "Bob", "14.5.2004", "mejl@aa", "Osek 5", "56789", "Osek", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.JINE);
        putKlient("Zima", "Tomáš", "18.9.2004", "mejl@aa", "Osek 5", "56789", "Osek", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.JINE);
        putKlient("Brč", "Jan", "20.1.2004", "mejl@aa", "Osek 5", "56789", "Osek", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.JINE);
        putKlient("Kruh", "Jiří", "8.8.2004", "mejl@aa", "Osek 5", "56789", "Osek", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.JINE);

        // Fourth group, klient16–klient20, is KATARY_DOLNICH_CEST with SNIZENA_POHYBLIVOST.
        putKlient("Králová", "Adéla", "8.3.1996", "mejl@aa", "Nové nám. 467", "34567", "Česká Lípa", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.SNIZENA_POHYBLIVOST);
        putKlient("Vodová", "Yveta", "18.12.1996", "mejl@aa", "Nové nám. 467", "34567", "Česká Lípa", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.SNIZENA_POHYBLIVOST);
        putKlient("Tvarohová", "Lada", "1.2.1996", "mejl@aa", "Nové nám. 467", "34567", "Česká Lípa", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.SNIZENA_POHYBLIVOST);
        putKlient("Jandová", "Martina", "4.1.1996", "mejl@aa", "Nové nám. 467", "34567", "Česká Lípa", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.SNIZENA_POHYBLIVOST);
        putKlient("Fialová", "Jindra", "6.6.1996", "mejl@aa", "Nové nám. 467", "34567", "Česká Lípa", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.SNIZENA_POHYBLIVOST);

        // Fifth group, klient21–klient25, is KATARY_HORNICH_CEST with POMOCOVANI.
        putKlient("Fuchs", "Petr", "4.7.1998", "mejl@aa", "Kočičí Lhota 8", "98765", "Kočičí Lhota", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.POMOCOVANI);
        putKlient("Brzák", "Karel", "25.4.1998", "mejl@aa", "Kočičí Lhota 8", "98765", "Kočičí Lhota", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.POMOCOVANI);
        putKlient("Fiala", "Tomáš", "20.5.1998", "mejl@aa", "Kočičí Lhota 8", "98765", "Kočičí Lhota", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.POMOCOVANI);
        putKlient("Candát", "Viktor", "15.9.1998", "mejl@aa", "Kočičí Lhota 8", "98765", "Kočičí Lhota", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.POMOCOVANI);
        putKlient("Brynda", "Jáchym", "10.10.1998", "mejl@aa", "Kočičí Lhota 8", "98765", "Kočičí Lhota", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.POMOCOVANI);

        // Sixth group, klient26–klient30, is ASTMA again, but paired with JINE rather than DIETA.
        putKlient("Kalivodová", "Aneta", "15.10.2002", "mejl@aa", "Běžecká 98", "45678", "Brno", "777666555", Indikace.ASTMA, Kontraindikace.JINE);
        putKlient("Maturová", "Ivana", "20.5.2002", "mejl@aa", "Běžecká 98", "45678", "Brno", "777666555", Indikace.ASTMA, Kontraindikace.JINE);
        putKlient("Švandová", "Týna", "6.4.2002", "mejl@aa", "Běžecká 98", "45678", "Brno", "777666555", Indikace.ASTMA, Kontraindikace.JINE);
        putKlient("Davidová", "Dita", "7.9.2002", "mejl@aa", "Běžecká 98", "45678", "Brno", "777666555", Indikace.ASTMA, Kontraindikace.JINE);
        putKlient("Kánská", "Anna", "10.1.2002", "mejl@aa", "Běžecká 98", "45678", "Brno", "777666555", Indikace.ASTMA, Kontraindikace.JINE);

        // Seventh group, klient31–klient35, is JINE with BEZ_OMEZENI.
        putKlient("Danda", "Dan", "6.4.2003", "mejl@aa", "Kruhová 425", "23456", "Ostrava", "777666555", Indikace.JINE, Kontraindikace.BEZ_OMEZENI);
        putKlient("Loupák", "Martin", "16.3.2003", "mejl@aa", "Kruhová 425", "23456", "Ostrava", "777666555", Indikace.JINE, Kontraindikace.BEZ_OMEZENI);
        putKlient("Maštalíř", "Filip", "14.7.2003", "mejl@aa", "Kruhová 425", "23456", "Ostrava", "777666555", Indikace.JINE, Kontraindikace.BEZ_OMEZENI);
        putKlient("Miler", "Kristián", "3.12.2003", "mejl@aa", "Kruhová 425", "23456", "Ostrava", "777666555", Indikace.JINE, Kontraindikace.BEZ_OMEZENI);
        putKlient("Olgoj", "Olin", "17.8.2003", "mejl@aa", "Kruhová 425", "23456", "Ostrava", "777666555", Indikace.JINE, Kontraindikace.BEZ_OMEZENI);

        // Eighth group, klient36–klient40, is KATARY_HORNICH_CEST with MENTALNI_RETARDACE. It
        // reuses the first group's postal code with a different city, so a postal code does not
        // map to a single city in this data.
        putKlient("Zachová", "Zlata", "9.1.2001", "mejl@aa", "Vysoké nad Jizerou 7", "12345", "Vysoké nad Jizerou", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.MENTALNI_RETARDACE);
        putKlient("Urdová", "Jiřina", "11.9.2001", "mejl@aa", "Vysoké nad Jizerou 7", "12345", "Vysoké nad Jizerou", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.MENTALNI_RETARDACE);
        putKlient("Michnová", "Františka", "14.5.2001", "mejl@aa", "Vysoké nad Jizerou 7", "12345", "Vysoké nad Jizerou", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.MENTALNI_RETARDACE);
        putKlient("Radová", "Karla", "17.3.2001", "mejl@aa", "Vysoké nad Jizerou 7", "12345", "Vysoké nad Jizerou", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.MENTALNI_RETARDACE);
        putKlient("Drozdová", "Dana", "24.10.2001", "mejl@aa", "Vysoké nad Jizerou 7", "12345", "Vysoké nad Jizerou", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.MENTALNI_RETARDACE);

        // Ninth group, klient41–klient45, is SNIZENA_IMUNITA with DIETA.
        putKlient("Sysel", "Quido", "8.6.1997", "mejl@aa", "Zámecká 8", "67543", "Kroměříž", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.DIETA);
        putKlient("Krtek", "Tom", "15.7.1997", "mejl@aa", "Zámecká 8", "67543", "Kroměříž", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.DIETA);
        putKlient("Roušar", "Milan", "24.8.1997", "mejl@aa", "Zámecká 8", "67543", "Kroměříž", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.DIETA);
        putKlient("Trachta", "Pavel", "8.12.1997", "mejl@aa", "Zámecká 8", "67543", "Kroměříž", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.DIETA);
        putKlient("Adámek", "Adam", "6.10.1997", "mejl@aa", "Zámecká 8", "67543", "Kroměříž", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.DIETA);

        // Tenth group, klient46–klient50, is KATARY_HORNICH_CEST with CUKROVKA.
        putKlient("Vaňková", "Jana", "10.8.2001", "mejl@aa", "Sněhová 25", "34567", "Ústí nad Labem", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.CUKROVKA);
        putKlient("Louthanová", "Barbora", "9.11.2001", "mejl@aa", "Sněhová 25", "34567", "Ústí nad Labem", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.CUKROVKA);
        putKlient("Macková", "Eva", "21.5.2001", "mejl@aa", "Sněhová 25", "34567", "Ústí nad Labem", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.CUKROVKA);
        putKlient("Nouzová", "Lucie", "19.4.2001", "mejl@aa", "Sněhová 25", "34567", "Ústí nad Labem", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.CUKROVKA);
        putKlient("Ouřadová", "Světlana", "4.11.2001", "mejl@aa", "Sněhová 25", "34567", "Ústí nad Labem", "777666555", Indikace.KATARY_HORNICH_CEST, Kontraindikace.CUKROVKA);

        // Eleventh group, klient51–klient55, is CHRONICKA_BRONCHITIDA, mostly with BEZ_OMEZENI.
        putKlient("Král", "Jindřich", "8.9.1999", "mejl@aa", "Velká ulice 378", "87654", "Plzeň", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Pavlíček", "Pavel", "18.6.1999", "mejl@aa", "Velká ulice 378", "87654", "Plzeň", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.BEZ_OMEZENI);
        // This record alone in its group takes CUKROVKA, so a group's pair is not a fixed rule.
        putKlient("Domeček", "Jan", "16.4.1999", "mejl@aa", "Velká ulice 378", "87654", "Plzeň", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.CUKROVKA);
        putKlient("Michálek", "Martin", "4.4.1999", "mejl@aa", "Velká ulice 378", "87654", "Plzeň", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Nováček", "Adam", "28.5.1999", "mejl@aa", "Velká ulice 378", "87654", "Plzeň", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.BEZ_OMEZENI);

        // Twelfth group, klient56–klient60, is ALERGICKA_RYMA with BEZ_OMEZENI. Its first record
        // repeats the birth-date string of the record just before it, so dates are not unique.
        putKlient("Nováčková", "Klára", "28.5.1999", "mejl@aa", "Veselý Kopec 4", "23456", "Veselý Kopec", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Milerová", "Táňa", "6.4.1999", "mejl@aa", "Veselý Kopec 4", "23456", "Veselý Kopec", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Lišková", "Romana", "3.7.1999", "mejl@aa", "Veselý Kopec 4", "23456", "Veselý Kopec", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Kuchařová", "Dana", "23.3.1999", "mejl@aa", "Veselý Kopec 4", "23456", "Veselý Kopec", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Simonová", "Nina", "4.5.1999", "mejl@aa", "Veselý Kopec 4", "23456", "Veselý Kopec", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);

        // Thirteenth group, klient61–klient65, is KATARY_DOLNICH_CEST, mostly with BEZ_OMEZENI.
        putKlient("Trpálek", "Filip", "28.2.1996", "mejl@aa", "Trhová 225", "97531", "Lysá nad Labem", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.BEZ_OMEZENI);
        putKlient("Kala", "Petr", "2.12.1996", "mejl@aa", "Trhová 225", "97531", "Lysá nad Labem", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.BEZ_OMEZENI);
        putKlient("Víšek", "Michal", "15.1.1996", "mejl@aa", "Trhová 225", "97531", "Lysá nad Labem", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.BEZ_OMEZENI);
        putKlient("Svěrák", "Tomáš", "21.10.1996", "mejl@aa", "Trhová 225", "97531", "Lysá nad Labem", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.BEZ_OMEZENI);
        // This record breaks from its group with SNIZENA_POHYBLIVOST.
        putKlient("Holý", "Pavel", "2.11.1996", "mejl@aa", "Trhová 225", "97531", "Lysá nad Labem", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.SNIZENA_POHYBLIVOST);

        // Fourteenth group, klient66–klient70, is SNIZENA_IMUNITA with BEZ_OMEZENI.
        putKlient("Mánková", "Martina", "5.2.1997", "mejl@aa", "Třešňová 6", "24689", "Týnec nad Sázavou", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Jandová", "Hermína", "16.5.1997", "mejl@aa", "Třešňová 6", "24689", "Týnec nad Sázavou", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Bílá", "Klára", "25.4.1997", "mejl@aa", "Třešňová 6", "24689", "Týnec nad Sázavou", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Cílková", "Světlana", "18.8.1997", "mejl@aa", "Třešňová 6", "24689", "Týnec nad Sázavou", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Nová", "Jana", "12.3.1997", "mejl@aa", "Třešňová 6", "24689", "Týnec nad Sázavou", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);

        // Fifteenth group, klient71–klient75, is JINE, mostly with BEZ_OMEZENI.
        putKlient("Král", "Martin", "15.4.1998", "mejl@aa", "Krásná 15", "46801", "Hradec Králové", "777666555", Indikace.JINE, Kontraindikace.BEZ_OMEZENI);
        putKlient("Lear", "Petr", "25.8.1998", "mejl@aa", "Krásná 15", "46801", "Hradec Králové", "777666555", Indikace.JINE, Kontraindikace.BEZ_OMEZENI);
        putKlient("Picek", "Gustav", "6.9.1998", "mejl@aa", "Krásná 15", "46801", "Hradec Králové", "777666555", Indikace.JINE, Kontraindikace.BEZ_OMEZENI);
        putKlient("Rálek", "Karel", "8.10.1998", "mejl@aa", "Krásná 15", "46801", "Hradec Králové", "777666555", Indikace.JINE, Kontraindikace.BEZ_OMEZENI);
        // This last record of its group uses CUKROVKA instead.
        putKlient("Válek", "Vít", "9.9.1998", "mejl@aa", "Krásná 15", "46801", "Hradec Králové", "777666555", Indikace.JINE, Kontraindikace.CUKROVKA);

        // Sixteenth group, klient76–klient80, is ALERGICKA_RYMA with BEZ_OMEZENI.
        putKlient("Králíčková", "Petra", "15.4.2000", "mejl@aa", "Králíčkova 725", "28465", "Pardubice", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Sovová", "Yveta", "16.1.2000", "mejl@aa", "Králíčkova 725", "28465", "Pardubice", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Rybková", "Marcela", "10.8.2000", "mejl@aa", "Králíčkova 725", "28465", "Pardubice", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Cílková", "Barbora", "10.10.2000", "mejl@aa", "Králíčkova 725", "28465", "Pardubice", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Beránková", "Marie", "26.10.2000", "mejl@aa", "Králíčkova 725", "28465", "Pardubice", "777666555", Indikace.ALERGICKA_RYMA, Kontraindikace.BEZ_OMEZENI);

        // Seventeenth group, klient81–klient85, is CHRONICKA_BRONCHITIDA with BEZ_OMEZENI. Its
        // city string matches the ninth group's, but with a different postal code.
        putKlient("Liška", "Lukáš", "7.3.2001", "mejl@aa", "Koulova 89", "90641", "Kroměříž", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Hanus", "Milan", "9.12.2001", "mejl@aa", "Koulova 89", "90641", "Kroměříž", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Chalupa", "Jan", "17.8.2001", "mejl@aa", "Koulova 89", "90641", "Kroměříž", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Monček", "Karel", "29.6.2001", "mejl@aa", "Koulova 89", "90641", "Kroměříž", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Oumrt", "Jan", "14.11.2001", "mejl@aa", "Koulova 89", "90641", "Kroměříž", "777666555", Indikace.CHRONICKA_BRONCHITIDA, Kontraindikace.BEZ_OMEZENI);

        // Eighteenth group, klient86–klient90, is SNIZENA_IMUNITA, mostly with BEZ_OMEZENI. It
        // shares postal code and city with the first group but has a different street.
        putKlient("Cválíková", "Linda", "27.3.2003", "mejl@aa", "nám. Dr. Horáka 8", "12345", "Praha", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Dvořáčková", "Radana", "8.12.2003", "mejl@aa", "nám. Dr. Horáka 8", "12345", "Praha", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Franková", "Milena", "5.6.2003", "mejl@aa", "nám. Dr. Horáka 8", "12345", "Praha", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Devonská", "Barbora", "14.5.2003", "mejl@aa", "nám. Dr. Horáka 8", "12345", "Praha", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        // This record differs from its group with POMOCOVANI.
        putKlient("Oblouková", "Lucie", "22.7.2003", "mejl@aa", "nám. Dr. Horáka 8", "12345", "Praha", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.POMOCOVANI);

        // Nineteenth group, klient91–klient95, is SNIZENA_IMUNITA with BEZ_OMEZENI.
        putKlient("Cicvárek", "Filip", "25.9.2004", "mejl@aa", "Půlkruhová 6", "65432", "Olomouc", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Dlouhý", "Dan", "12.5.2004", "mejl@aa", "Půlkruhová 6", "65432", "Olomouc", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Ruml", "Jakub", "21.3.2004", "mejl@aa", "Půlkruhová 6", "65432", "Olomouc", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Zeman", "Vilém", "9.9.2004", "mejl@aa", "Půlkruhová 6", "65432", "Olomouc", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);
        putKlient("Lelek", "Roman", "7.5.2004", "mejl@aa", "Půlkruhová 6", "65432", "Olomouc", "777666555", Indikace.SNIZENA_IMUNITA, Kontraindikace.BEZ_OMEZENI);

        // Final group, klient96–klient100, is KATARY_DOLNICH_CEST with BEZ_OMEZENI. After its last
        // call the counter stands at 100 when no earlier record aborted before genId ran.
        putKlient("Tomanová", "Jarmila", "13.6.2005", "mejl@aa", "Týniště 452", "87654", "Velká Lhota", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.BEZ_OMEZENI);
        putKlient("Lukešová", "Klára", "3.11.2005", "mejl@aa", "Týniště 452", "87654", "Velká Lhota", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.BEZ_OMEZENI);
        putKlient("Holá", "Gábina", "8.12.2005", "mejl@aa", "Týniště 452", "87654", "Velká Lhota", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.BEZ_OMEZENI);
        putKlient("Chytrová", "Jiřina", "19.2.2005", "mejl@aa", "Týniště 452", "87654", "Velká Lhota", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.BEZ_OMEZENI);
        putKlient("Illeová", "Týna", "16.5.2005", "mejl@aa", "Týniště 452", "87654", "Velká Lhota", "777666555", Indikace.KATARY_DOLNICH_CEST, Kontraindikace.BEZ_OMEZENI);
    }
}

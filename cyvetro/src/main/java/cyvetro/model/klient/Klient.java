/*
 * Klient adds a client id, an indication and a contraindication to the person and address data it
 * inherits, and works out the client's age from the birth date. The two enums can be replaced
 * through setters, while the id is set only in the constructor.
 */
package cyvetro.model.klient;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.OsobaAdresa;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;

public class Klient extends OsobaAdresa {

    private Indikace indikace;
    private Kontraindikace kontraindikace;
    /**
     * Package-private with no setter, so only the constructor or code in this package changes it.
     */
    KlientId klientId;

    /**
     * Completed years: the difference of the calendar years, less one before this year's birthday.
     */
    public static int getVek(java.sql.Date date) {
	Calendar cal = GregorianCalendar.getInstance();
	cal.setTime(date);
	int rokNarozeni = cal.get(Calendar.YEAR);
	Calendar dnes = GregorianCalendar.getInstance();
	int dnesniRok = dnes.get(Calendar.YEAR);
	// Moves the birth date into the current year, so that after() tells whether this year's
	// birthday is still ahead. Example: a difference of 30 calendar years with the birthday still
	// to come gives 29.
	cal.set(Calendar.YEAR, dnesniRok);
	return dnesniRok - rokNarozeni - (cal.after(dnes) ? 1 : 0);
    }

    public Klient(KlientId klientId, Prijmeni prijmeni, Jmeno jmeno,
	Datum narozeni, Mejl mejl, Ulice ulice, Mesto mesto, Psc psc, Telefon telefon,
	Indikace indikace, Kontraindikace kontraindikace) {
	super(prijmeni, jmeno, narozeni, mejl, ulice, mesto, psc, telefon);	
	this.klientId = klientId;
	this.indikace = indikace;
	this.kontraindikace = kontraindikace;
    }

    public KlientId getKlientId() {
	return klientId;
    }

    public Indikace getIndikace() {
	return indikace;
    }

    public Kontraindikace getKontraindikace() {
	return kontraindikace;
    }

    /**
     * The birth date must be present, or this fails with NullPointerException.
     */
    public int getVek() {
	return getVek(getNarozeni().getDate());
    }

    public void setIndikace(Indikace indikace) {
	this.indikace = indikace;
    }

    public void setKontraindikace(Kontraindikace kontraindikace) {
	this.kontraindikace = kontraindikace;
    }

    
    
    @Override
    public String toString() {
	// Shows only the surname, so two clients with the same surname print alike.
	return String.format("příjmení: %s", getPrijmeni());
    }

}

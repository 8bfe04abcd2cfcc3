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
    KlientId klientId;

    /**
     * This subtracts calendar years only and ignores month and day. Before this year's birthday
     * the result is one higher than the completed years.
     */
    public static int getVek(java.sql.Date date) {
	Calendar cal = GregorianCalendar.getInstance();
	cal.setTime(date);
	int rokNarozeni = cal.get(Calendar.YEAR);
	int dnesniRok = GregorianCalendar.getInstance().get(Calendar.YEAR);
	return dnesniRok - rokNarozeni;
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
	return String.format("příjmení: %s", getPrijmeni());
    }

}

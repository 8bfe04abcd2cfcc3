/*
 * Abstract person with birth date and contact address, built on Osoba, which receives the surname
 * and first name. Subclasses fill it either through the full constructor or start empty through
 * the no-argument one and use the setters.
 */
package cyvetro.model;

public abstract class OsobaAdresa extends Osoba {
    
    /**
     * Column name for the birth date, which unlike the other fields has no colName helper here.
     */
    public static final String COLUMN_NAROZENI = "Narozeni";
    
    private Datum narozeni;
    /**
     * Protected so subclasses can assign the e-mail directly, while the other fields go through
     * accessors.
     */
    protected Mejl mejl;
    private Ulice ulice;
    private Mesto mesto;
    private Psc psc;
    private Telefon telefon;

    /**
     * Leaves every field here null, and the birth date has no setter, so it stays null unless the
     * full constructor was used.
     */
    public OsobaAdresa() {}
    
    public OsobaAdresa(Prijmeni prijmeni, Jmeno jmeno, Datum narozeni, Mejl mejl, Ulice ulice, Mesto mesto, Psc psc, Telefon telefon) {
        super(prijmeni, jmeno);
        this.narozeni = narozeni;
        this.telefon = telefon;
        this.mejl = mejl;
        this.mesto = mesto;
        this.psc = psc;
        this.ulice = ulice;
    }

    public Mesto getMesto() {
        return mesto;
    }

    public Psc getPsc() {
        return psc;
    }

    public Ulice getUlice() {
        return ulice;
    }

    public void setMejl(Mejl mejl) {
        this.mejl = mejl;
    }

    public void setUlice(Ulice ulice) {
        this.ulice = ulice;
    }

    public void setMesto(Mesto mesto) {
        this.mesto = mesto;
    }

    public void setPsc(Psc psc) {
        this.psc = psc;
    }

    public Mejl getMejl() {
        return mejl;
    }

    public Telefon getTelefon() {
        return telefon;
    }

    public void setTelefon(Telefon telefon) {
        this.telefon = telefon;
    }
    
    public Datum getNarozeni() {
        return narozeni;
    }

}

/*
 * Abstract base for people that holds a surname and a first name, set by the two-argument
 * constructor or the setters, and tests both against text filters.
 */
package cyvetro.model;

public abstract class Osoba {
    
    protected Prijmeni prijmeni;
    protected Jmeno jmeno;

    public Osoba() {}
    
    public Osoba(Prijmeni prijmeni, Jmeno jmeno) {
        this.prijmeni = prijmeni;
        this.jmeno = jmeno;
    }

    public Jmeno getJmeno() {
        return jmeno;
    }

    public Prijmeni getPrijmeni() {
        return prijmeni;
    }

    public void setPrijmeni(Prijmeni prijmeni) {
        this.prijmeni = prijmeni;
    }

    public void setJmeno(Jmeno jmeno) {
        this.jmeno = jmeno;
    }

    /**
     * Both names must contain their filter, and matching is case-sensitive. An empty filter
     * matches every name.
     */
    public boolean matchFilter(String filtrPrijmeni, String filtrJmeno) {
        // Both names must be set first, since the no-argument constructor leaves them null; a null
        // name or a null filter throws NullPointerException.
        return getPrijmeni().getPrijmeni().contains(filtrPrijmeni) && getJmeno().getJmeno().contains(filtrJmeno);
    }

}

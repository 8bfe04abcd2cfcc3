/*
 * Turnus holds an id, start and end Datum, Lokalita, Cena, Kapacita and Zkratka; every field
 * except the id has a setter. Free capacity is computed on each call as the capacity minus the
 * count Facade reports for this id. Ordering uses the start date first and the id second. Equal
 * ids always compare as equal, whatever the other fields hold. equals delegates to compareTo and
 * hashCode uses only the id, so the two stay consistent.
 */
package cyvetro.model.turnus;

import org.brilatra.SmpException;

import cyvetro.business.Facade;
import cyvetro.model.Datum;

/**
 * Entitni trida turnus.
 */
public class Turnus implements Comparable<Turnus> {

    public static final String COLUMN_ZACATEK = "Zacatek";
    public static final String COLUMN_KONEC = "Konec";

    private TurnusId turnusId;
    private Datum zacatek;
    private Datum konec;
    private Lokalita lokalita;
    private Cena cena;
    private Kapacita kapacita;
    private Zkratka zkratka;

    public Turnus() {
    }

    public Turnus(TurnusId turnusId, Datum zacatek, Datum konec, Lokalita lokalita, Cena cena, Kapacita kapacita, Zkratka zkratka) {
        this.turnusId = turnusId;
        this.zacatek = zacatek;
        this.konec = konec;
        this.lokalita = lokalita;
        this.cena = cena;
        this.kapacita = kapacita;
        this.zkratka = zkratka;
    }

    public static int TURNUS_SIZE = 15;

    @Override
    public String toString() {
        return String.format("%s  %s", getZacatek(), lokalita);
    }

    public TurnusId getTurnusId() {
        return turnusId; 
    }


    public Datum getZacatek() {
        return zacatek;
    }

    public Datum getKonec() {
        return konec;
    }

    public Lokalita getLokalita() {
        return lokalita;
    }

    public Cena getCena() {
        return cena;
    }

    public Kapacita getKapacita() {
        return kapacita;
    }

    /**
     * Each call asks Facade again; for example, capacity 30 with 12 registered gives 18. The
     * result goes below zero if registrations exceed capacity.
     */
    public int getVolnaKapacita() throws SmpException {
        return getKapacita().getKapacita() - getPrihlasenych(); 
    }

    /**
     * @return pocet prihlasenych na turnus
     * @throws SmpException 
     */
    public int getPrihlasenych() throws SmpException {
        return Facade.getInstance().pocetPrihlasenychNaTurnus(turnusId);
    }

    public Zkratka getZkratka() {
        return zkratka;
    }


    public void setZacatek(Datum zacatek) {
        this.zacatek = zacatek;
    }

    public void setKonec(Datum konec) {
        this.konec = konec;
    }

    public void setLokalita(Lokalita lokalita) {
        this.lokalita = lokalita;
    }

    public void setCena(Cena cena) {
        this.cena = cena;
    }

    public void setKapacita(Kapacita kapacita) {
        this.kapacita = kapacita;
    }

    public void setZkratka(Zkratka zkratka) {
        this.zkratka = zkratka;
    }



    @Override
    public int compareTo(Turnus that) {
        // The id is checked first, so the same turnus compares equal to itself even after its
        // dates change through setters. Otherwise the start date decides, and the id breaks ties.
        int compId = turnusId.compareTo(that.getTurnusId());
        if (compId == 0) { 
            return 0;
        } else {
            int compZac = getZacatek().compareTo(that.getZacatek());
            if (compZac == 0)
                return compId;
            else
                return compZac;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) return false;
        // The cast requires a Turnus, and the assert checks this only when assertions are enabled.
        assert that.getClass() == Turnus.class;
        return compareTo((Turnus) that) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 67 * hash + turnusId.hashCode();
        return hash;
    }

}

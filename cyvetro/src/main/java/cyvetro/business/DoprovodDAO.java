/*
 * Operations for storing and reading escorts, keyed by DoprovodId; every method may raise
 * SmpException.
 */
package cyvetro.business;

import java.util.List;

import org.brilatra.SmpException;

import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.doprovod.Doprovod;
import cyvetro.model.doprovod.DoprovodId;

public interface DoprovodDAO {

    /**
     * No id is passed in; the implementation picks one.
     */
    void add(Prijmeni prijmeni, Jmeno jmeno, Datum narozeni, Mejl mejl, Ulice ulice, Mesto mesto, Psc psc, Telefon telefon) throws SmpException;

    Doprovod find(DoprovodId doprovodId) throws SmpException;

    List<Doprovod> all() throws SmpException;

    /**
     * Unlike add, update takes no birth date, so the stored one stays as it was.
     */
    void update(DoprovodId doprovodId, Prijmeni prijmeni, Jmeno jmeno, Mejl mejl, Ulice ulice, Mesto mesto,
             Psc psc, Telefon telefon) throws SmpException;

    void delete(DoprovodId doprovodId) throws SmpException;
}

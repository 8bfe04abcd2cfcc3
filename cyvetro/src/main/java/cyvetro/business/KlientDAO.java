/*
 * Defines the client store used by the facade: adding under a caller-chosen id, lookup by id, a
 * full listing, two updates of different scope, and delete.
 */
package cyvetro.business;

import java.util.List;

import org.brilatra.SmpException;

import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.CyvetroIntegrityException;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;
import cyvetro.model.klient.Indikace;
import cyvetro.model.klient.Klient;
import cyvetro.model.klient.KlientId;
import cyvetro.model.klient.Kontraindikace;

public interface KlientDAO {

    /**
     * The caller supplies the KlientId, so the store does not assign one.
     */
    void add(KlientId klientId, Prijmeni prijmeni, Jmeno jmeno, Datum narozeni, Mejl mejl, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) throws SmpException;

    Klient find(KlientId id) throws SmpException;

    List<Klient> all() throws SmpException;

    /**
     * Changes contact and medical fields only; the overload below also takes surname, first name
     * and birth date.
     */
    void update(KlientId klientId, Mejl mejl, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) throws SmpException;

    void update(KlientId klientId, Prijmeni prijmeni, Jmeno jmeno, Datum narozeni, Mejl mejl, Ulice ulice, Psc psc, Mesto mesto, Telefon telefon, Indikace indikace, Kontraindikace kontraindikace) throws SmpException;

    /**
     * Besides SmpException, this may throw CyvetroIntegrityException, which callers have to handle
     * separately.
     */
    void delete(KlientId klientId) throws SmpException, CyvetroIntegrityException;
    
}

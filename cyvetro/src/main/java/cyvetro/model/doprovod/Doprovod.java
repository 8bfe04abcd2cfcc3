/*
 * Models an accompanying person as an OsobaAdresa plus a DoprovodId, with a shared NEDEF instance
 * for the unset case. toString shows NEDEF by a fixed label and any other instance as surname then
 * first name.
 */
package cyvetro.model.doprovod;

import cyvetro.model.Datum;
import cyvetro.model.Jmeno;
import cyvetro.model.Mejl;
import cyvetro.model.Mesto;
import cyvetro.model.OsobaAdresa;
import cyvetro.model.Prijmeni;
import cyvetro.model.Psc;
import cyvetro.model.Telefon;
import cyvetro.model.Ulice;

public class Doprovod extends OsobaAdresa {
    public static Doprovod NEDEF = new Doprovod(DoprovodId.NEDEF, new Prijmeni(""), new Jmeno(""), null, null,
	null, null, null, null);    
    protected DoprovodId doprovodId;

    private Doprovod() {
    }

    public Doprovod(DoprovodId doprovodId, Prijmeni prijmeni, Jmeno jmeno,
	Datum narozeni, Mejl mejl, Ulice ulice, Mesto mesto, Psc psc, Telefon telefon) {
	super(prijmeni, jmeno, narozeni, mejl, ulice, mesto, psc, telefon);	
	this.doprovodId = doprovodId;
    }

    @Override
    public String toString() {
	// Identity check, so only the shared NEDEF instance gets the placeholder; another Doprovod
	// built with DoprovodId.NEDEF still prints its names.
	if (this == NEDEF) {
	    return "neurčený";
	}
	return String.format("%s %s", getPrijmeni(), getJmeno());
    }

    public DoprovodId getDoprovodId() {
	return doprovodId;
    }

}

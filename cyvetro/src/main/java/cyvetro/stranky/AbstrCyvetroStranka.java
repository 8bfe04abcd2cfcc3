/*
 * Base page for the application's screens. It exposes field-size constants and enum values to
 * templates and derives the visitor's rights from the Uzivatel stored in the session.
 * getLoggedUser substitutes ANONYM for a missing attribute. The role checks compare against the
 * KOORDINATOR and ANONYM instances by reference, so the session must hold those very objects for
 * them to match.
 */
package cyvetro.stranky;

import java.util.List;

import org.brilatra.SmpException;
import org.brilatra.pages.Page;

import cyvetro.business.Facade;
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
import cyvetro.model.prihlaska.StavPrihlasky;
import cyvetro.model.skupina.VekKlientu;
import cyvetro.model.turnus.Cena;
import cyvetro.model.turnus.Kapacita;
import cyvetro.model.turnus.Lokalita;
import cyvetro.model.turnus.Turnus;
import cyvetro.model.turnus.Zkratka;
import cyvetro.model.uzivatel.Heslo;
import cyvetro.model.uzivatel.RoleUzivatele;
import cyvetro.model.uzivatel.Username;
import cyvetro.model.uzivatel.Uzivatel;

public class AbstrCyvetroStranka extends Page {

  static public boolean DEBUG = false;

  /*
   getXXXSize()
   */
  public int getDatumSize() {
    return Datum.DATE_SIZE;
  }

  public int getJmenoSize() {
    return Jmeno.JMENO_SIZE;
  }

  public int getKlientIdSize() {
    return KlientId.KLIENTID_SIZE;
  }

  public int getMejlSize() {
    return Mejl.MEJL_SIZE;
  }

  public int getMestoSize() {
    return Mesto.MESTO_SIZE;
  }

  public int getPrijmeniSize() {
    return Prijmeni.PRIJMENI_SIZE;
  }

  public int getPscSize() {
    return Psc.PSC_SIZE;
  }

  public int getTelefonSize() {
    return Telefon.TELEFON_SIZE;
  }

  public int getUliceSize() {
    return Ulice.ULICE_SIZE;
  }

  public int getVekKlientuSize() {
    return VekKlientu.VEKKLIENTU_SIZE;
  }

  public int getCenaSize() {
    return Cena.CENA_SIZE;
  }

  public int getKapacitaSize() {
    return Kapacita.KAPACITA_SIZE;
  }

  public int getLokalitaSize() {
    return Lokalita.LOKALITA_SIZE;
  }

  public int getZkratkaSize() {
    return Zkratka.ZKRATKA_SIZE;
  }

  public int getHesloSize() {
    return Heslo.HESLO_SIZE;
  }

  public int getUsernameSize() {
    return Username.USERNAME_SIZE;
  }

  public String getColNarozeni() {
    return "Narozeni";
  }

  public StavPrihlasky[] getVycetStavuPrihlasky() {
    return StavPrihlasky.values();
  }
  
  public Indikace[] getVycetindikaci() {
    return Indikace.values();
  }
  
  public Kontraindikace[] getVycetkontraindikaci() {
    return Kontraindikace.values();
  }

  public List<Turnus> getTurnusy() throws SmpException {
    return Facade.getInstance().turnusy();
  }

  public Boolean getLogged() {
    // True for any stored user, including KOORDINATOR.
    return getRequest().getSession().getAttribute(Uzivatel.USER) != null;
  }

  public Uzivatel getLoggedUser() {
    Uzivatel u = (Uzivatel) getRequest().getSession().getAttribute(Uzivatel.USER);
    // Never returns null, so callers can dereference the result.
    if (u == null) {
      u = Uzivatel.ANONYM;
    }
    return u;
  }

  public Boolean getJeKoordinator() throws SmpException {
    // Reference comparison: an equal-looking but distinct Uzivatel does not count.
    return getLoggedUser() == Uzivatel.KOORDINATOR;
  }

  public Boolean getJeLekar() throws SmpException {
    // Anonymous visitors are never doctors and the coordinator always counts as one. Otherwise the
    // stored role decides, so REFERENT gives false.
    if (!getJeReferent()) {
      return false;
    }
    if (getJeKoordinator()) {
      return true;
    }
    // For a user built with the one-argument constructor the role is null, so this is false.
    return getLoggedUser().getRoleUzivatele() == RoleUzivatele.LEKAR;
  }

  public Boolean getJeReferent() throws SmpException {
    // Every non-anonymous user counts as a referent, including LEKAR users and the coordinator.
    return getLoggedUser() != Uzivatel.ANONYM;
  }

}

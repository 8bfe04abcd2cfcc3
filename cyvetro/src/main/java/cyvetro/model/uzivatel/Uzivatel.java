/*
 * Models an application user as a person with a login name, role and password digest. It also
 * provides two fixed instances that page code recognises by identity.
 */
package cyvetro.model.uzivatel;

import cyvetro.model.Jmeno;
import cyvetro.model.Osoba;
import cyvetro.model.Prijmeni;

public class Uzivatel extends Osoba {

  /**
   * Session attribute key under which the logged-in Uzivatel is stored.
   */
  public static final String USER = "user"; // atribut session

  private Username username;
  private RoleUzivatele roleUzivatele;
  private Heslo heslo;
  public static final Uzivatel KOORDINATOR = new Uzivatel(new Username("koordinator"));
  public static final Uzivatel ANONYM = new Uzivatel(new Username("anonym"));

  /**
   * Leaves role and password null. The KOORDINATOR and ANONYM instances are built with it.
   */
  public Uzivatel(Username username) {
    this.username = username;
  }

  public Uzivatel(Username username, Prijmeni prijmeni, Jmeno jmeno, RoleUzivatele roleUzivatele, Heslo heslo) {
    super(prijmeni, jmeno);
    this.username = username;
    this.roleUzivatele = roleUzivatele;
    this.heslo = heslo;
  }

  public Username getUsername() {
    return username;
  }

  public RoleUzivatele getRoleUzivatele() {
    return roleUzivatele;
  }

  public Heslo getHeslo() {
    return heslo;
  }

  public void setHeslo(Heslo heslo) {
    this.heslo = heslo;
  }

  @Override
  public String toString() {
    return username.getUsername();
  }

}

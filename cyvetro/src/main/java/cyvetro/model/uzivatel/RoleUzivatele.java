/*
 * Lists the user roles, with Czech display labels from toString while the constant name serves as
 * the stored id. validate turns a submitted name back into a role and refuses UNDEF.
 */
package cyvetro.model.uzivatel;

import org.brilatra.SetPage;
import org.brilatra.SmpException;
import org.brilatra.ValidationException;
import org.brilatra.pages.Page;

public enum RoleUzivatele implements SetPage {

  UNDEF, REFERENT, LEKAR;

  public static String colName() {
    return RoleUzivatele.class.getSimpleName();
  }
  public static int ROLEUZIVATELE_SIZE = 10;

  public String getRoleUzivateleId() {
    // Returns the constant name, because toString is overridden with display labels.
    return super.toString();
  }

  @Override
  public String toString() {
    switch (this) {
      case UNDEF:
        return "vyberte roli";
      case LEKAR:
        return "lékař";
      case REFERENT:
        return "referent";
    }
    return null;
  }

  public boolean getSelectedRoleUzivatele() throws SmpException {
    // Reads from the page given to setPage. The item may hold either a role or its id string.
    Object roleUzivatele = page.getItem("roleUzivatele");
    if (roleUzivatele instanceof RoleUzivatele) {
      return this == roleUzivatele;
    }
    return this.getRoleUzivateleId().equals(roleUzivatele);
  }

  public static RoleUzivatele validate(String value) throws ValidationException {
    // valueOf throws IllegalArgumentException for a name that matches no constant.
    RoleUzivatele role = RoleUzivatele.valueOf(value);
    if (role == RoleUzivatele.UNDEF) {
      throw new ValidationException("Vyberte roli.");
    }
    return role;
  }

  /**
   * There is one field per constant, so it is shared by every caller of that constant.
   */
  private Page page;

  @Override
  public void setPage(Page page) {
    this.page = page;
  }

}

/*
 * Holds a validated login name. validate trims the input and rejects null, blank or overlong text,
 * and equality compares the stored string exactly.
 */
package cyvetro.model.uzivatel;

import java.util.Objects;

import org.brilatra.ValidationException;

public class Username {

  public static int USERNAME_SIZE = 12;
  static final String PRAZDNY_USERNAME = "Username nesmí být prázdný.";

  public static String colName() {
    return Username.class.getSimpleName();
  }

  public static Username validate(String usernameStr) throws ValidationException {
    if (usernameStr == null) {
      throw new ValidationException(PRAZDNY_USERNAME);
    }
    usernameStr = usernameStr.trim();
    if (usernameStr.isEmpty()) {
      throw new ValidationException(PRAZDNY_USERNAME);
    }
    // Length is measured after trimming: 12 characters pass and 13 fail.
    if (usernameStr.length() > USERNAME_SIZE) {
      throw new ValidationException(String.format("Username může být maximálně %d znaků.", USERNAME_SIZE));
    }
    return new Username(usernameStr);
  }

  private String username;

  /**
   * Skips the checks in validate. equals then needs a non-null username.
   */
  public Username(String username) {
    this.username = username;
  }

  public String getUsername() {
    return username;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj.getClass() != this.getClass()) {
      return false;
    }
    return this.username.equals(((Username) obj).username);
  }

  @Override
  public int hashCode() {
    int hash = 7;
    // Gives 371 plus the name's hash, or 371 when the name is null.
    hash = 53 * hash + Objects.hashCode(this.username);
    return hash;
  }

  @Override
  public String toString() {
    return username;
  }

}

/*
 * Wraps a password that is kept only as its MD5 hex digest. validate trims the raw input, rejects
 * null or blank text, and hashes the rest through md5. equals and hashCode then compare digests,
 * so two Heslo values match when their trimmed inputs hash alike.
 */
package cyvetro.model.uzivatel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.brilatra.ValidationException;

public class Heslo {

  public static int HESLO_SIZE = 10;
  public static int MD5_SIZE = 32;

  public static String colName() {
    return Heslo.class.getSimpleName();
  }

  public static Heslo validate(String heslo) throws ValidationException {
    if (heslo == null) {
      throw new ValidationException("Heslo nesmí být prázdné.");
    }
    // Trimming comes before hashing, so " abc " and "abc" yield the same digest.
    heslo = heslo.trim();
    if (heslo.isEmpty()) {
      throw new ValidationException("Heslo nesmí být prázdné.");
    }
    return new Heslo(md5(heslo));
  }

  public static String md5(String heslo) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] digest = md.digest(heslo.getBytes());
      // Each of the 16 digest bytes becomes two lowercase hex digits, negative bytes included (-1
      // gives ff), so the result has 32 characters, matching MD5_SIZE.
      return String.format("%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x", digest[0], digest[1], digest[2], digest[3], digest[4], digest[5], digest[6], digest[7], digest[8], digest[9], digest[10], digest[11], digest[12], digest[13], digest[14], digest[15]);
    } catch (NoSuchAlgorithmException ex) {
      Logger.getLogger(Heslo.class.getName()).log(Level.SEVERE, null, ex);
    }
    // Reached only when MD5 is unavailable, and callers then get null.
    return null;
  }

  private String hesloMD5;

  public Heslo(String hesloMD5) {
    this.hesloMD5 = hesloMD5;
  }

  public String getHesloMD5() {
    return hesloMD5;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj.getClass() != this.getClass()) {
      return false;
    }
    // Precondition: hesloMD5 must be non-null, both here and in hashCode.
    return this.hesloMD5.equals(((Heslo) obj).hesloMD5);
  }

  @Override
  public int hashCode() {
    return 7 * hesloMD5.hashCode();
  }

  @Override
  public String toString() {
    return hesloMD5;
  }

}

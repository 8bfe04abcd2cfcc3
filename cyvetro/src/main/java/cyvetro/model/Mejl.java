/*
 * E-mail address held as text, with a validating factory, a column-name helper and value equality
 * on the exact string.
 */
package cyvetro.model;

import java.util.Objects;

import javax.validation.ValidationException;

public class Mejl {
    
    public static int MEJL_SIZE = 30;

    public static String colName() {
        return Mejl.class.getSimpleName();
    }

    public static Mejl validate(String mejl) throws ValidationException {
        if (mejl == null) throw new ValidationException("Prosím vyplňte e-mail.");
        mejl = mejl.trim();
        if (mejl.isEmpty()) throw new ValidationException("Prosím vyplňte e-mail.");
        if (mejl.length() > MEJL_SIZE) throw new ValidationException(String.format("E-mail může být maximálně %d znaků.", MEJL_SIZE));
        return new Mejl(mejl);
    }

    private String mejl;

    public Mejl(String mejl) {
        this.mejl = mejl;
    }

    public String getMejl() {
        return mejl;
    }

    @Override
    public String toString() {
        return mejl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        // Requires the exact same class, so a subclass instance is never equal to a Mejl.
        if (this.getClass() != obj.getClass()) return false;
        return this.mejl.equals(((Mejl)obj).getMejl());
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + Objects.hashCode(this.mejl);
        return hash;
    }
}

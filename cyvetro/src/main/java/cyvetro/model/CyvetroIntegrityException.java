package cyvetro.model;

import java.sql.SQLException;

/**
 * Narrower CyvetroException built only from an SQLException, so callers can catch it separately.
 */
public class CyvetroIntegrityException extends CyvetroException {

    public CyvetroIntegrityException(SQLException ex) {
        super(ex);
    }

}

/*
 * Checked application exception, created either around an SQLException or from a plain message.
 */
package cyvetro.model;

import java.sql.SQLException;

public class CyvetroException extends Exception {

    public CyvetroException(SQLException ex) {
        super(ex);
    }
    
    public CyvetroException(String message) {
        super(message);
    }

}

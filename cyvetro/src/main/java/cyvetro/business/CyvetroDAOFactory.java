/*
 * Declares one factory method for each of the six DAO types that the facade needs, and any
 * creation may fail with SQLException.
 */
package cyvetro.business;

import java.sql.SQLException;

public interface CyvetroDAOFactory {

    KlientDAO createKlientDAO() throws SQLException;

    PrihlaskaDAO createPrihlaskaDAO() throws SQLException;

    TurnusDAO createTurnusDAO() throws SQLException;

    SkupinaDAO createSkupinaDAO() throws SQLException;

    DoprovodDAO createDoprovodDAO() throws SQLException;

    UzivatelDAO createUzivatelDAO() throws SQLException;
    
}

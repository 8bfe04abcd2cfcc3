/*
 * Default factory that maps each DAO interface to its implementation, creating a new object on
 * every call.
 */
package cyvetro.business;

import java.sql.SQLException;

public class DefaultDAOFactory implements CyvetroDAOFactory {

    @Override
    public UzivatelDAO createUzivatelDAO() {
        return  new UzivatelDAOImpl();
    }

    @Override
    public PrihlaskaDAO createPrihlaskaDAO() {
        return new PrihlaskaDAOImpl();
    }

    @Override
    public SkupinaDAO createSkupinaDAO() {
        return new SkupinaDAOImpl();
    }

    @Override
    public TurnusDAO createTurnusDAO() {
        return new TurnusDAOImpl();
    }

    @Override
    public KlientDAO createKlientDAO() {
        return new KlientDAOImpl();
    }

    @Override
    public DoprovodDAO createDoprovodDAO() throws SQLException {
        // Building a DoprovodDAOImpl also runs the escort seeding in its constructor.
        return new DoprovodDAOImpl();
    }
}

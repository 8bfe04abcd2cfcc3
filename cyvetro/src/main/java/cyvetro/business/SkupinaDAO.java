package cyvetro.business;

import java.util.List;

import org.brilatra.SmpException;

import cyvetro.model.CyvetroIntegrityException;
import cyvetro.model.doprovod.DoprovodId;
import cyvetro.model.skupina.Skupina;
import cyvetro.model.skupina.SkupinaId;
import cyvetro.model.skupina.VekKlientu;
import cyvetro.model.turnus.TurnusId;

/**
 * Slouží pro správu jednání s tabulkou se skupinami.
 *
 */
public interface SkupinaDAO {

    /**
     * Vytvoří skupinu.
     *
     * @param turnusId
     * @param vekKlientu do kterého čísla je povolen vstup
     * @param doprovodId
     */
    void add(TurnusId turnusId, VekKlientu vekKlientu, DoprovodId doprovodId) throws SmpException;

    /**
     * Looks up one group by its id.
     */
    Skupina find(SkupinaId id) throws SmpException;

    /**
     * Vrátí skupiny jednoho turnusu.
     *
     * @param turnusId
     * @return
     */
    List<Skupina> all(TurnusId turnusId) throws SmpException;

    /**
     * Besides SmpException, this may throw CyvetroIntegrityException, which callers have to handle
     * separately.
     */
    void delete(SkupinaId id) throws SmpException, CyvetroIntegrityException;

    /**
     * Replaces the group's DoprovodId. No other field of the group is passed.
     */
    void update(SkupinaId skupinaId, DoprovodId doprovodId) throws SmpException;

}

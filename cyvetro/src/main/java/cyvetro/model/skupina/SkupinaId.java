/*
 * SkupinaId is an integer id with NEDEF as id 0; colName returns the simple class name
 * "SkupinaId".
 */
package cyvetro.model.skupina;

import cyvetro.model.AbstrId;

public class SkupinaId extends AbstrId {

    public static final SkupinaId NEDEF = new SkupinaId(0);

    public SkupinaId(int id) {
        super(id);
    }
    
    public static String colName() {
        return SkupinaId.class.getSimpleName();
    }
}

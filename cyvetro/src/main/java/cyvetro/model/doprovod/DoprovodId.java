/*
 * Identifier of an accompanying person; validate builds one from text through the inherited
 * validateId, and NEDEF holds id 0 for the unset case.
 */
package cyvetro.model.doprovod;

import org.brilatra.ValidationException;

import cyvetro.model.AbstrId;

public class DoprovodId extends AbstrId {
    public static int DOPROVODID_SIZE = 10;
    public static DoprovodId NEDEF = new DoprovodId(0);

    public static String colName() {
	return DoprovodId.class.getSimpleName();
    }

    public static DoprovodId validate(String idStr) throws ValidationException {
	return new DoprovodId(validateId(idStr));
    }

    public DoprovodId(int id) {
	super(id);
    }

}

/*
 * TurnusId is an integer id. validate parses the text with the inherited validateId and also
 * rejects id 0, returning a message that asks for a turnus to be selected.
 */
package cyvetro.model.turnus;

import org.brilatra.ValidationException;

import cyvetro.model.AbstrId;

/**
 * ID turnusu.
 */
public class TurnusId extends AbstrId {

    public static String colName() {
        return TurnusId.class.getSimpleName();
    }

    public TurnusId(int id) {
        super(id);
    }

    public static TurnusId validate(String idStr) throws ValidationException {
        TurnusId turnusId = new TurnusId(validateId(idStr));
        if (turnusId.getAbstrId() == 0)
            throw new ValidationException("Vyberte turnus.");
        return turnusId;
    }

}

/*
 * Defines an operand-free addressing mode bound to the processor location pe.TCR_EL1 with a
 * constant five-field encoding. init loads that encoding into the shared TempVars fields low_op0,
 * sys_op1, sys_crn, sys_crm and sys_op2, and syntax, image and action call init first so they
 * never pick up values left by other primitives. access does not touch those fields and returns
 * pe.TCR_EL1 passed through annotate with temp.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class MTCR_EL1 extends IsaPrimitive {
    public static final String NAME = "MTCR_EL1";

    /**
     * MODE descriptor of type DWORD; create takes no operands from args and returns a new instance
     * on each call.
     */
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, NAME, MTCR_EL1.class, TypeDefs.DWORD);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new MTCR_EL1();
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Stores 1, 0, 2, 0, 2 in field order, discarding whatever the fields held before.
     */
    @Override
    public void init(final TemporaryVariables _temp){
        PE pe = null;
        TempVars temp = (TempVars) _temp;

        temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
        temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 2));
        temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
        temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
    }

    public String syntax(final TemporaryVariables _temp) {
        PE pe = null;
        TempVars temp = (TempVars) _temp;
        init(temp);

        // Returns lowercase text, unlike the uppercase names produced by the other modes shown;
        // the text has no specifiers, so String.format leaves it unchanged.
        return String.format( "tcr_el1" );
    }

    @Override
    public String image(final TemporaryVariables _temp) {
        PE pe = null;
        TempVars temp = (TempVars) _temp;
        init(temp);

        // Each field is right-aligned in a minimum width of 1, 3, 4, 4 or 3 characters; a wider
        // toString result is kept whole and shifts the columns after it.
        return String.format("%1s%3s%4s%4s%3s", 
            temp.low_op0.access().load().toString(),
            temp.sys_op1.access().load().toString(),
            temp.sys_crn.access().load().toString(),
            temp.sys_crm.access().load().toString(),
            temp.sys_op2.access().load().toString()
        );
    }

    public void action(ProcessingElement procElem, TemporaryVariables _temp){
        // Fails with ClassCastException if procElem is not a PE; otherwise it only rewrites the
        // encoding fields.
        PE pe = (PE) procElem;
        TempVars temp = (TempVars) _temp;
        init(temp);
    }

    public void decode(final TemporaryVariables _temp) {
        PE pe = null;
        TempVars temp = (TempVars) _temp;
    }

    @Override
    public Location access(ProcessingElement procElem, TemporaryVariables _temp) {
        PE pe = (PE) procElem;
        TempVars temp = (TempVars) _temp;

        return annotate(pe.TCR_EL1.access(), temp);
    }
}

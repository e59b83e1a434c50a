/*
 * Defines an operand-free addressing mode for the processor location pe.TCR_EL2 together with a
 * constant five-field encoding. init places the encoding into the shared TempVars fields low_op0,
 * sys_op1, sys_crn, sys_crm and sys_op2. syntax, image and action call init before use, so each of
 * them reflects this mode's values rather than leftovers. access leaves the fields unchanged and
 * returns pe.TCR_EL2 passed through annotate with temp.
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

public final class MTCR_EL2 extends IsaPrimitive {
    public static final String NAME = "MTCR_EL2";

    /**
     * MODE descriptor with type DWORD; create disregards args and returns a new instance on every
     * call.
     */
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, NAME, MTCR_EL2.class, TypeDefs.DWORD);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new MTCR_EL2();
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Field values in order are 1, 4, 2, 0, 2, matching MTCR_EL1's encoding except for sys_op1 =
     * 4; any earlier contents are replaced.
     */
    @Override
    public void init(final TemporaryVariables _temp){
        PE pe = null;
        TempVars temp = (TempVars) _temp;

        temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
        temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 2));
        temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
        temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
    }

    public String syntax(final TemporaryVariables _temp) {
        PE pe = null;
        TempVars temp = (TempVars) _temp;
        init(temp);

        // The format string has no specifiers, so the text comes back unchanged.
        return String.format( "TCR_EL2" );
    }

    @Override
    public String image(final TemporaryVariables _temp) {
        PE pe = null;
        TempVars temp = (TempVars) _temp;
        init(temp);

        // Right-aligns each field in at least 1, 3, 4, 4 or 3 characters and concatenates them;
        // overlong toString results are not truncated and shift the later columns.
        return String.format("%1s%3s%4s%4s%3s", 
            temp.low_op0.access().load().toString(),
            temp.sys_op1.access().load().toString(),
            temp.sys_crn.access().load().toString(),
            temp.sys_crm.access().load().toString(),
            temp.sys_op2.access().load().toString()
        );
    }

    public void action(ProcessingElement procElem, TemporaryVariables _temp){
        // The cast throws ClassCastException when procElem is not a PE; apart from that, action
        // just reruns init.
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

        return annotate(pe.TCR_EL2.access(), temp);
    }
}

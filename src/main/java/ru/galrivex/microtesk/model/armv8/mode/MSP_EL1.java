/*
 * Defines an operand-free addressing mode for the processor location pe.SP_EL1, paired with a
 * constant five-field encoding. init fills the shared TempVars fields low_op0, sys_op1, sys_crn,
 * sys_crm and sys_op2, and syntax, image and action each run it before doing anything else, so
 * stale values from other primitives never leak into their output. access leaves the fields alone
 * and returns the pe.SP_EL1 location through annotate.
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

public final class MSP_EL1 extends IsaPrimitive {
    public static final String NAME = "MSP_EL1";

    /**
     * MODE descriptor with type DWORD whose create discards args and builds a new instance each
     * time.
     */
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, NAME, MSP_EL1.class, TypeDefs.DWORD);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new MSP_EL1();
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Writes 1, 4, 4, 1, 0 in field order; this matches the MSP_EL0 encoding except that sys_op1
     * is 4, and it replaces whatever the fields held.
     */
    @Override
    public void init(final TemporaryVariables _temp){
        PE pe = null;
        TempVars temp = (TempVars) _temp;

        temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
        temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 4));
        temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1));
        temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
    }

    public String syntax(final TemporaryVariables _temp) {
        PE pe = null;
        TempVars temp = (TempVars) _temp;
        init(temp);

        // String.format with a specifier-free argument just yields that text.
        return String.format( "SP_EL1" );
    }

    @Override
    public String image(final TemporaryVariables _temp) {
        PE pe = null;
        TempVars temp = (TempVars) _temp;
        init(temp);

        // Concatenates the five fields, each right-aligned in a minimum width of 1, 3, 4, 4 or 3
        // characters; nothing is cut, so an oversized toString result moves the following columns.
        return String.format("%1s%3s%4s%4s%3s", 
            temp.low_op0.access().load().toString(),
            temp.sys_op1.access().load().toString(),
            temp.sys_crn.access().load().toString(),
            temp.sys_crm.access().load().toString(),
            temp.sys_op2.access().load().toString()
        );
    }

    public void action(ProcessingElement procElem, TemporaryVariables _temp){
        // Throws ClassCastException unless procElem is a PE; the only other effect is refilling
        // the encoding fields through init.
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

        return annotate(pe.SP_EL1.access(), temp);
    }
}

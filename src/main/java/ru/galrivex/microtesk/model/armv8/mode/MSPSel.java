/*
 * Defines an operand-free addressing mode that stands for the single processor location pe.SPSel
 * and carries a fixed five-field encoding. init writes constants into the shared TempVars fields
 * low_op0, sys_op1, sys_crn, sys_crm and sys_op2. syntax, image and action each call init first,
 * so their output never depends on what another primitive left in those fields. access skips init
 * and returns the pe location, so reads and writes through this mode reach pe.SPSel directly.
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

public final class MSPSel extends IsaPrimitive {
    public static final String NAME = "MSPSel";

    /**
     * Descriptor registered as kind MODE with type DWORD; create ignores args because the mode has
     * no operands, and returns a new instance on every call.
     */
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, NAME, MSPSel.class, TypeDefs.DWORD);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new MSPSel();
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Overwrites all five shared fields with constants, in field order 1, 0, 4, 2, 0; anything
     * stored there earlier is lost.
     */
    @Override
    public void init(final TemporaryVariables _temp){
        PE pe = null;
        TempVars temp = (TempVars) _temp;

        temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
        temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 4));
        temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
        temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
    }

    public String syntax(final TemporaryVariables _temp) {
        PE pe = null;
        TempVars temp = (TempVars) _temp;
        init(temp);

        // The text has no format specifiers, so String.format returns it unchanged.
        return String.format( "SPSel" );
    }

    @Override
    public String image(final TemporaryVariables _temp) {
        PE pe = null;
        TempVars temp = (TempVars) _temp;
        init(temp);

        // Each %Ns pads to at least N characters with leading spaces but never truncates, so the
        // widths 1, 3, 4, 4, 3 give fixed columns only while each toString result fits its width.
        return String.format("%1s%3s%4s%4s%3s", 
            temp.low_op0.access().load().toString(),
            temp.sys_op1.access().load().toString(),
            temp.sys_crn.access().load().toString(),
            temp.sys_crm.access().load().toString(),
            temp.sys_op2.access().load().toString()
        );
    }

    public void action(ProcessingElement procElem, TemporaryVariables _temp){
        // The cast throws ClassCastException for any processing element that is not a PE; after
        // it, action only refills the encoding fields.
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

        return annotate(pe.SPSel.access(), temp);
    }
}

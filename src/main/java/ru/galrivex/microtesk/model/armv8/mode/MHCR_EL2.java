/*
 * Models a mode operand that names the processing element's HCR_EL2 register as a 64-bit value.
 * init writes fixed encoding values into TempVars fields that other primitives also write. syntax,
 * image and action each call init first, so they see this operand's values and not ones left
 * behind by another primitive. access hands out the register's location.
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

public final class MHCR_EL2 extends IsaPrimitive {
    public final static String NAME = "MHCR_EL2";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, NAME, MHCR_EL2.class, TypeDefs.DWORD);

            
        }

        /**
         * The argument map is ignored because this operand has no sub-operands; each call builds a
         * new instance.
         */
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new MHCR_EL2();
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public void init(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;

        // Overwrites the shared fields with low_op0 1, sys_op1 4, sys_crn 1, sys_crm 1 and sys_op2
        // 0.
        vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
        vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
        vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1));
        vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
    }

    public String syntax(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        return String.format("HCR_EL2");
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // Each %Ns pads its piece with leading spaces to at least N characters and never cuts a
        // longer one, so a piece that prints as "4" becomes "  4" under %3s. The five pieces are
        // joined with no separator.
        return String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());

    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = (PE)procElem;
        @SuppressWarnings("unused")
        final TempVars vars = (TempVars)tempVars;
        // Only re-runs init; the PE is left unchanged.
        init(vars);
    }

    public void decode(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;
    }

    @Override
    public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = (PE)procElem;
        
        final TempVars vars = (TempVars)tempVars;
        // Returns the PE's HCR_EL2 location after passing it through the inherited annotate with
        // the temp variables. The cast throws ClassCastException if procElem is not a PE.
        return annotate(pe.HCR_EL2.access(), vars);
    }
}

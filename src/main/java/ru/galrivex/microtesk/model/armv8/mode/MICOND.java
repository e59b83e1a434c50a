/*
 * Models the condition operand written mi, which tests the PE's PSTATE_N flag. init stores a value
 * in the shared mod_number field, while syntax and image return fixed strings. action writes the
 * shared cond_holds bit from PSTATE_N, so any later reader of cond_holds gets this test's result.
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

public final class MICOND extends IsaPrimitive {
    public final static String NAME = "MICOND";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            // Passes a null type, unlike the register operands, which pass TypeDefs.DWORD.
            super(IsaPrimitiveKind.MODE, NAME, MICOND.class, null);

            
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new MICOND();
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public void init(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;

        // Stores 4 as a CARD(4) value in mod_number, overwriting any value another primitive left
        // there.
        vars.mod_number.access().store(Data.valueOf(Type.CARD(4), 4));
    }

    public String syntax(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        return String.format("mi");
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // The encoding is a fixed literal and is not built from mod_number, though init still runs
        // first.
        return String.format("0100");

    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = (PE)procElem;
        @SuppressWarnings("unused")
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // Compares the loaded PSTATE_N with a one-bit 1 using equals. Both branches store, so
        // cond_holds is always rewritten: PSTATE_N 1 gives cond_holds 1, and PSTATE_N 0 gives
        // cond_holds 0.
        if (pe.PSTATE_N.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
            vars.cond_holds.access().store(Data.valueOf(TypeDefs.BIT, 1));
        else
            vars.cond_holds.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }

    public void decode(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;
    }
}

/*
 * Loads the ELR of the current exception level into current_ELR and traces the value. It asserts
 * first that PSTATE_EL is not 0. It then picks ELR_EL1, ELR_EL2 or ELR_EL3 by the two-bit EL and
 * leaves the result in the shared temporaries for the caller.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class get_ELR extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "get_ELR", get_ELR.class, null);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new get_ELR();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public get_ELR() {
        modifier = Primitive.Modifier.INTERNAL;
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        // EL 0 has no register in the chain below, so it is ruled out before any read, with the
        // text given as the assertion message.
        Execution.assertion(!pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0)), 
                "get_ELR().assert EL!=0");
        if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1))) {
            vars.current_ELR.access().store(pe.ELR_EL1.access().load());
        } else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 2))) {
            vars.current_ELR.access().store(pe.ELR_EL2.access().load());
        } else {
            // Reached for every EL value other than 1 and 2; with 0 asserted against, that leaves
            // EL 3.
            vars.current_ELR.access().store(pe.ELR_EL3.access().load());
        }
        // Runs after the selection so the trace shows the value actually stored. Example output:
        // read ELR_ELx=0x80000, PSTATE_EL=2.
        Execution.trace("read ELR_ELx=0x%x, PSTATE_EL=%d", vars.current_ELR.access()
                .load().bigIntegerValue(false), pe.PSTATE_EL.access().load().bigIntegerValue());
    }

    @Override
    public void init(final TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
    }

    @Override
    public void decode(final TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
    }
}

/*
 * Models an internal operation that clears PSTATE_SS when single-stepping applies at the debug
 * target level. DebugTarget's result is copied to ss_target and passed to ELUsingAArch32. That
 * result and MDSCR_EL1_SS then decide ss_step_enabled, and only after that is PSTATE_SS read and
 * possibly cleared. All intermediate results live in the shared TempVars, so the calls must run in
 * this order.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class SSAdvance extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "SSAdvance", SSAdvance.class, null);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new SSAdvance();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public SSAdvance() {
        this.modifier = Primitive.Modifier.INTERNAL;
    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        new DebugTarget().execute(pe, vars);
        // Copied into its own field because ELUsingAArch32 receives it as an Immediate bound to
        // ss_target.
        vars.ss_target.access().store(vars.debugTargetValue.access().load());
        new ELUsingAArch32(new Immediate(vars.ss_target.access())).execute(pe, vars);
        // Set to BIT 1 only when ELUsingAArch32 returned 0 and MDSCR_EL1_SS is 1; the &&
        // short-circuits, so MDSCR_EL1_SS is not loaded when the first test fails.
        vars.ss_step_enabled
            .access()
            .store(
                    vars.elUsingAArch32Value.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x0))
                            && pe.MDSCR_EL1_SS.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1)) ? Data.valueOf(
                            TypeDefs.BIT, 0x1) : Data.valueOf(TypeDefs.BIT, 0x0));
        // PSTATE_SS only ever changes from 1 to 0; if stepping is disabled or the bit is already
        // 0, the state is left as it was.
        if (vars.ss_step_enabled.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1))
                && pe.PSTATE_SS.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1))) {
            pe.PSTATE_SS.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
        }

    }

    @Override
    public void init(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        @SuppressWarnings("unused")
        final TempVars vars = (TempVars) tempVars;
    }

    public void decode(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        @SuppressWarnings("unused")
        final TempVars vars = (TempVars) tempVars;
    }
}

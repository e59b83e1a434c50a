/*
 * Reads the CNTKCTL view for the current exception level into the temporary CNTKCTLValue.
 * ELIsInHost runs on PSTATE_EL first, and its answer in elIsInHostValue picks which of two PE
 * registers is copied. action returns nothing, so callers read CNTKCTLValue afterwards.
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

public final class get_CNTKCTL extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "get_CNTKCTL", get_CNTKCTL.class, null);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new get_CNTKCTL();
        }
    }

    /**
     * Shared descriptor for this argument-free internal operation; create returns a fresh instance
     * on every call.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public get_CNTKCTL() {
        modifier = Primitive.Modifier.INTERNAL;
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        // Must run before the test below, which reads elIsInHostValue straight after this call.
        new ELIsInHost(new Immediate(pe.PSTATE_EL.access())).execute(pe, vars);
        // When the current EL is in host, CNTHCTL_EL2 is read; otherwise CNTKCTL_EL1 is read.
        if (vars.elIsInHostValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
            // The whole register value is stored, with no field selection.
            vars.CNTKCTLValue.access().store(pe.CNTHCTL_EL2.access().load());
        } else {
            vars.CNTKCTLValue.access().store(pe.CNTKCTL_EL1.access().load());
        }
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

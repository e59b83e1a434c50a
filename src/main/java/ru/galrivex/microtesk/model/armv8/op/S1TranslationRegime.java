/*
 * Models an internal query that picks a two-bit exception level and stores it in
 * vars.s1TranslationRegimeValue. It first runs ELIsInHost on the current PSTATE_EL through the
 * shared TempVars, then derives the result from PSTATE_EL and vars.elIsInHostValue. Callers read
 * the answer from TempVars after execute returns.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class S1TranslationRegime extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "S1TranslationRegime", S1TranslationRegime.class, null);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new S1TranslationRegime();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public S1TranslationRegime() {
        this.modifier = Primitive.Modifier.INTERNAL;
    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        // Runs before the branch because the second test reads vars.elIsInHostValue from the same
        // TempVars. It is executed even when PSTATE_EL is nonzero, and in that case its output is
        // not consulted.
        new ELIsInHost(new Immediate(pe.PSTATE_EL.access())).execute(pe, vars);
        // Any nonzero level is returned as it is: PSTATE_EL 2 stores 2, and PSTATE_EL 3 stores 3.
        if (!pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0x0))) {
            vars.s1TranslationRegimeValue.access().store(pe.PSTATE_EL.access().load());
        } else if (vars.elIsInHostValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1))) {
            vars.s1TranslationRegimeValue.access().store(Data.valueOf(Type.CARD(2), 0x2));
        } else {
            vars.s1TranslationRegimeValue.access().store(Data.valueOf(Type.CARD(2), 0x1));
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

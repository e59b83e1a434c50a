/*
 * Reads the ESR chosen by the current translation regime into current_ESR. action runs
 * S1TranslationRegime, then passes its result, held in s1TranslationRegimeValue, to get_ESR, which
 * does the register selection.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class get_ESR1 extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "get_ESR1", get_ESR1.class, null);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new get_ESR1();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
        
    /**
     * Marked INTERNAL and takes no arguments, because the regime comes from model state.
     */
    public get_ESR1() {
        modifier = Primitive.Modifier.INTERNAL;
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        // Has to run first, because the next line reads s1TranslationRegimeValue right after this
        // call.
        new S1TranslationRegime().execute(pe, vars);
        // The regime goes in through an Immediate over the shared temporary; if it is 0, get_ESR
        // leaves current_ESR as it was.
        new get_ESR(new Immediate(vars.s1TranslationRegimeValue.access())).execute(pe, vars);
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

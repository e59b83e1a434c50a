/*
 * Copies the ESR of a given regime into the shared temporary current_ESR. The regime comes in as a
 * two-bit Immediate argument, and the values 1, 2 and 3 select ESR_EL1, ESR_EL2 and ESR_EL3.
 * get_ESR1 in this package supplies the regime from S1TranslationRegime.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class get_ESR extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "get_ESR", get_ESR.class, null);
            // Declares the argument as CARD(2), so create expects an entry named regime in the map
            // and casts it to Immediate.
            addArgument("regime", Type.CARD(2));
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final Immediate regime = (Immediate) getArgument("regime", args);
            return new get_ESR(regime);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    /**
     * Loaded on each action rather than at construction, so the value at execution time decides
     * the register.
     */
    public final Immediate regime;

    public get_ESR(final Immediate regime) {
        modifier = Primitive.Modifier.INTERNAL;
        this.regime = regime;
        // Registers the argument under the same name used in Info.
        addArgument("regime", regime);
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        // Regime 0 matches none of the three tests, so current_ESR keeps whatever it held before
        // the call.
        if (regime.access().load().equals(Data.valueOf(Type.CARD(2), 1))) {
            vars.current_ESR.access().store(pe.ESR_EL1.access().load());
        } else if (regime.access().load().equals(Data.valueOf(Type.CARD(2), 2))) {
            vars.current_ESR.access().store(pe.ESR_EL2.access().load());
        } else if (regime.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
            vars.current_ESR.access().store(pe.ESR_EL3.access().load());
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

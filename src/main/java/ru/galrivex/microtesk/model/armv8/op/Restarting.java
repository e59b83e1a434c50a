/*
 * Models an internal query that sets vars.restartingValue to BIT 1 when the 6-bit EDSCR_STATUS
 * field equals 1, and to BIT 0 otherwise. It returns nothing directly and writes no processor
 * state; callers run it and then read the result from the shared TempVars.
 */
package ru.galrivex.microtesk.model.armv8.op;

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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class Restarting extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "Restarting", Restarting.class, null);
        }

        /**
         * Builds a new instance without reading args, since the operation declares no arguments.
         */
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new Restarting();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public Restarting() {
        this.modifier = Primitive.Modifier.INTERNAL;
    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        // The comparison uses a CARD(6) constant that matches the field width. Any other status
        // value, for example 2, yields BIT 0, and a value left by an earlier call is always
        // overwritten.
        vars.restartingValue
            .access()
            .store(
                    pe.EDSCR_STATUS.access().load().equals(Data.valueOf(Type.CARD(6), 0x1)) ? Data.valueOf(
                            TypeDefs.BIT, 0x1) : Data.valueOf(TypeDefs.BIT, 0x0));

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

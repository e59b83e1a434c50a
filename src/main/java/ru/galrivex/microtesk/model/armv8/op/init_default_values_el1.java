/*
 * Pseudo operation that applies the full init_default_values baseline and then narrows it to an
 * EL1-only setup: PSTATE_EL becomes 1 and the HaveEL flags for EL2 and EL3 are cleared. Its
 * descriptors, constructor, syntax and image mirror the base operation, so it prints as "nop" and
 * yields the same bit string; only action differs.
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

public final class init_default_values_el1 extends IsaPrimitive {
        private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "init_default_values_el1", init_default_values_el1.class, null);
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args){
            return new init_default_values_el1();
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "init_default_values_el1", instruction.class, null);
        }

        /**
         * Wraps a fresh instance of this variant, not the base operation, so the instruction form
         * runs the EL1 overrides too.
         */
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new instruction(new init_default_values_el1());
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public init_default_values_el1() {
        modifier = Primitive.Modifier.PSEUDO;
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars)tempVars;

    }

    public void decode(TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars)tempVars;

    }

    public String syntax(TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars)tempVars;

        init(vars);
        return String.format("%s", "nop");
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final PE pe = null;
        final TempVars vars = (TempVars)tempVars;

        init(vars);
        return String.format("%s", "11010101000000110010000000011111");
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars)tempVars;

        init(vars);
// Runs a fresh base operation on the same pe and vars first; the base action writes PSTATE_EL 3
// and both HaveEL flags 1, so the three stores below must follow it to take effect.
new init_default_values().execute(pe, vars);

// Every field not named below keeps its base value, for example SCTLR_EL1_EE stays 0.
pe.PSTATE_EL.access().store(Data.valueOf(Type.CARD(2), 1));
pe.HaveEL_EL2.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.HaveEL_EL3.access().store(Data.valueOf(TypeDefs.BIT, 0));
}


}

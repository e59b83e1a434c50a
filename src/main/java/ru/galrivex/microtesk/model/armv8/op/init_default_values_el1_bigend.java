/*
 * Pseudo operation that applies the init_default_values baseline and then sets up an EL1-only
 * state with the EL1 EE bit raised: SCTLR_EL1_EE becomes 1, PSTATE_EL becomes 1 and HaveEL_EL2 and
 * HaveEL_EL3 are cleared. It repeats init_default_values_el1's overrides rather than calling that
 * operation, and adds the one EE store. Descriptors, syntax "nop" and the image string match the
 * base operation.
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

public final class init_default_values_el1_bigend extends IsaPrimitive {
        private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "init_default_values_el1_bigend", init_default_values_el1_bigend.class, null);
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args){
            return new init_default_values_el1_bigend();
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "init_default_values_el1_bigend", instruction.class, null);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new instruction(new init_default_values_el1_bigend());
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public init_default_values_el1_bigend() {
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
// The baseline runs first because it clears all three SCTLR EE bits and sets PSTATE_EL to 3;
// overrides placed before this call would be overwritten.
new init_default_values().execute(pe, vars);

// Only the EL1 EE bit changes; SCTLR_EL2_EE and SCTLR_EL3_EE stay at the base value 0.
pe.SCTLR_EL1_EE.access().store(Data.valueOf(TypeDefs.BIT, 1));
pe.PSTATE_EL.access().store(Data.valueOf(Type.CARD(2), 1));
pe.HaveEL_EL2.access().store(Data.valueOf(TypeDefs.BIT, 0));
pe.HaveEL_EL3.access().store(Data.valueOf(TypeDefs.BIT, 0));
}


}

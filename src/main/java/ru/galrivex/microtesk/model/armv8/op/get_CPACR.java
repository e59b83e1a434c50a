/*
 * Reads the CPACR view for the current exception level into the temporary CPACRValue. ELIsInHost
 * on PSTATE_EL decides the source: when elIsInHostValue is 1 the whole CPTR_EL2 value is copied,
 * otherwise CPACR_EL1. Callers read CPACRValue afterwards, since action returns nothing.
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

public final class get_CPACR extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "get_CPACR", get_CPACR.class, null);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new get_CPACR();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Each instance is marked INTERNAL, like the other register getters in this package.
     */
    public get_CPACR() {
        modifier = Primitive.Modifier.INTERNAL;
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        // elIsInHostValue is tested on the next line, so this call has to come first.
        new ELIsInHost(new Immediate(pe.PSTATE_EL.access())).execute(pe, vars);
        if(vars.elIsInHostValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
            vars.CPACRValue.access().store(pe.CPTR_EL2.access().load());
        } else {
            // Any elIsInHostValue other than 1, including 0, selects CPACR_EL1.
            vars.CPACRValue.access().store(pe.CPACR_EL1.access().load());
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

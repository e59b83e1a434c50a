/*
 * Models a mode operand written IALLUIS. Its info passes a null type, and the class defines no
 * access method. init loads the shared TempVars encoding fields with this operand's values, and
 * syntax, image and action call init before reading them. image joins four of the fields and omits
 * low_op0.
 */
package ru.galrivex.microtesk.model.armv8.mode;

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

public final class MIALLUIS extends IsaPrimitive {
    public final static String NAME = "MIALLUIS";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            // A null type is passed here, unlike the register operands, which pass TypeDefs.DWORD.
            super(IsaPrimitiveKind.MODE, NAME, MIALLUIS.class, null);
        }

        /**
         * The argument map is unused because this operand has no sub-operands.
         */
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new MIALLUIS();
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public void init(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;
        // Sets low_op0 1, sys_op1 0, sys_crn 7, sys_crm 1 and sys_op2 0. low_op0 is written but
        // not printed by image.
        vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
        vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 7));
        vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1));
        vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
    }

    public String syntax(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        return String.format("IALLUIS");
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;
        init(vars);

        // Each piece is left-padded with spaces to its minimum width (3, 4, 4, 3) and never cut. A
        // piece that prints as "1" under %4s becomes "   1".
        return String.format("%3s%4s%4s%3s", vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), vars.sys_crm.access().load().toString(),
                vars.sys_op2.access().load().toString());

    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = (PE)procElem;
        @SuppressWarnings("unused")
        final TempVars vars = (TempVars)tempVars;
        // Just calls init, so only the shared encoding fields change.
        init(vars);
    }

    public void decode(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        
        final TempVars vars = (TempVars)tempVars;
    }
}

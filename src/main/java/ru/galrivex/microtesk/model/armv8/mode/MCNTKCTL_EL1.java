/*
 * Builds the MODE operand for CNTKCTL_EL1: fixed encoding constants written into shared TempVars
 * fields, a fixed syntax name, and a location in the processing element. init is the single place
 * the constants live. syntax, image and action call init before using the fields. access returns
 * the PE's CNTKCTL_EL1 location after annotate.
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
import ru.galrivex.microtesk.model.memory.Location;

/**
 * Implements 'CNTKCTL_EL1' system mode.<br>
 */

public final class MCNTKCTL_EL1 extends IsaPrimitive {
    public static final String NAME = "MCNTKCTL_EL1";

    /**
     * Metadata and factory: kind MODE, name NAME, value type TypeDefs.DWORD.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, NAME, MCNTKCTL_EL1.class, TypeDefs.DWORD);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> __args) {
            return new MCNTKCTL_EL1();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public void init(final TemporaryVariables __tmpVars) 
    {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;

        // assigning attrib values:
        __vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // sys_op1 and sys_op2 are 0 and sys_crm is 1 here, unlike the CNTHP modes, which use 4 and
        // 2.
        __vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
        __vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
        __vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1));
        __vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));

    }

    public String syntax(final TemporaryVariables __tmpVars) 
    {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;
        init(__vars);

        // construct syntax string
        return String.format("CNTKCTL_EL1");
    }

    @Override
    public String image(final TemporaryVariables __tmpVars) 
    {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;
        init(__vars);

        // construct image string
        return String.format("%1s%3s%4s%4s%3s", __vars.low_op0.access().load().toString(),
                __vars.sys_op1.access().load().toString(), __vars.sys_crn.access().load().toString(),
                __vars.sys_crm.access().load().toString(), __vars.sys_op2.access().load().toString());
    }

    public void action(final ProcessingElement __pe, final TemporaryVariables __tmpVars) 
    {
        final PE __procElem = (PE) __pe;
        final TempVars __vars = (TempVars) __tmpVars;

        // init function for prim case
        init(__vars);
    }

    public void decode(final TemporaryVariables __tmpVars) 
    {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;
    }

    @Override
    public Location access(
            final ProcessingElement __pe,
            final TemporaryVariables __tmpVars) 
    {
        final PE __procElem = (PE) __pe;
        final TempVars __vars = (TempVars) __tmpVars;

        return annotate(__procElem.CNTKCTL_EL1.access(), __vars);
    }
}

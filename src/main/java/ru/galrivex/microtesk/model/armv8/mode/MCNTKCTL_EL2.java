/*
 * Supplies the MODE operand for the processing element's CNTKCTL_EL2 register. init writes five
 * constants into the low_op0, sys_op1, sys_crn, sys_crm and sys_op2 fields shared through
 * TempVars. syntax returns the fixed name, image prints the fields, and action leaves only the
 * fields changed. access maps the operand to the register's location through annotate.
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
 * Implements 'CNTKCTL_EL2' system mode.<br>
 */

public final class MCNTKCTL_EL2 extends IsaPrimitive 
{
    public static final String NAME = "MCNTKCTL_EL2";

    /**
     * Registers this class as a MODE named NAME with value type TypeDefs.DWORD.
     */
    private static final class Info extends IsaPrimitiveInfoAnd 
    {
        Info() 
        {
            super(IsaPrimitiveKind.MODE, NAME, MCNTKCTL_EL2.class, TypeDefs.DWORD);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> __args) 
        {
            return new MCNTKCTL_EL2();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public void init(final TemporaryVariables __tmpVars) 
    {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;

        // assigning attrib values:
        __vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0));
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
        return String.format("CNTKCTL_EL2");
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

    /**
     * Only runs init; the processing element is cast but neither read nor written.
     */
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
    public Location access(final ProcessingElement __pe, final TemporaryVariables __tmpVars) 
    {
        final PE __procElem = (PE) __pe;
        final TempVars __vars = (TempVars) __tmpVars;

        return annotate(__procElem.CNTKCTL_EL2.access(), __vars);
    }
}

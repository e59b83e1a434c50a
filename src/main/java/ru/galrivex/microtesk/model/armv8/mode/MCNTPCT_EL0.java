/*
 * Defines the MODE operand referring to the CNTPCT_EL0 register of the processing element. Its
 * encoding lives as five constants that init writes into the shared low_op0, sys_op1, sys_crn,
 * sys_crm and sys_op2 fields of TempVars. syntax, image and action call init first, and image
 * reads those fields back to form the encoding text. access returns the register's location
 * through annotate.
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
 * Implements 'CNTPCT_EL0' system mode.<br>
 */

public final class MCNTPCT_EL0 extends IsaPrimitive 
{
    public static final String NAME = "MCNTPCT_EL0";

    /**
     * Descriptor for this mode: kind MODE, name NAME, value type TypeDefs.DWORD, with a factory
     * for instances.
     */
    private static final class Info extends IsaPrimitiveInfoAnd 
    {
        Info() 
        {
            super(IsaPrimitiveKind.MODE, NAME, MCNTPCT_EL0.class, TypeDefs.DWORD);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> __args) 
        {
            return new MCNTPCT_EL0();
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
        // sys_op1 is 3 and sys_crm is 0 here; sys_crn stays 14, as in the other modes shown.
        __vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
        __vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
        __vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
        __vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));

    }

    public String syntax(final TemporaryVariables __tmpVars) 
    {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;
        init(__vars);

        // construct syntax string
        return String.format("CNTPCT_EL0");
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
     * Its only effect is through init, which sets the encoding fields.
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

        return annotate(__procElem.CNTPCT_EL0.access(), __vars);
    }
}

/*
 * Describes a MODE operand for the CNTHP_CVAL_EL2 register of the processing element, built around
 * five encoding fields shared through TempVars. init writes fixed values into low_op0, sys_op1,
 * sys_crn, sys_crm and sys_op2. syntax returns a fixed name, image prints the fields, and action
 * only sets them; all three run init first. access gives the caller the register's location after
 * passing it through annotate together with the vars.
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
 * Implements 'CNTHP_CVAL_EL2' system mode.<br>
 */

public final class MCNTHP_CVAL_EL2 extends IsaPrimitive 
{
    public static final String NAME = "MCNTHP_CVAL_EL2";

    /**
     * Factory and metadata for this mode: kind MODE, name NAME, value type TypeDefs.DWORD.
     */
    private static final class Info extends IsaPrimitiveInfoAnd 
    {
        Info() 
        {
            super(IsaPrimitiveKind.MODE, NAME, MCNTHP_CVAL_EL2.class, TypeDefs.DWORD);
        }

        /**
         * No arguments are used; a fresh object comes back on every call.
         */
        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> __args) 
        {
            return new MCNTHP_CVAL_EL2();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * These values match the CTL_EL2 mode except sys_op2, which is 2 here, so the two images
     * differ only in their last field.
     */
    @Override
    public void init(final TemporaryVariables __tmpVars) 
    {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;

        // assigning attrib values:
        __vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        __vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
        __vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
        __vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
        __vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
    }

    /**
     * The format string has no specifiers, so it is returned as is; init runs only for its effect
     * on the fields.
     */
    public String syntax(final TemporaryVariables __tmpVars) 
    {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;
        init(__vars);

        // construct syntax string
        return String.format("CNTHP_CVAL_EL2");
    }

    /**
     * Field order in the output is low_op0, sys_op1, sys_crn, sys_crm, sys_op2. Widths 1+3+4+4+3
     * give at least 15 characters, and String.format pads shorter values with leading spaces.
     */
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

    /**
     * Returns the PE's own CNTHP_CVAL_EL2 location, so reads and writes through it reach that
     * register's state.
     */
    @Override
    public Location access(final ProcessingElement __pe, final TemporaryVariables __tmpVars) 
    {
        final PE __procElem = (PE) __pe;
        final TempVars __vars = (TempVars) __tmpVars;

        return annotate(__procElem.CNTHP_CVAL_EL2.access(), __vars);
    }
}

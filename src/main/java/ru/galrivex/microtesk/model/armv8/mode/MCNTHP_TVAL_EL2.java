/*
 * Provides the MODE operand that names the CNTHP_TVAL_EL2 register and supplies its encoding
 * fields. init loads constants into the shared low_op0, sys_op1, sys_crn, sys_crm and sys_op2
 * fields of TempVars. The text methods call init before building output, which keeps image
 * consistent even if another primitive changed those fields in between. access resolves the
 * operand to the processing element's register location via annotate.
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
 * Implements 'CNTHP_TVAL_EL2' system mode.<br>
 */

public final class MCNTHP_TVAL_EL2 extends IsaPrimitive {
    public static final String NAME = "MCNTHP_TVAL_EL2";

    /**
     * Registers the class under NAME as a MODE whose values have type TypeDefs.DWORD.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, NAME, MCNTHP_TVAL_EL2.class, TypeDefs.DWORD);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> __args) {
            return new MCNTHP_TVAL_EL2();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Sets each field to a constant sized to its type: BIT holds 0 or 1, CARD(3) holds 0..7,
     * CARD(4) holds 0..15.
     */
    @Override
    public void init(final TemporaryVariables __tmpVars) {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;

        // assigning attrib values:
        __vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        __vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
        __vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
        __vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
        // sys_op2 is 0 here where the CVAL mode uses 2 and the CTL mode uses 1; the other four
        // values are the same in all three.
        __vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));

    }

    public String syntax(final TemporaryVariables __tmpVars) 
    {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;
        init(__vars);

        // construct syntax string
        return String.format("CNTHP_TVAL_EL2");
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
     * Has no effect beyond setting the encoding fields through init.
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

    /**
     * Resolves to the PE's CNTHP_TVAL_EL2 location, annotated with the current vars.
     */
    @Override
    public Location access(final ProcessingElement __pe, final TemporaryVariables __tmpVars) 
    {
        final PE __procElem = (PE) __pe;
        final TempVars __vars = (TempVars) __tmpVars;

        return annotate(__procElem.CNTHP_TVAL_EL2.access(), __vars);
    }
}

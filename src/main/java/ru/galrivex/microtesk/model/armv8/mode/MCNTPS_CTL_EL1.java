/*
 * Defines the MODE operand for the processing element's CNTPS_CTL_EL1 register. init writes fixed
 * values into the five encoding fields held in TempVars. syntax returns the name, image formats
 * the fields, and action only sets them; each of the three calls init before its own work. access
 * returns the register's location through annotate.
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
 * Implements 'CNTPS_CTL_EL1' system mode.<br>
 */

public final class MCNTPS_CTL_EL1 extends IsaPrimitive {
    public static final String NAME = "MCNTPS_CTL_EL1";

    /**
     * Registers the mode with kind MODE, name NAME and value type TypeDefs.DWORD.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, NAME, MCNTPS_CTL_EL1.class, TypeDefs.DWORD);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> __args) {
            return new MCNTPS_CTL_EL1();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public void init(final TemporaryVariables __tmpVars) {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;

        // assigning attrib values:
        __vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
        // 7 is the largest value CARD(3) can hold (0..7), so sys_op1 is at the top of its range
        // here; the other values match the CNTHP_CTL_EL2 mode.
        __vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 7));
        __vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
        __vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
        __vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));

    }

    /**
     * Returns the literal name; init is called only so the fields hold this mode's values.
     */
    public String syntax(final TemporaryVariables __tmpVars) {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;
        init(__vars);

        // construct syntax string
        return String.format("CNTPS_CTL_EL1");
    }

    @Override
    public String image(final TemporaryVariables __tmpVars) {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;
        init(__vars);

        // construct image string
        return String.format("%1s%3s%4s%4s%3s", __vars.low_op0.access().load().toString(),
                __vars.sys_op1.access().load().toString(), __vars.sys_crn.access().load().toString(),
                __vars.sys_crm.access().load().toString(), __vars.sys_op2.access().load().toString());
    }

    /**
     * Touches nothing in the processing element; it only sets the fields through init.
     */
    public void action(final ProcessingElement __pe, final TemporaryVariables __tmpVars) {
        final PE __procElem = (PE) __pe;
        final TempVars __vars = (TempVars) __tmpVars;

        // init function for prim case
        init(__vars);
    }

    public void decode(final TemporaryVariables __tmpVars) {
        final PE __pe = null;
        final TempVars __vars = (TempVars) __tmpVars;
    }

    @Override
    public Location access(final ProcessingElement __pe, final TemporaryVariables __tmpVars) {
        final PE __procElem = (PE) __pe;
        final TempVars __vars = (TempVars) __tmpVars;

        return annotate(__procElem.CNTPS_CTL_EL1.access(), __vars);
    }
}

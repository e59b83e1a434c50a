/*
 * Models a system-register operand of kind MODE that fills five shared encoding fields and refers
 * to one register of the processing element. init stores fixed values into the low_op0, sys_op1,
 * sys_crn, sys_crm and sys_op2 fields of the TempVars. syntax, image and action each call init
 * first, so those fields hold this mode's values whenever they are read. access returns the PE's
 * CNTHP_CTL_EL2 location wrapped by annotate.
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
 * Implements 'CNTHP_CTL_EL2' system mode.<br>
 */

public final class MCNTHP_CTL_EL2 extends IsaPrimitive {
	public static final String NAME = "MCNTHP_CTL_EL2";

	/**
	 * Descriptor that registers this primitive as a MODE named NAME whose value type is
	 * TypeDefs.DWORD.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(
				IsaPrimitiveKind.MODE,
				NAME,
				MCNTHP_CTL_EL2.class,
				TypeDefs.DWORD
			);
		}

		/**
		 * The mode takes no operands, so __args is ignored and each call returns a new instance.
		 */
		@Override
		public IsaPrimitive create(final Map<String,IsaPrimitive> __args) {
        return new MCNTHP_CTL_EL2();
		}
	}

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Overwrites all five encoding fields on every call, replacing whatever an earlier primitive
     * left in the same TempVars.
     */
    @Override
    public void init(final TemporaryVariables __tmpVars) 
    {
		final PE __pe = null;
		final TempVars __vars = (TempVars) __tmpVars;

		//assigning attrib values:
		__vars.low_op0 .access().store(Data.valueOf(TypeDefs.BIT,1));
		// Each value is built as Data of its field's width: 4 fits CARD(3) (0..7), 14 and 2 fit
		// CARD(4) (0..15), and 1 fits CARD(3).
		__vars.sys_op1 .access().store(Data.valueOf(Type.CARD(3),4));
		__vars.sys_crn .access().store(Data.valueOf(Type.CARD(4),14));
		__vars.sys_crm .access().store(Data.valueOf(Type.CARD(4),2));
		__vars.sys_op2 .access().store(Data.valueOf(Type.CARD(3),1));

    }

    public String syntax(final TemporaryVariables __tmpVars)
    {
		final PE __pe = null;
		final TempVars __vars = (TempVars) __tmpVars;
		init(__vars);
	

		//construct syntax string
		return String.format("CNTHP_CTL_EL2");
    }

    /**
     * Reads back the fields set by init and joins them with no separators. The minimum widths 1,
     * 3, 4, 4 and 3 equal the field widths, so text that long joins to 15 characters, and
     * String.format left-pads any shorter text with spaces.
     */
    @Override
    public String image(final TemporaryVariables __tmpVars)
    {
		final PE __pe = null;
		final TempVars __vars = (TempVars) __tmpVars;
		init(__vars);

		//construct image string
		return String.format("%1s%3s%4s%4s%3s",
			__vars.low_op0 .access().load().toString(),
			__vars.sys_op1 .access().load().toString(),
			__vars.sys_crn .access().load().toString(),
			__vars.sys_crm .access().load().toString(),
			__vars.sys_op2 .access().load().toString()
            );


    }

    /**
     * Only sets the encoding fields; nothing in the processing element is read or written here.
     */
    public void action(final ProcessingElement __pe, final TemporaryVariables __tmpVars)
    {
		final PE __procElem = (PE) __pe;
		final TempVars __vars = (TempVars) __tmpVars;
		
		//init function for prim case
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
		final TemporaryVariables __tmpVars
	) {
		final PE __procElem = (PE) __pe;
		final TempVars __vars = (TempVars) __tmpVars;

		return annotate(__procElem . CNTHP_CTL_EL2 . access (   ),__vars);
	}

}

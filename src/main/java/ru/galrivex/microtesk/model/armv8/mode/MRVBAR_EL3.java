/*
 * Models a mode that stands for the RVBAR_EL3 register of the processing element. init writes a
 * fixed system-register encoding into the shared temporaries. syntax, image and action each call
 * init first, so they never see fields left by another primitive. image prints those fields, and
 * access hands the register's storage to the caller.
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

public final class MRVBAR_EL3 extends IsaPrimitive
{
	private static final class Info 
	extends IsaPrimitiveInfoAnd
	{		

		Info()
		{
			// The mode is registered with the DWORD value type. NAME is a compile-time constant,
			// so it is already set here even though INFO is initialised above it.
			super(
				IsaPrimitiveKind.MODE,
				NAME,
				MRVBAR_EL3.class,
				TypeDefs.DWORD
				);
		}

		@Override
		public IsaPrimitive create(Map<String,IsaPrimitive> args)
		{
			return new MRVBAR_EL3();
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info(); 

	public final static String NAME = "MRVBAR_EL3"; 

	@Override
	public void init(TemporaryVariables _tempVars)
	{
		final PE _pe = null;

		final TempVars tempVars = (TempVars) _tempVars;

		// Each value is sized to its field: one bit, then 3, 4, 4 and 3 bits.
		tempVars.low_op0.access().store(Data.valueOf(TypeDefs.BIT,1));
		tempVars.sys_op1.access().store(Data.valueOf(Type.CARD(3),6));
		tempVars.sys_crn.access().store(Data.valueOf(Type.CARD(4),12));
		tempVars.sys_crm.access().store(Data.valueOf(Type.CARD(4),0));
		tempVars.sys_op2.access().store(Data.valueOf(Type.CARD(3),1));
	}

	@Override
	public String syntax(TemporaryVariables _tempVars)
	{
		final PE _pe = null;

		final TempVars tempVars = (TempVars) _tempVars;

		init(_tempVars);

		return String.format(
			"RVBAR_EL3");
	}

	@Override
	public String image(TemporaryVariables _tempVars)
	{
		final PE _pe = null;

		final TempVars tempVars = (TempVars) _tempVars;

		init(_tempVars);

		// Widths 1, 3, 4, 4 and 3 are minimums that match the field sizes. Shorter text is
		// left-padded with spaces and longer text is not cut, so the image is at least 15
		// characters.
		return String.format(
			"%1s%3s%4s%4s%3s",
			
			tempVars.low_op0.access().load().toString(),
			
			tempVars.sys_op1.access().load().toString(),
			
			tempVars.sys_crn.access().load().toString(),
			
			tempVars.sys_crm.access().load().toString(),
			
			tempVars.sys_op2.access().load().toString());
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables _tempVars)
	{
		final PE _pe = (PE) procElem;
		
		final TempVars tempVars = (TempVars) _tempVars;

		// Nothing beyond refreshing the encoding fields; the register is read or written through
		// access.
		init(_tempVars);
	}

	@Override
	public void decode(TemporaryVariables _tempVars)
	{
		final PE _pe = null;

		final TempVars tempVars = (TempVars) _tempVars;
	}

	@Override
	public Location access(ProcessingElement procElem, TemporaryVariables _tempVars)
	{
		final PE _pe = (PE) procElem;
		
		final TempVars tempVars = (TempVars) _tempVars;

		// The location is annotated with the temporaries before it is returned. procElem must be
		// the armv8 PE, or the cast above throws ClassCastException.
		return annotate(_pe.RVBAR_EL3.access(),tempVars);
	}
}

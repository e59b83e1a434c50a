/*
 * Models the S1E0W mode of an address-translation operation. It differs from MS1E0R only in
 * sys_op2, which is 3 here instead of 2. init writes the constant encoding into the shared
 * temporaries, and syntax, image and action each run it first. action sets input_AT to 1,
 * input_AT_S12 to 0 and input_AT_EL to 0 on the processing element. It has no value type and no
 * access override.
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

public final class MS1E0W extends IsaPrimitive
{
	private static final class Info 
	extends IsaPrimitiveInfoAnd
	{		

		Info()
		{
			// No value type is recorded. Because NAME is a constant, it is set here even though
			// INFO comes first.
			super(
				IsaPrimitiveKind.MODE,
				NAME,
				MS1E0W.class,
				null
				);
		}

		@Override
		public IsaPrimitive create(Map<String,IsaPrimitive> args)
		{
			return new MS1E0W();
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info(); 

	public final static String NAME = "MS1E0W"; 

	@Override
	public void init(TemporaryVariables _tempVars)
	{
		final PE _pe = null;

		final TempVars tempVars = (TempVars) _tempVars;

		// The values fit their fields: one bit, then 3, 4, 4 and 3 bits. init stores the same five
		// values on every call.
		tempVars.low_op0.access().store(Data.valueOf(TypeDefs.BIT,1));
		tempVars.sys_op1.access().store(Data.valueOf(Type.CARD(3),0));
		tempVars.sys_crn.access().store(Data.valueOf(Type.CARD(4),7));
		tempVars.sys_crm.access().store(Data.valueOf(Type.CARD(4),8));
		// sys_op2 is 3, the write counterpart of 2 in MS1E0R.
		tempVars.sys_op2.access().store(Data.valueOf(Type.CARD(3),3));
	}

	@Override
	public String syntax(TemporaryVariables _tempVars)
	{
		final PE _pe = null;

		final TempVars tempVars = (TempVars) _tempVars;

		init(_tempVars);

		return String.format(
			"S1E0W");
	}

	@Override
	public String image(TemporaryVariables _tempVars)
	{
		final PE _pe = null;

		final TempVars tempVars = (TempVars) _tempVars;

		init(_tempVars);

		// The widths 3, 4, 4 and 3 are minimums, and longer text is kept whole. The image
		// therefore spans at least 14 characters.
		return String.format(
			"%3s%4s%4s%3s",
			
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

		// init runs first so the shared fields hold this mode's encoding before the inputs are
		// written.
		init(_tempVars);

		_pe.input_AT.access().store(Data.valueOf(TypeDefs.BIT,1));

		// input_AT_S12 is 0 and input_AT_EL is 0, matching the read form of this mode.
		_pe.input_AT_S12.access().store(Data.valueOf(TypeDefs.BIT,0));

		_pe.input_AT_EL.access().store(Data.valueOf(Type.CARD(2),0));
	}

	@Override
	public void decode(TemporaryVariables _tempVars)
	{
		// decode is empty apart from the casts, which still reject temporaries of another class.
		final PE _pe = null;

		final TempVars tempVars = (TempVars) _tempVars;
	}
}

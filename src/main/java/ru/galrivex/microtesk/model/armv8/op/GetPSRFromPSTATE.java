/*
 * Packs the separate PSTATE fields of the processing element into one 32-bit saved-status word in
 * getPSRFromPSTATEValue. The word is cleared, and then each field is stored into its fixed bit
 * range. An assertion checks bit 4 against PSTATE_nRW along the way. Bits that no store touches,
 * such as 19..10, 5, 4 and 1, stay 0.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class GetPSRFromPSTATE extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info() { super(IsaPrimitiveKind.OP, "GetPSRFromPSTATE", GetPSRFromPSTATE.class, null); }
		
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			return new GetPSRFromPSTATE();
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public GetPSRFromPSTATE()
	{
		modifier = Primitive.Modifier.INTERNAL;
	}
	
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
		
        // clear architecturally undefined bits
		vars.getPSRFromPSTATEValue.access().store(Data.valueOf(TypeDefs.WORD, 0));
		
		// The four condition flags occupy the top nibble, bits 31..28.
		vars.getPSRFromPSTATEValue.access().bitField(31, 28).store(pe.PSTATE_NZCV.access().load());
	    
		vars.getPSRFromPSTATEValue.access().bitField(23, 23).store(pe.PSTATE_UAO.access().load());
	    
		vars.getPSRFromPSTATEValue.access().bitField(22, 22).store(pe.PSTATE_PAN.access().load());
	    
		vars.getPSRFromPSTATEValue.access().bitField(21, 21).store(pe.PSTATE_SS.access().load());
	    
		vars.getPSRFromPSTATEValue.access().bitField(20, 20).store(pe.PSTATE_IL.access().load());

	    // The four DAIF mask bits go into bits 9..6.
	    vars.getPSRFromPSTATEValue.access().bitField(9, 6).store(pe.PSTATE_DAIF.access().load());

	    // Nothing has written bit 4 at this point, so it is still 0 from the clear, and the
	    // assertion holds only when PSTATE_nRW is 0.
	    Execution.assertion(vars.getPSRFromPSTATEValue.access().bitField(4, 4).load().equals(pe.PSTATE_nRW.access().load()), "assert PSTATE.M<4> == PSTATE.nRW");
	    
	    // The exception level fills bits 3..2 and the stack select fills bit 0. For example, level
	    // 1 with SP 1 gives a low nibble of 0b0101, which is 5.
	    vars.getPSRFromPSTATEValue.access().bitField(3, 2).store(pe.PSTATE_EL.access().load());
	    
	    vars.getPSRFromPSTATEValue.access().bitField(0, 0).store(pe.PSTATE_SP.access().load());
	}
	
	@Override
	public void init(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
	
	public void decode(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}
}

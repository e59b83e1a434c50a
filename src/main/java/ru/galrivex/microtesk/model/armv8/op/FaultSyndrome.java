/*
 * Builds a 25-bit fault syndrome in faultSyndromeValue from a fault record. The record's bit
 * fields are copied into fixed syndrome positions. IsExternalAbort and EncodeLDFSC are run as
 * helpers, and their results are read back from the shared TempVars fields, so each helper must
 * execute before its value is used. Data-side faults (d_side_in 1) get extra access-type bits,
 * while instruction-side faults leave those bits at zero.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class FaultSyndrome extends IsaPrimitive 
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "FaultSyndrome", FaultSyndrome.class, null);
			addArgument("d_side_in", TypeDefs.BIT);
			addArgument("fault", TypeDefs.FaultRecord);
		}
		
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final Immediate d_side_in = (Immediate) getArgument("d_side_in", args);
			final Immediate fault = (Immediate) getArgument("fault", args);
			
			return new FaultSyndrome(d_side_in, fault);
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final Immediate d_side_in;
	public final Immediate fault;
	
	public FaultSyndrome(Immediate d_side_in, Immediate fault)
	{
		modifier = Primitive.Modifier.INTERNAL;

		this.d_side_in = d_side_in;
		this.fault = fault;

		addArgument("d_side_in", this.d_side_in);
		addArgument("fault", this.fault);
	}
	
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;

		// The record's type sits in bits 4..0. A zero type fails this assertion before any
		// syndrome bits are written.
		Execution.assertion(!fault.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Fault, /*Fault_None*/0x00)), "assert fault.type != Fault_None");
		
		// Clearing the syndrome first means any bit the later steps do not write stays 0.
		vars.faultSyndromeValue.access().store(Data.valueOf(Type.CARD(25), /*Const(INSN32, 0)*/ 0x00));

		// Bits 8 and 6 are only set here, so they stay 0 for instruction-side faults.
		if (d_side_in.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01))) {
			// This applies when fault bit 66 is 1 and bit 61 is 0, and it zeroes syndrome bits
			// 24..14.
			if (fault.access().bitField(66, 66).load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01)) && fault.access().bitField(61, 61).load().equals(Data.valueOf(TypeDefs.BIT, /*0*/0x00))) {
				vars.faultSyndromeValue.access().bitField(24, 14).store(Data.valueOf(Type.CARD(11), /*Const(INSN32, 0)*/ 0x00));
			}
			
		    // The access type lives in bits 8..5 of the record. Any of the three listed values
		    // sets both bit 8 and bit 6.
		    if (
	    		fault.access().bitField(8, 5).load().equals(Data.valueOf(TypeDefs.AccType, 0x0c)) ||
	    		fault.access().bitField(8, 5).load().equals(Data.valueOf(TypeDefs.AccType, 0x0d)) ||
	    		fault.access().bitField(8, 5).load().equals(Data.valueOf(TypeDefs.AccType, 0x0f))) {
		        vars.faultSyndromeValue.access().bitField(8, 8).store(Data.valueOf(Type.CARD(1), /*Const(INSN32, 1)*/ 0x01));
		        vars.faultSyndromeValue.access().bitField(6, 6).store(Data.valueOf(Type.CARD(1), /*Const(INSN32, 1)*/ 0x01));
		    }
			else {
		        // For other access types, bit 6 takes record bit 62 directly, and bit 8 stays 0.
		        vars.faultSyndromeValue.access().bitField(6, 6).store(fault.access().bitField(62, 62).load());
			}
		}

		{
			// IsExternalAbort writes its answer to isExternalAbortValue, and the test below reads
			// that answer.
			final IsExternalAbort ea = new IsExternalAbort(fault);
			ea.execute(pe, vars);
		}
		
		// Bit 9 is copied from record bit 65 only for external aborts; otherwise it stays 0.
		if (vars.isExternalAbortValue.access().load().equals(Data.valueOf(TypeDefs.BIT, /*1*/0x01)))
		{
		    vars.faultSyndromeValue.access().bitField(9, 9).store(fault.access().bitField(65, 65).load());
		}
		
    	// Bit 7 is copied from record bit 61 for both data-side and instruction-side faults.
    	vars.faultSyndromeValue.access().bitField(7, 7).store(fault.access().bitField(61, 61).load());
		{
			// The encoder combines the fault type (bits 4..0) with record bits 64..63 into
			// encodeLDFSCValue.
			final EncodeLDFSC ldfsc = new EncodeLDFSC(
				new Immediate(fault.access().bitField(4, 0)), 
				new Immediate(fault.access().bitField(64, 63)));
			ldfsc.execute(pe, vars);
		}
		// The encoded status fills the low six bits, and this is the last write to the syndrome.
		vars.faultSyndromeValue.access().bitField(5, 0).store(vars.encodeLDFSCValue.access().load());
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

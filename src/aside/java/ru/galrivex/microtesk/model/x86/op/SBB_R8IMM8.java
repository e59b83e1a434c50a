/*
 * Models an instruction that subtracts an 8-bit immediate, plus the carry flag, from an 8-bit
 * register. Info builds it from arguments named op1 and op2. Its #root shortcut builds the same
 * instruction wrapped in an x86 primitive. syntax and image render assembly text and a bit string
 * from the two operands. action passes both values to sub_proc_byte, writes the low byte of
 * tmpb_res back to the register and adds 3 to the instruction size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class SBB_R8IMM8 extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "SBB_R8IMM8", SBB_R8IMM8.class, null);
		
			addArgument("op1", R8.INFO);
			addArgument("op2", IMM8.INFO);
			
			// Registering Info_x86 as the #root shortcut lets that context create the operation
			// already wrapped in x86, with the same two arguments.
			addShortcut(new Info_x86(), new String[] {"#root"});
		}
		
		@Override 
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			R8		op1	= (R8)   getArgument("op1", args);
			IMM8	op2 = (IMM8) getArgument("op2", args);
			
			return new SBB_R8IMM8(op1, op2);
		}
	}
	
	private static final class Info_x86 extends IsaPrimitiveInfoAnd
	{
		Info_x86()
		{
			super(IsaPrimitiveKind.OP, "SBB_R8IMM8", x86.class, null);
		
			addArgument("op1", R8.INFO);
			addArgument("op2", IMM8.INFO);
		}
		
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			R8		op1	= (R8)   getArgument("op1", args);
			IMM8	op2 = (IMM8) getArgument("op2", args);
			
			return new x86(new SBB_R8IMM8(op1, op2));
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final R8   op1;
	public final IMM8 op2;
	
	public SBB_R8IMM8(R8 op1, IMM8 op2)
	{		
		// These checks run only with assertions enabled; otherwise operands of an unsupported kind
		// are not rejected here.
		assert R8.INFO.isSupported(op1);
		assert IMM8.INFO.isSupported(op2);
		
		this.op1 = op1;
		this.op2 = op2;
	}
	
	@Override
	public String syntax(TemporaryVariables tempVars)
	{
		TempVars vars = (TempVars) tempVars;
		return String.format("SBB %s, %s",
							 op1.syntax(vars), op2.syntax(vars));
	}
	
	@Override
	public String image(TemporaryVariables tempVars)
	{
		TempVars vars = (TempVars) tempVars;
		// The register image and then the immediate image are appended, in that order, after the
		// fixed bit prefix.
		return String.format("1000000011011%s%s",
							 op1.image(vars), op2.image(vars));
	}
	
	@Override 
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
	{
		PE pe = (PE) procElem;
		TempVars vars = (TempVars) tempVars;
		
		// Both operands are passed as loaded values in Immediate. CF is zero-extended to BYTE so
		// it can be added to the immediate.
		new sub_proc_byte(new Immediate(op1.access(pe, vars).load().add(Data.valueOf(Type.CARD(8), 0))),
						  new Immediate(op2.access(pe, vars).load().add(Data.zeroExtend(TypeDefs.BYTE, pe.CF.access().load())))
				).execute(pe, vars);
		
		// This store reads tmpb_res only after sub_proc_byte has executed, so the two steps must
		// stay in this order. Only bits 0 to 7 are stored, which fits the byte register.
		op1.access(pe, vars).store(
				vars.tmpb_res.access().bitField(0, 7).load()
				);
		
		// instr_size accumulates across instructions rather than being reset; for example, a size
		// of 5 becomes 8.
		vars.instr_size.access().store(
				vars.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3))
				);
	}
}

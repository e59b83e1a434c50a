/*
 * Models subtract-with-borrow between two 16-bit registers. action hands op1 and op2 plus CF to
 * sub_proc_word, copies the tmpw_res result back into op1, and then adds 2 to instr_size. Info and
 * Info_x86 build the instruction from arguments op1 and op2, and the latter wraps it in x86.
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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;

public final class SBB_R16R16 extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "SBB_R16R16", SBB_R16R16.class, null);
		
			addArgument("op1", GPR16.INFO);
			addArgument("op2", GPR16.INFO);
			
			// Registers the x86-wrapped builder as a "#root" shortcut with the same argument
			// names.
			addShortcut(new Info_x86(), new String[] {"#root"});
		}
		
		@Override 
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			GPR16 op1	= (GPR16) getArgument("op1", args);
			GPR16 op2	= (GPR16) getArgument("op2", args);
			
			return new SBB_R16R16(op1, op2);
		}
	}
	
	private static final class Info_x86 extends IsaPrimitiveInfoAnd
	{
		Info_x86()
		{
			super(IsaPrimitiveKind.OP, "SBB_R16R16", x86.class, null);
		
			addArgument("op1", GPR16.INFO);
			addArgument("op2", GPR16.INFO);
		}
		
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			GPR16 op1	= (GPR16) getArgument("op1", args);
			GPR16 op2	= (GPR16) getArgument("op2", args);
			
			return new x86(new SBB_R16R16(op1, op2));
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final GPR16 op1;
	public final GPR16 op2;
	
	public SBB_R16R16(GPR16 op1, GPR16 op2)
	{
		// These are assertion checks only; the fields are set even when they are disabled.
		assert GPR16.INFO.isSupported(op1);
		assert GPR16.INFO.isSupported(op2);
		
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
		// The image is the fixed bit prefix, then op1's image, then op2's image.
		return String.format("0001101111%s%s",
							 op1.image(vars), op2.image(vars));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		PE pe = (PE) procElem;
		TempVars vars = (TempVars) tempVars;
		
		// Operands are loaded and wrapped in Immediate, so sub_proc_word gets values, not register
		// locations. CF is zero-extended to WORD before it is added to op2.
		new sub_proc_word(new Immediate(op1.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0))),
						  new Immediate(op2.access(pe, vars).load().add(Data.zeroExtend(TypeDefs.WORD, pe.CF.access().load())))
				).execute(pe, vars);
		
		// This has to follow the procedure, which writes tmpw_res. Example: with op1 = 10, op2 = 3
		// and CF = 1, the procedure receives 10 and 4, and whatever it leaves in tmpw_res is
		// stored to op1.
		op1.access(pe, vars).store(
				vars.tmpw_res.access().bitField(0, 15).load()
				);
		
		// Adds 2 to instr_size, on top of the total already held there.
		vars.instr_size.access().store(
				vars.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2))
				);
	}
}

/*
 * Models subtract-with-borrow between two 8-bit registers. action passes op1 and op2 plus CF to
 * sub_proc_byte and copies the tmpb_res result back into op1, so the byte temporary is used rather
 * than the word one. It then adds 2 to instr_size. Info and Info_x86 build the instruction from
 * op1 and op2, and the latter wraps it in x86.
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
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class SBB_R8R8 extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "SBB_R8R8", SBB_R8R8.class, null);
		
			addArgument("op1", R8.INFO);
			addArgument("op2", R8.INFO);
			
			// The x86-wrapped builder is added as a shortcut under "#root".
			addShortcut(new Info_x86(), new String[] {"#root"});
		}
		
		@Override 
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			R8 op1	= (R8) getArgument("op1", args);
			R8 op2	= (R8) getArgument("op2", args);
			
			return new SBB_R8R8(op1, op2);
		}	
	}
	
	private static final class Info_x86 extends IsaPrimitiveInfoAnd
	{
		Info_x86()
		{
			super(IsaPrimitiveKind.OP, "SBB_R8R8", x86.class, null);
		
			addArgument("op1", R8.INFO);
			addArgument("op2", R8.INFO);
		}
		
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			R8 op1	= (R8) getArgument("op1", args);
			R8 op2	= (R8) getArgument("op2", args);
			
			return new x86(new SBB_R8R8(op1, op2));
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final R8 op1;
	public final R8 op2;
	
	public SBB_R8R8(R8 op1, R8 op2)
	{
		// These checks run only with assertions enabled.
		assert R8.INFO.isSupported(op1);
		assert R8.INFO.isSupported(op2);
		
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
		// The image is the fixed prefix, then op1's image, then op2's image.
		return String.format("0001101011%s%s",
							 op1.image(vars), op2.image(vars));
	}
	
	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
	{
		PE pe = (PE) procElem;
		TempVars vars = (TempVars) tempVars;
		
		// Operands go in as values wrapped in Immediate. CF is zero-extended to BYTE before being
		// added to op2.
		new sub_proc_byte(new Immediate(op1.access(pe, vars).load().add(Data.valueOf(Type.CARD(8), 0))),
						  new Immediate(op2.access(pe, vars).load().add(Data.zeroExtend(TypeDefs.BYTE, pe.CF.access().load())))
				).execute(pe, vars);
		
		// This runs after sub_proc_byte, which fills tmpb_res. Example: op1 = 0x20, op2 = 0x0F and
		// CF = 0 give operands 0x20 and 0x0F to the procedure.
		op1.access(pe, vars).store(
				vars.tmpb_res.access().bitField(0, 7).load()
				);
		
		// Adds 2 to instr_size and keeps the earlier total.
		vars.instr_size.access().store(
				vars.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2))
				);
	}
}

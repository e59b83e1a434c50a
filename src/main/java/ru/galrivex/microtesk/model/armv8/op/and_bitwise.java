/*
 * Models AND with a shifted register operand. Info builds a plain and_bitwise from named
 * arguments. The shortcut Info_instruction, registered for the #root context, builds the same
 * operation already wrapped in an instruction, so it can be created directly at that level. syntax
 * prints the three registers and the shift text from bitwise_syntax, and image assembles a
 * 32-character encoding from the fields. action forwards everything to bitwise_op with three
 * constant zero operands; no shared temporaries are set here.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class and_bitwise extends IsaPrimitive 
{	
	private final static class Info extends IsaPrimitiveInfoAnd
	{
		Info() 
		{ 
			super(IsaPrimitiveKind.OP, "and_bitwise", and_bitwise.class, null); 
			
			addArgument("rd", REG.INFO);
			addArgument("rn", REG.INFO);
			addArgument("rm", REG.INFO);
			addArgument("shift", Type.CARD(2));
			addArgument("imm6", Type.CARD(6));
			
			// The shortcut declares the same argument names and types as this descriptor, so both
			// accept the same map.
			addShortcut(new Info_instruction(), new String[]{"#root"});
		}
	
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG rd = (REG) getArgument("rd", args);
			final REG rn = (REG) getArgument("rn", args);
			final REG rm = (REG) getArgument("rm", args);
			final Immediate shift = (Immediate) getArgument("shift", args);
			final Immediate imm6 = (Immediate) getArgument("imm6", args);
			return new and_bitwise(rd, rn, rm, shift, imm6);
		}
	}
	
	private final static class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction() 
		{ 
			// Registered under the same name, and_bitwise, but with instruction.class, so this
			// factory's product is the wrapping instruction rather than this class.
			super(IsaPrimitiveKind.OP, "and_bitwise", instruction.class, null); 
			
			addArgument("rd", REG.INFO);
			addArgument("rn", REG.INFO);
			addArgument("rm", REG.INFO);
			addArgument("shift", Type.CARD(2));
			addArgument("imm6", Type.CARD(6));
		}
	
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG rd = (REG) getArgument("rd", args);
			final REG rn = (REG) getArgument("rn", args);
			final REG rm = (REG) getArgument("rm", args);
			final Immediate shift = (Immediate) getArgument("shift", args);
			final Immediate imm6 = (Immediate) getArgument("imm6", args);
			return new instruction(new and_bitwise(rd, rn, rm, shift, imm6));
		}
	}
	
	public final static IsaPrimitiveInfoAnd INFO = new Info();
	
	public final REG rd;
	public final REG rn;
	public final REG rm;
	public final Immediate shift;
	public final Immediate imm6;

	public and_bitwise(REG rd, 
			REG rn, 
			REG rm, 
			Immediate shift, 
			Immediate imm6)
	{
		modifier = Primitive.Modifier.NORMAL;
		
		this.rd = rd;
		this.rn = rn;
		this.rm = rm;
		this.shift = shift;
		this.imm6 = imm6;
		
		addArgument("rd", rd);
		addArgument("rn", rn);
		addArgument("rm", rm);
		addArgument("shift", shift);
		addArgument("imm6", imm6);
	}
	
	
	@Override
	public void init(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		
	}
	
	@Override
	public String syntax(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		
		init(vars);
		
		// The last operand is the shift type and amount, as formatted by bitwise_syntax from shift
		// and imm6.
		return String.format("and %s, %s, %s, %s"
				, rd.text(vars)
				, rn.text(vars)
				, rm.text(vars)
				, new bitwise_syntax(shift, imm6) .text(vars)
				);
		
	}
	@Override
	public String image(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Layout, most significant first: a 1 bit, the literal 0001010, the two-bit shift, a 0
		// bit, then rm (5), imm6 (6), rn (5) and rd (5). 1+7+2+1+5+6+5+5 = 32 characters when
		// every field fills its width.
		return String.format("%s0001010%2s0%5s%6s%5s%5s"
				, Data.valueOf(TypeDefs.BIT, 1).toString()
				, shift.access().load().toString()
				, rm.image(vars) 
				, imm6.access().load().toString()
				, rn.image(vars) 
				, rd.image(vars)
				);
		
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		
		init(vars);
		
		// bitwise_op takes imm6 before shift, the reverse of this constructor's order, followed by
		// a two-bit 0 and two single-bit 0 constants; any change must keep that positional order.
		new bitwise_op(rd, rn, rm, imm6, shift, new Immediate(Data.valueOf(Type.CARD(2), 0)), new Immediate(Data.valueOf(TypeDefs.BIT, 0)), new Immediate(Data.valueOf(TypeDefs.BIT, 0))) .execute(pe, vars);

	}
	

	@Override
	public void decode(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
	}
}

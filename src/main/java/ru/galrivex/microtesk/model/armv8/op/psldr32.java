/*
 * 32-bit counterpart of the ldr pseudo-operation: it prints as ldr of an address into a register
 * and runs as two movk steps. action takes bits 31..16 of addr with index 1, then bits 15..0 with
 * index 0. image emits the matching two movk encodings, but takes the halves from the temporary
 * temp_word rather than from addr.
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
import ru.galrivex.microtesk.model.armv8.mode.BRANCH_IMM32;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Primitive OP implementation.
 * Argument list: rd,  addr
 */

@SuppressWarnings("unused")
public final class psldr32 extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(
				IsaPrimitiveKind.OP,
				"psldr32", psldr32.class, 
				null
			);

			// addr is declared with the BRANCH_IMM32 mode, and create keeps it untyped as an
			// IsaPrimitive.
			addArgument("rd", REG.INFO);
			addArgument("addr", BRANCH_IMM32.INFO);			
		}
		
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG rd = (REG) getArgument("rd", args);
			final IsaPrimitive addr = getArgument("addr", args);
			
			return new psldr32(rd, addr);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final REG rd;
	public final IsaPrimitive addr;
	
	public psldr32(REG rd, IsaPrimitive addr)
	{
		modifier = Primitive.Modifier.PSEUDO;
		this.rd = rd;
		this.addr = addr;
		
		this.addArgument("rd", rd);
		this.addArgument("addr", addr);		
	}

	public String syntax(final TemporaryVariables tv)
	{
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;
		
		return String.format("ldr %s, %s", rd.text(v), addr.text(v));
	}

	/**
	 * Reads temp_word without calling init or touching addr. For example, if temp_word held
	 * 0x00402000, it would emit movk with 0x0040 at index 1, then 0x2000 at index 0.
	 */
	@Override
	public String image(final TemporaryVariables tv)
	{
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;
		
		return String.format(
				"%s%s",
			 new movk(
					 rd,
					 new Immediate(v.temp_word.access().bitField(31,16)),
					 new Immediate(Data.valueOf(Type.CARD(2), 1))
			 ).image(v),
			 new movk(
					 rd,
					 new Immediate(v.temp_word.access().bitField(15,0)),
					 new Immediate(Data.valueOf(Type.CARD(2), 0))
			 ).image(v)
		);		
	}

	/**
	 * addr is evaluated twice, once per half. Only chunk indices 1 and 0 are written, and no movk
	 * is issued for index 3 or 2.
	 */
	public void action(final ProcessingElement p, final TemporaryVariables tv)
	{
		final PE pe = (PE) p;
		final TempVars v = (TempVars) tv;
		
		new instruction(
			 new movk(
					 rd,
					 new Immediate(addr.access(pe, v).bitField(31,16)),
					 new Immediate(Data.valueOf(Type.CARD(2), 1))
			 )
		).execute(pe, v);

    new instruction(
			 new movk(
					 rd,
					 new Immediate(addr.access(pe, v).bitField(15,0)),
					 new Immediate(Data.valueOf(Type.CARD(2), 0))
			 )
		).execute(pe, v);
	}

	/**
	 * Empty, and nothing in this class calls it.
	 */
	@Override
	public void init(final TemporaryVariables tv)
	{
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;

	}

	public void decode(final TemporaryVariables tv)
	{
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;

	}
}

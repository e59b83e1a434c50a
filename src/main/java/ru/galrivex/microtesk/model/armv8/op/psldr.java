/*
 * Pseudo-operation that prints as ldr of a 64-bit value into a register but runs as four movk
 * steps, one for each 16-bit slice. syntax builds the ldr form from the text of rd and addr.
 * action evaluates addr on the processing element once per slice, from bits 63..48 with index 3
 * down to bits 15..0 with index 0. image builds the matching four movk encodings, but takes its
 * slices from the temporary temp_dword rather than from addr.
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
import ru.galrivex.microtesk.model.armv8.mode.BRANCH_IMM64;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Primitive OP implementation.
 * Argument list: rd,  addr
 */

@SuppressWarnings("unused")
public final class psldr extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(
				IsaPrimitiveKind.OP,
				"psldr", psldr.class, 
				null
			);

			// addr is declared with the BRANCH_IMM64 mode. create keeps it as a plain IsaPrimitive
			// because only its text and access are used.
			addArgument("rd", REG.INFO);
			addArgument("addr", BRANCH_IMM64.INFO);			
		}
		
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG rd = (REG) getArgument("rd", args);
			final IsaPrimitive addr = getArgument("addr", args);
			
			return new psldr(rd, addr);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final REG rd;
	public final IsaPrimitive addr;
	
	public psldr(REG rd, IsaPrimitive addr)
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
	 * Never reads addr and does not call init, so the output depends on what temp_dword holds in v
	 * at call time. For example, if temp_dword held 0x0000000100002000, the slices would be
	 * 0x0000, 0x0001, 0x0000 and 0x2000, with indices 3, 2, 1 and 0.
	 */
	@Override
	public String image(final TemporaryVariables tv)
	{
	  final PE pe = null;
	  final TempVars v = (TempVars) tv;
		
		return String.format(
				"%s%s%s%s",
			 new movk(
					 rd,
					 new Immediate(v.temp_dword.access().bitField(63,48)),
					 new Immediate(Data.valueOf(Type.CARD(2), 3))
			 ).image(v),
			 new movk(
					 rd,
					 new Immediate(v.temp_dword.access().bitField(47,32)),
					 new Immediate(Data.valueOf(Type.CARD(2), 2))
			 ).image(v),
			 new movk(
					 rd,
					 new Immediate(v.temp_dword.access().bitField(31,16)),
					 new Immediate(Data.valueOf(Type.CARD(2), 1))
			 ).image(v),
			 new movk(
					 rd,
					 new Immediate(v.temp_dword.access().bitField(15,0)),
					 new Immediate(Data.valueOf(Type.CARD(2), 0))
			 ).image(v)
		);		
	}

	/**
	 * addr.access(pe, v) is evaluated once for each slice, four times in all. Each call happens
	 * just before its movk runs.
	 */
	public void action(final ProcessingElement p, final TemporaryVariables tv)
	{
		final PE pe = (PE) p;
		final TempVars v = (TempVars) tv;
		
		new instruction(
			 new movk(
					 rd,
					 new Immediate(addr.access(pe, v).bitField(63,48)),
					 new Immediate(Data.valueOf(Type.CARD(2), 3))
			 )
		).execute(pe, v);

    new instruction(
			 new movk(
					 rd,
					 new Immediate(addr.access(pe, v).bitField(47,32)),
					 new Immediate(Data.valueOf(Type.CARD(2), 2))
			 )
		).execute(pe, v);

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
	 * Empty, and neither syntax, image nor action calls it.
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

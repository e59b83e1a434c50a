/*
 * Models 32-bit signed division on 32-bit registers. It prints the same "sdiv rd, rn, rm" text as
 * the 64-bit operation and encodes with sf cleared. On execution it stores the low 32 bits of rn /
 * rm into rd through set_REG_32. init writes o1 and sf into the shared TempVars, and syntax, image
 * and action call it first, so image never reads an sf value left behind by sdiv. The quotient is
 * staged in the 128-bit temporary divValue.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class sdiv_32 extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "sdiv_32", sdiv_32.class, null);
			addArgument("rd", REG_32.INFO);
			addArgument("rn", REG_32.INFO);
			addArgument("rm", REG_32.INFO);
			// As in sdiv, the "#root" shortcut yields the operation already wrapped in an
			// instruction, built from the same three REG_32 arguments.
			addShortcut(new Info_instruction(), new String[]{"#root"});
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			// The casts require REG_32 values, so 64-bit REG operands cannot reach this operation
			// through create.
			final REG_32 rd = (REG_32)getArgument("rd", args);
			final REG_32 rn = (REG_32)getArgument("rn", args);
			final REG_32 rm = (REG_32)getArgument("rm", args);
			return new sdiv_32(rd, rn, rm);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "sdiv_32", instruction.class, null);
			addArgument("rd", REG_32.INFO);
			addArgument("rn", REG_32.INFO);
			addArgument("rm", REG_32.INFO);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG_32 rd = (REG_32)getArgument("rd", args);
			final REG_32 rn = (REG_32)getArgument("rn", args);
			final REG_32 rm = (REG_32)getArgument("rm", args);
			return new instruction(new sdiv_32(rd, rn, rm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final REG_32 rd;
	public final REG_32 rn;
	public final REG_32 rm;

	public sdiv_32(final REG_32 rd, final REG_32 rn, final REG_32 rm)
	{
		this.modifier = Primitive.Modifier.NORMAL;
		this.rd = rd;
		this.rn = rn;
		this.rm = rm;
		addArgument("rd", rd);
		addArgument("rn", rn);
		addArgument("rm", rm);
	}

	@Override
	public void init(final TemporaryVariables v)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)v;
		vars.o1.access().store(Data.valueOf(TypeDefs.BIT, 1));
		// Clearing sf is what sets this image apart from sdiv's, whose format string is identical.
		vars.sf.access().store(Data.valueOf(TypeDefs.BIT, 0));
	}

	public String syntax(final TemporaryVariables v)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)v;
		init(vars);
		return String.format("sdiv %s, %s, %s", rd.text(vars), rn.text(vars), rm.text(vars));
	}

	@Override
	public String image(final TemporaryVariables v)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)v;
		init(vars);
		// The string has 32 characters: sf, ten fixed bits, rm, five fixed bits, o1, rn and rd.
		return String.format("%s0011010110%5s00001%s%5s%5s", vars.sf.access().load().toString(), rm.image(vars), vars.o1.access().load().toString(), rn.image(vars), rd.image(vars));
	}

	public void action(final ProcessingElement pe, final TemporaryVariables v)
	{
		final PE _pe = (PE)pe;
		final TempVars vars = (TempVars)v;
		init(vars);
		// The zero test compares against a WORD zero, matching the 32-bit register width, and a
		// zero divisor stores zero. Otherwise each operand is sign-extended to 128 bits before
		// dividing. For example, rn = 0xFFFFFFF4 (-12) divided by rm = 3 gives -4, and 0x80000000
		// divided by -1 gives +2^31 without overflow.
		vars.divValue.access().store(rm.access(_pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)) ? Data.valueOf(Type.CARD(128), 0) : Data.cast(Type.CARD(128), Data.signExtend(Type.INT(128), rn.access(_pe, vars).load()).divide(Data.signExtend(Type.INT(128), rm.access(_pe, vars).load()))));
		// Bits 31..0 are taken before the write, so -4 becomes 0xFFFFFFFC and +2^31 becomes
		// 0x80000000. The write goes through set_REG_32 instead of a direct store, so any handling
		// that operation applies to the register applies here too.
		new set_REG_32(rd, new Immediate(vars.divValue.access().bitField(31, 0))).execute(_pe, vars);
	}

	public void decode(final TemporaryVariables v)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)v;
	}
}

/*
 * Models 64-bit signed division. It prints "sdiv rd, rn, rm", builds a 32-character encoding, and
 * on execution writes rn / rm into rd. init stores the o1 and sf bits into the shared TempVars,
 * and syntax, image and action each call init first. That way image reads this operation's bits
 * rather than ones left there by another operation, such as sdiv_32. The quotient passes through
 * the 128-bit temporary divValue before its low 64 bits reach rd.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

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

public final class sdiv extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "sdiv", sdiv.class, null);
			addArgument("rd", REG.INFO);
			addArgument("rn", REG.INFO);
			addArgument("rm", REG.INFO);
			// Registering Info_instruction under "#root" lets the same three register arguments
			// produce the operation already wrapped in an instruction.
			addShortcut(new Info_instruction(), new String[]{"#root"});
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			// Arguments are looked up by name, so the order of the three lookups does not matter.
			// A non-REG value under any name fails the cast.
			final REG rd = (REG)getArgument("rd", args);
			final REG rn = (REG)getArgument("rn", args);
			final REG rm = (REG)getArgument("rm", args);
			return new sdiv(rd, rn, rm);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "sdiv", instruction.class, null);
			addArgument("rd", REG.INFO);
			addArgument("rn", REG.INFO);
			addArgument("rm", REG.INFO);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG rd = (REG)getArgument("rd", args);
			final REG rn = (REG)getArgument("rn", args);
			final REG rm = (REG)getArgument("rm", args);
			return new instruction(new sdiv(rd, rn, rm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final REG rd;
	public final REG rn;
	public final REG rm;

	public sdiv(final REG rd, final REG rn, final REG rm)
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
		// The two stores must come before image reads them. sf is 1 here and 0 in sdiv_32, which
		// is the only difference between the two encoding templates; o1 is 1 in both.
		vars.o1.access().store(Data.valueOf(TypeDefs.BIT, 1));
		vars.sf.access().store(Data.valueOf(TypeDefs.BIT, 1));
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
		// Thirty-two characters: sf, ten fixed bits, rm, five fixed bits, o1, rn and rd, with each
		// register field five bits wide.
		return String.format("%s0011010110%5s00001%s%5s%5s", vars.sf.access().load().toString(), rm.image(vars), vars.o1.access().load().toString(), rn.image(vars), rd.image(vars));
	}

	public void action(final ProcessingElement pe, final TemporaryVariables v)
	{
		final PE _pe = (PE)pe;
		final TempVars vars = (TempVars)v;
		init(vars);
		// A zero divisor yields a quotient of zero instead of an error. Otherwise both operands
		// are sign-extended to 128 bits before dividing. For rn = -6 and rm = 2 the stored value
		// is -3. Even rn = 0x8000000000000000 with rm = -1 gives +2^63 without overflowing the
		// intermediate.
		vars.divValue.access().store(rm.access(_pe, vars).load().equals(Data.valueOf(TypeDefs.DWORD, 0)) ? Data.valueOf(Type.CARD(128), 0) : Data.cast(Type.CARD(128), Data.signExtend(Type.INT(128), rn.access(_pe, vars).load()).divide(Data.signExtend(Type.INT(128), rm.access(_pe, vars).load()))));
		// Keeping bits 63..0 truncates the result: -3 becomes 0xFFFFFFFFFFFFFFFD, and +2^63
		// becomes 0x8000000000000000.
		rd.access(_pe, vars).store(vars.divValue.access().bitField(63, 0).load());
	}

	public void decode(final TemporaryVariables v)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)v;
	}
}

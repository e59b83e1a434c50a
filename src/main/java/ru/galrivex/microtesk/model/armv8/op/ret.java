/*
 * Models the register-indirect return instruction. It renders assembly text and a 32-character
 * binary image, and when executed it branches to the address held in register rn. Info builds the
 * bare operation from a named "rn" argument, and its shortcut Info_instruction builds the same
 * operation already wrapped in an instruction. Each public entry point calls init before it
 * touches the shared TempVars, although init stores nothing here.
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

public final class ret extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "ret", ret.class, null);
			addArgument("rn", REG.INFO);
			// The shortcut lets a caller in the "#root" context get the wrapped instruction
			// straight from rn, without building ret and wrapping it separately.
			addShortcut(new Info_instruction(), new String[]{"#root"});
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			// The cast throws ClassCastException if the map holds something other than a REG under
			// "rn".
			final REG rn = (REG)getArgument("rn", args);
			return new ret(rn);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "ret", instruction.class, null);
			addArgument("rn", REG.INFO);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG rn = (REG)getArgument("rn", args);
			return new instruction(new ret(rn));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final REG rn;

	public ret(final REG rn)
	{
		this.modifier = Primitive.Modifier.NORMAL;
		this.rn = rn;
		addArgument("rn", rn);
	}

	@Override
	public void init(final TemporaryVariables v)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)v;
	}

	public String syntax(final TemporaryVariables v)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)v;
		init(vars);
		return String.format("ret %s", rn.text(vars));
	}

	@Override
	public String image(final TemporaryVariables v)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)v;
		init(vars);
		// The image is 32 characters: nine fixed bits, the two-bit value 2 in the %2s slot, eleven
		// fixed bits, rn's five-bit image, then five zero bits.
		return String.format("110101100%2s11111000000%5s00000", Data.valueOf(Type.CARD(2), 2).toString(), rn.image(vars));
	}

	public void action(final ProcessingElement pe, final TemporaryVariables v)
	{
		final PE _pe = (PE)pe;
		final TempVars vars = (TempVars)v;
		init(vars);
		// The target is rn's current value plus a DWORD zero, so rn = 0x1000 branches to 0x1000.
		// It goes to BranchTo, which performs the jump, together with a 3-bit constant 3.
		new BranchTo(new Immediate(rn.access(_pe, vars).load().add(Data.valueOf(TypeDefs.DWORD, 0))), new Immediate(Data.valueOf(Type.CARD(3), 3))).execute(_pe, vars);
	}

	public void decode(final TemporaryVariables v)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)v;
	}
}

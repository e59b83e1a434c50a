/*
 * Models the vmpop vector operation, which takes a VR source vs1 and an X destination rd. It
 * formats text as "vmpop rd, vs1" and builds a binary image in the same 32-character layout as its
 * siblings. INFO creates it from a named map, and its "#root" shortcut returns it wrapped in
 * instruction. init resets the constant fields in the shared TempVars, including vs2_const, at the
 * start of syntax, image and action.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 *	vmpop instruction from RISC-V 'V' standard extension
*/
public final class vmpop extends IsaPrimitive
{


	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			// Only two operands are declared. The encoding's vs2 slot is filled by the constant
			// vs2_const instead.
			super(IsaPrimitiveKind.OP, "vmpop", vmpop.class, null);
			addArgument("rd", X.INFO);
			addArgument("vs1", VR.INFO);

			addShortcut(new Info_instruction(), new String[] {"#root"});
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X) getArgument("rd", args);
			final VR vs1 = (VR) getArgument("vs1", args);
			return new vmpop(rd, vs1);
		}
	}

	/**
	 * This factory takes the same rd and vs1 as Info and returns them as a vmpop inside a new
	 * instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "vmpop", instruction.class, null);
			addArgument("rd", X.INFO);
			addArgument("vs1", VR.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X) getArgument("rd", args);
			final VR vs1 = (VR) getArgument("vs1", args);
			return new instruction(new vmpop(rd, vs1));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final VR vs1;

	public vmpop(final X rd, final VR vs1)
	{
		this.rd = rd;
		this.vs1 = vs1;
		addArgument("rd", rd);
		addArgument("vs1", vs1);
	}

	/**
	 * vmpop uses the same func7_0 = 10 and func7_1 = 7 as vmfirst. Setting vs2_const to 1 rather
	 * than 0 is what separates the two encodings.
	 */
	@Override
	public void init(TemporaryVariables tempVars)
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars) tempVars;
		vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 10));
		vars__.func7_1.access().store(Data.valueOf(Type.CARD(3), 7));
		vars__.vs2_const.access().store(Data.valueOf(Type.CARD(5), 1));
		vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
		vars__.m.access().store(Data.valueOf(Type.CARD(2), 0));
	}

	@Override
	public String syntax(TemporaryVariables tempVars)
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars) tempVars;
		init(vars__);
		return String.format("vmpop %s, %s", rd.text(vars__), vs1.text(vars__));
	}

	/**
	 * Fields are laid out as func7_0, func7_1, vs2_const, vs1, vp, m, rd and 103. Widths
	 * 4+3+5+5+1+2+5+7 give a 32-character minimum, and each shorter value is padded on the left.
	 */
	@Override
	public String image(TemporaryVariables tempVars)
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars) tempVars;
		init(vars__);
		return String.format("%4s%3s%5s%5s%1s%2s%5s%7s", vars__.func7_0.access().load().toString(), vars__.func7_1.access().load().toString(), vars__.vs2_const.access().load().toString(), vs1.image(vars__), vars__.vp.access().load().toString(), vars__.m.access().load().toString(), rd.image(vars__), Data.valueOf(Type.CARD(7), 103).toString());
	}

	/**
	 * Calling init keeps the shared encoding fields consistent with vmpop while it executes.
	 */
	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars) tempVars;
		init(vars__);
		
	}

	@Override
	public void decode(TemporaryVariables tempVars)
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars) tempVars;
	}
	
}

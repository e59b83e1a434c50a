/*
 * Models the vmax vector operation as an OP primitive with three VR operands, vd, vs1 and vs2, and
 * produces its assembly text and its fixed-width binary image. INFO builds an instance from a
 * named argument map, either bare or wrapped in instruction through the "#root" shortcut. init
 * writes the constant encoding fields func7_0, func7_1, vp and m into the shared TempVars. syntax,
 * image and action each call init first, so those slots hold vmax's values whenever they are read.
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

/**
 *	vmax instruction from RISC-V 'V' standard extension
*/
public final class vmax extends IsaPrimitive
{


	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "vmax", vmax.class, null);
			addArgument("vd", VR.INFO);
			addArgument("vs1", VR.INFO);
			addArgument("vs2", VR.INFO);

			// Under "#root", the same three operands can also yield a vmax already wrapped as a
			// top-level instruction.
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final VR vd = (VR) getArgument("vd", args);
			final VR vs1 = (VR) getArgument("vs1", args);
			final VR vs2 = (VR) getArgument("vs2", args);
			return new vmax(vd, vs1, vs2);
		}
	}

	/**
	 * This shortcut factory declares the same operand names as Info but reports instruction as its
	 * class, so create returns the vmax inside a new instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "vmax", instruction.class, null);
			addArgument("vd", VR.INFO);
			addArgument("vs1", VR.INFO);
			addArgument("vs2", VR.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final VR vd = (VR) getArgument("vd", args);
			final VR vs1 = (VR) getArgument("vs1", args);
			final VR vs2 = (VR) getArgument("vs2", args);
			return new instruction(new vmax(vd, vs1, vs2));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final VR vd;
	public final VR vs1;
	public final VR vs2;

	public vmax(final VR vd, final VR vs1, final VR vs2)
	{
		this.vd = vd;
		this.vs1 = vs1;
		this.vs2 = vs2;
		addArgument("vd", vd);
		addArgument("vs1", vs1);
		addArgument("vs2", vs2);
	}

	/**
	 * The same TempVars slots are written with other constants by sibling operations. For example,
	 * vmin stores func7_1 as 2 where vmax stores 3. init must therefore run again before any read.
	 */
	@Override
	public void init(TemporaryVariables tempVars)
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars) tempVars;
		vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 8));
		vars__.func7_1.access().store(Data.valueOf(Type.CARD(3), 3));
		vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
		vars__.m.access().store(Data.valueOf(Type.CARD(2), 0));
	}

	/**
	 * The text order is vd, vs1, vs2, while image writes vs2 before vs1.
	 */
	@Override
	public String syntax(TemporaryVariables tempVars)
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars) tempVars;
		init(vars__);
		return String.format("vmax %s, %s, %s", vd.text(vars__), vs1.text(vars__), vs2.text(vars__));
	}

	/**
	 * Fields are laid out as func7_0, func7_1, vs2, vs1, vp, m, vd and a fixed CARD(7) value of
	 * 103. The minimum widths add up to 4+3+5+5+1+2+5+7 = 32. %Ns pads a shorter piece with
	 * leading spaces and never cuts a longer one.
	 */
	@Override
	public String image(TemporaryVariables tempVars)
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars) tempVars;
		init(vars__);
		return String.format("%4s%3s%5s%5s%1s%2s%5s%7s", vars__.func7_0.access().load().toString(), vars__.func7_1.access().load().toString(), vs2.image(vars__), vs1.image(vars__), vars__.vp.access().load().toString(), vars__.m.access().load().toString(), vd.image(vars__), Data.valueOf(Type.CARD(7), 103).toString());
	}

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

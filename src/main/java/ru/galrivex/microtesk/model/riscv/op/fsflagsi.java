/*
 * Models fsflagsi, which writes a 5-bit immediate into FFLAGS and puts the old flags in rd by
 * delegating to csrrwi. Info and the "#root" shortcut Info_instruction both register rd as an X
 * register and imm as a Type.CARD(5) immediate, and create reads them back under those names.
 * syntax prints the immediate in hexadecimal, while image and action build a fresh csrrwi over a
 * new FFLAGS on each call.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.FFLAGS;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsflagsi extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "fsflagsi", fsflagsi.class, null);

			addArgument("rd", X.INFO);
			addArgument("imm", Type.CARD(5));

			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final X   rd = (X  ) getArgument("rd" , argumentMap);
			final Immediate imm = (Immediate) getArgument("imm" , argumentMap);
			return new fsflagsi(rd, imm);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "fsflagsi", instruction.class, null);

			addArgument("rd", X.INFO);
			addArgument("imm", Type.CARD(5));
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final X   rd = (X  ) getArgument("rd" , argumentMap);
			final Immediate imm = (Immediate) getArgument("imm" , argumentMap);
			return new instruction( new fsflagsi(rd, imm) );
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final Immediate imm;

	public fsflagsi(X rd_, Immediate imm_)
	{
		this.rd = rd_;
		this.imm = imm_;

		addArgument("rd", rd_);
		addArgument("imm", imm_);
	}

	@Override
	public String syntax(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// The immediate is loaded as a BigInteger so that %x can format it; a value of 31 prints
		// as 0x1f, and 0 prints as 0x0.
		return String.format("fsflagsi %s, 0x%x",
			rd.text(tv),
			imm.access().load().bigIntegerValue(false));
	}

	@Override
	public String image(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// %32s left-pads the csrrwi image with spaces only when it is shorter than 32 characters.
		return String.format("%32s",
			new csrrwi(
				rd,
				new FFLAGS(),
				imm
			).image(tv)
		);
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tv_)
	{
		final PE       pe = (PE)procElem;
		final TempVars tv = (TempVars)tv_;

		new csrrwi(
			rd,
			new FFLAGS(),
			imm
		).execute(pe, tv);
	}
}

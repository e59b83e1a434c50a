/*
 * Models fsrmi, which writes a 5-bit unsigned immediate into the rounding-mode register FRM and
 * returns the previous mode in integer register rd. Both image and action delegate to a csrrwi on
 * FRM with rd and the immediate, so the encoding and effect come from csrrwi. Info creates the
 * bare operation, and the #root shortcut to Info_instruction yields the wrapped instruction form.
 * The immediate is declared as CARD(5), so its range is 0 to 31.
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
import ru.galrivex.microtesk.model.riscv.mode.FRM;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsrmi extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "fsrmi", fsrmi.class, null);

			addArgument("rd", X.INFO);
			addArgument("imm", Type.CARD(5));

			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			// getArgument returns the generic primitive, so the immediate needs a cast to
			// Immediate.
			final X   rd = (X  ) getArgument("rd" , argumentMap);
			final Immediate imm = (Immediate) getArgument("imm" , argumentMap);
			return new fsrmi(rd, imm);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "fsrmi", instruction.class, null);

			addArgument("rd", X.INFO);
			addArgument("imm", Type.CARD(5));
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final X   rd = (X  ) getArgument("rd" , argumentMap);
			final Immediate imm = (Immediate) getArgument("imm" , argumentMap);
			return new instruction( new fsrmi(rd, imm) );
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final Immediate imm;

	public fsrmi(X rd_, Immediate imm_)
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
		// The immediate is printed as an unsigned hex value. For example, immediate bits 00011
		// print as "0x3" and 11111 print as "0x1f".
		return String.format("fsrmi %s, 0x%x",
			rd.text(tv),
			imm.access().load().bigIntegerValue(false));
	}

	@Override
	public String image(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// Padded with leading spaces to 32 characters only if the csrrwi image is shorter.
		return String.format("%32s",
			new csrrwi(
				rd,
				new FRM(),
				imm
			).image(tv)
		);
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tv_)
	{
		final PE       pe = (PE)procElem;
		final TempVars tv = (TempVars)tv_;

		// Under RISC-V csrrwi rules, the old FRM goes to rd and the immediate goes to FRM. image
		// builds the same csrrwi.
		new csrrwi(
			rd,
			new FRM(),
			imm
		).execute(pe, tv);
	}
}

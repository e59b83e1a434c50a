/*
 * Models the one-operand form of fsrmi, which writes a 5-bit unsigned immediate into the
 * rounding-mode register FRM and discards the old mode. Both image and action build a csrrwi on
 * FRM whose destination is an X made from the 5-bit immediate 0. Info creates the bare operation,
 * and the #root shortcut to Info_instruction creates it wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.FRM;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsrmi2 extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "fsrmi2", fsrmi2.class, null);

			addArgument("imm", Type.CARD(5));

			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final Immediate imm = (Immediate) getArgument("imm" , argumentMap);
			return new fsrmi2(imm);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "fsrmi2", instruction.class, null);

			addArgument("imm", Type.CARD(5));
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final Immediate imm = (Immediate) getArgument("imm" , argumentMap);
			return new instruction( new fsrmi2(imm) );
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate imm;

	public fsrmi2(Immediate imm_)
	{
		this.imm = imm_;

		addArgument("imm", imm_);
	}

	@Override
	public String syntax(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// The mnemonic printed is fsrmi, the same as the two-operand form. The immediate appears
		// as unsigned hex, so an immediate of 16 prints "0x10".
		return String.format("fsrmi 0x%x",
			imm.access().load().bigIntegerValue(false));
	}

	@Override
	public String image(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// Register 0 fills the destination field of the csrrwi encoding. The output is
		// space-padded to 32 characters only if it is shorter.
		return String.format("%32s",
			new csrrwi(
				new X(new Immediate( Data.valueOf(Type.CARD(5), 0) )),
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

		// Under RISC-V rules, the write to register 0 is dropped, so the only lasting effect is
		// FRM taking the immediate.
		new csrrwi(
			new X(new Immediate( Data.valueOf(Type.CARD(5), 0) )),
			new FRM(),
			imm
		).execute(pe, tv);
	}
}

/*
 * Models the one-operand fsflagsi form, which writes a 5-bit immediate into FFLAGS and drops the
 * previous flags by using register index 0 as the destination of csrrwi. Only imm is registered,
 * both in Info and in the "#root" shortcut Info_instruction, which wraps the op in an instruction.
 * syntax shares the fsflagsi mnemonic with the two-operand form and prints the immediate in hex;
 * image and action build a fresh csrrwi on each call.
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
import ru.galrivex.microtesk.model.riscv.mode.FFLAGS;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsflagsi2 extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "fsflagsi2", fsflagsi2.class, null);

			addArgument("imm", Type.CARD(5));

			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final Immediate imm = (Immediate) getArgument("imm" , argumentMap);
			return new fsflagsi2(imm);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "fsflagsi2", instruction.class, null);

			addArgument("imm", Type.CARD(5));
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final Immediate imm = (Immediate) getArgument("imm" , argumentMap);
			return new instruction( new fsflagsi2(imm) );
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate imm;

	public fsflagsi2(Immediate imm_)
	{
		this.imm = imm_;

		addArgument("imm", imm_);
	}

	@Override
	public String syntax(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// No destination appears in the text because it is fixed; an imm of 5 prints as fsflagsi
		// 0x5.
		return String.format("fsflagsi 0x%x",
			imm.access().load().bigIntegerValue(false));
	}

	@Override
	public String image(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// The X over the 5-bit value 0 selects register index 0, so the rd field of the csrrwi
		// encoding is all zeros.
		return String.format("%32s",
			new csrrwi(
				new X(new Immediate( Data.valueOf(Type.CARD(5), 0) )),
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

		// Execution builds csrrwi with the same fixed index-0 destination that image encodes.
		new csrrwi(
			new X(new Immediate( Data.valueOf(Type.CARD(5), 0) )),
			new FFLAGS(),
			imm
		).execute(pe, tv);
	}
}

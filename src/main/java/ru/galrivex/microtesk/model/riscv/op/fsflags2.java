/*
 * Models the one-operand fsflags form, which writes integer register rs into FFLAGS and drops the
 * previous value by targeting register index 0. Its Info and its "#root" shortcut Info_instruction
 * take only rs, and image and action both build a csrrw with that fixed destination. syntax prints
 * the same fsflags mnemonic as the two-operand form; the two forms differ only in operand count.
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

public final class fsflags2 extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "fsflags2", fsflags2.class, null);

			addArgument("rs", X.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final X rs = (X) getArgument("rs" , argumentMap);
			return new fsflags2(rs);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "fsflags2", instruction.class, null);

			addArgument("rs", X.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final X rs = (X) getArgument("rs" , argumentMap);
			return new instruction( new fsflags2(rs) );
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rs;

	public fsflags2(X rs_)
	{
		this.rs = rs_;

		addArgument("rs", rs_);
	}

	@Override
	public String syntax(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		return String.format("fsflags %s",
			rs.text(tv));
	}

	@Override
	public String image(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// The destination is an X over the 5-bit value 0, i.e. register index 0, so the rd field
		// of the encoding is zero; %32s pads the csrrw image with leading spaces if it is shorter
		// than 32 characters.
		return String.format("%32s",
			new csrrw(
				new X(new Immediate( Data.valueOf(Type.CARD(5), 0) )),
				new FFLAGS(),
				rs
			).image(tv)
		);
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tv_)
	{
		final PE       pe = (PE)procElem;
		final TempVars tv = (TempVars)tv_;

		// A new X for index 0 is built on every call, matching the one image uses.
		new csrrw(
			new X(new Immediate( Data.valueOf(Type.CARD(5), 0) )),
			new FFLAGS(),
			rs
		).execute(pe, tv);
	}
}

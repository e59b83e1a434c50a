/*
 * Models the one-operand form of fsrm, which writes integer register rs into the rounding-mode
 * register FRM. Both image and action build a csrrw on FRM whose destination is an X made from the
 * 5-bit immediate 0. Info creates the bare operation, and its #root shortcut points to
 * Info_instruction, which wraps the operation in an instruction.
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

public final class fsrm2 extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "fsrm2", fsrm2.class, null);

			addArgument("rs", X.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final X rs = (X) getArgument("rs" , argumentMap);
			return new fsrm2(rs);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "fsrm2", instruction.class, null);

			addArgument("rs", X.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final X rs = (X) getArgument("rs" , argumentMap);
			return new instruction( new fsrm2(rs) );
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rs;

	public fsrm2(X rs_)
	{
		this.rs = rs_;

		addArgument("rs", rs_);
	}

	@Override
	public String syntax(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// The printed mnemonic is fsrm, not fsrm2, so the text differs from the two-operand form
		// only in having a single operand.
		return String.format("fsrm %s",
			rs.text(tv));
	}

	@Override
	public String image(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// The destination is register 0, which the csrrw encoding puts in its rd field. The result
		// is padded to 32 characters only if it is shorter.
		return String.format("%32s",
			new csrrw(
				new X(new Immediate( Data.valueOf(Type.CARD(5), 0) )),
				new FRM(),
				rs
			).image(tv)
		);
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tv_)
	{
		final PE       pe = (PE)procElem;
		final TempVars tv = (TempVars)tv_;

		// Under RISC-V rules, a write to register 0 is discarded, so the only lasting effect is rs
		// being copied into FRM.
		new csrrw(
			new X(new Immediate( Data.valueOf(Type.CARD(5), 0) )),
			new FRM(),
			rs
		).execute(pe, tv);
	}
}

/*
 * Models the fsflags alias, which moves integer register rs into the FFLAGS CSR and puts the
 * previous value in rd, by delegating to csrrw. Info builds the plain op. Info_instruction,
 * registered as a shortcut under "#root", builds the same op already wrapped in an instruction.
 * image and action both construct a fresh csrrw with a new FFLAGS mode on each call, so no state
 * is kept between calls.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.FFLAGS;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsflags extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "fsflags", fsflags.class, null);

			addArgument("rd", X.INFO);
			addArgument("rs", X.INFO);

			// Registers Info_instruction under the "#root" key; its create uses the same two
			// argument names and returns new instruction(new fsflags(...)).
			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final X rd = (X) getArgument("rd" , argumentMap);
			final X rs = (X) getArgument("rs" , argumentMap);
			return new fsflags(rd, rs);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "fsflags", instruction.class, null);

			addArgument("rd", X.INFO);
			addArgument("rs", X.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> argumentMap)
		{
			final X rd = (X) getArgument("rd" , argumentMap);
			final X rs = (X) getArgument("rs" , argumentMap);
			return new instruction( new fsflags(rd, rs) );
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs;

	public fsflags(X rd_, X rs_)
	{
		this.rd = rd_;
		this.rs = rs_;

		addArgument("rd", rd_);
		addArgument("rs", rs_);
	}

	@Override
	public String syntax(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		return String.format("fsflags %s, %s",
			rd.text(tv),
			rs.text(tv));
	}

	@Override
	public String image(TemporaryVariables _tv)
	{
		final TempVars tv = (TempVars)_tv;
		// %32s right-justifies the csrrw image in 32 characters, adding leading spaces only when
		// that image is shorter; a 32-character image passes through unchanged.
		return String.format("%32s",
			new csrrw(
				rd,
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

		// Behaviour is exactly that of csrrw on rd, FFLAGS and rs; nothing else is read or written
		// here.
		new csrrw(
			rd,
			new FFLAGS(),
			rs
		).execute(pe, tv);
	}
}

/*
 * Models a register-register right shift of rs1 by an amount from rs2, with the result stored into
 * rd. Info declares the three register operands and builds a bare srl. Its "#root" shortcut,
 * Info_instruction, builds the same object wrapped in an instruction. syntax, image and action
 * then produce assembly text, the encoding, and the register update.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class srl extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "srl", srl.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X)getArgument("rd", args);
			final X rs1 = (X)getArgument("rs1", args);
			final X rs2 = (X)getArgument("rs2", args);
			return new srl(rd, rs1, rs2);
		}
	}

	/**
	 * Mirrors Info, but create wraps the new srl in an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "srl", instruction.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X)getArgument("rd", args);
			final X rs1 = (X)getArgument("rs1", args);
			final X rs2 = (X)getArgument("rs2", args);
			return new instruction(new srl(rd, rs1, rs2));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final X rd;
	public final X rs1;
	public final X rs2;

	/**
	 * Keeps each operand in a final field and registers it with the base class under the
	 * descriptors' names.
	 */
	public srl(final X rd, final X rs1, final X rs2)
	{
		this.rd = rd;
		this.rs1 = rs1;
		this.rs2 = rs2;

		addArgument("rd", rd);
		addArgument("rs1", rs1);
		addArgument("rs2", rs2);
	}

	@Override
	public String syntax(TemporaryVariables tempVars)
	{
		final TempVars vars__ = (TempVars)tempVars;

		return String.format("srl %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
	}

	@Override
	public String image(final TemporaryVariables tempVars)
	{
		final TempVars vars__ = (TempVars)tempVars;

		// R-type layout as in sra, but funct7 0000000 distinguishes this logical shift from the
		// arithmetic one.
		return String.format("0000000%s%s101%s0110011", rs2.image(vars__), rs1.image(vars__), rd.image(vars__));
	}

	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// The loaded rs1 value is shifted without any cast. Only bits 5..0 of rs2 are used, so the
		// amount stays in 0..63; for example, rs2 holding 64 shifts by 0.
		rd.access(pe__, vars__).store(
			rs1.access(pe__, vars__).load().shiftRight(rs2.access(pe__, vars__).bitField(5, 0).load()));
	}
}

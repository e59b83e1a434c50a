/*
 * Models a 32-bit register-register right shift whose result is widened back to register size.
 * Info declares the three register operands and builds a bare sraw. Its "#root" shortcut,
 * Info_instruction, builds the same object wrapped in an instruction. syntax, image and action
 * then produce assembly text, the encoding, and the register update from rd, rs1 and rs2.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sraw extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "sraw", sraw.class, null);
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
			return new sraw(rd, rs1, rs2);
		}
	}

	/**
	 * Mirrors Info, but create wraps the new sraw in an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "sraw", instruction.class, null);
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
			return new instruction(new sraw(rd, rs1, rs2));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final X rd;
	public final X rs1;
	public final X rs2;

	/**
	 * Registers each operand with the base class under the names the descriptors declare.
	 */
	public sraw(final X rd, final X rs1, final X rs2)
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

		return String.format("sraw %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
	}

	@Override
	public String image(final TemporaryVariables tempVars)
	{
		final TempVars vars__ = (TempVars)tempVars;

		// Same funct7 and funct3 as sra, but with the 32-bit register-register opcode 0111011.
		return String.format("0100000%s%s101%s0111011", rs2.image(vars__), rs1.image(vars__), rd.image(vars__));
	}

	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// Only bits 4..0 of rs2 are used, so the amount stays in 0..31; for example, rs2 holding
		// 33 shifts by 1. The low 32 bits of rs1 are cast to TypeDefs.INT, shifted, then
		// sign-extended to TypeDefs.XWORD.
		rd.access(pe__, vars__).store(
			Data.signExtend(TypeDefs.XWORD, Data.cast(TypeDefs.INT, rs1.access(pe__, vars__).bitField(31, 0).load())
				.shiftRight(rs2.access(pe__, vars__).bitField(4, 0).load())));
	}
}

/*
 * Models a right shift of rs1 by a 6-bit immediate, with the result stored into rd. Info declares
 * rd and rs1 as registers and imm as an unsigned 6-bit field, and builds a bare srai. Its "#root"
 * shortcut, Info_instruction, builds the same object wrapped in an instruction. syntax, image and
 * action then read the stored operands to produce assembly text, the binary encoding, and the
 * register update.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class srai extends IsaPrimitive
{
	/**
	 * imm is declared as Type.CARD(6), so it holds shift amounts 0..63.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "srai", srai.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("imm", Type.CARD(6));
			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X)getArgument("rd", args);
			final X rs1 = (X)getArgument("rs1", args);
			final Immediate imm = (Immediate)getArgument("imm", args);
			return new srai(rd, rs1, imm);
		}
	}

	/**
	 * Mirrors Info, but create wraps the new srai in an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "srai", instruction.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("imm", Type.CARD(6));
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X)getArgument("rd", args);
			final X rs1 = (X)getArgument("rs1", args);
			final Immediate imm = (Immediate)getArgument("imm", args);
			return new instruction(new srai(rd, rs1, imm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final X rd;
	public final X rs1;
	public final Immediate imm;

	public srai(final X rd, final X rs1, final Immediate imm)
	{
		this.rd = rd;
		this.rs1 = rs1;
		this.imm = imm;

		addArgument("rd", rd);
		addArgument("rs1", rs1);
		addArgument("imm", imm);
	}

	@Override
	public String syntax(TemporaryVariables tempVars)
	{
		final TempVars vars__ = (TempVars)tempVars;

		// The immediate is printed in hex after a literal 0x; for example, an amount of 33 prints
		// as 0x21.
		return String.format("srai %s, %s, 0x%x", rd.text(vars__), rs1.text(vars__), imm.access().load()
			.bigIntegerValue(false));
	}

	@Override
	public String image(final TemporaryVariables tempVars)
	{
		final TempVars vars__ = (TempVars)tempVars;

		// The 6-bit immediate is split across two fields. Bit 5 completes the seven-bit funct7
		// after the six fixed bits 010000, and bits 4..0 fill the shamt field. For imm 33 (binary
		// 100001), bit 5 is 1 and bits 4..0 are 00001.
		return String.format("010000%1s%5s%s101%s0010011", imm.access().bitField(5, 5).load().toString(), imm
			.access().bitField(4, 0).load().toString(), rs1.image(vars__), rd.image(vars__));
	}

	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// No masking is needed, because imm is already limited to six bits. As in sra, the cast to
		// TypeDefs.XINT precedes the shift.
		rd.access(pe__, vars__).store(
			Data.cast(TypeDefs.XINT, rs1.access(pe__, vars__).load()).shiftRight(imm.access().load()));
	}
}

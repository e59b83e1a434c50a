/*
 * Models a right shift of rs1 by a 6-bit immediate, with the result stored into rd. Info declares
 * rd, rs1 and an unsigned 6-bit imm, and builds a bare srli. Its "#root" shortcut,
 * Info_instruction, builds the same object wrapped in an instruction. syntax, image and action
 * then read the stored operands to produce assembly text, the encoding, and the register update.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class srli extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "srli", srli.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			// Type.CARD(6) allows shift amounts 0..63.
			addArgument("imm", Type.CARD(6));
			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X)getArgument("rd", args);
			final X rs1 = (X)getArgument("rs1", args);
			final Immediate imm = (Immediate)getArgument("imm", args);
			return new srli(rd, rs1, imm);
		}
	}

	/**
	 * Mirrors Info, but create wraps the new srli in an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "srli", instruction.class, null);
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
			return new instruction(new srli(rd, rs1, imm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final X rd;
	public final X rs1;
	public final Immediate imm;

	public srli(final X rd, final X rs1, final Immediate imm)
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

		// For example, imm 63 prints as 0x3f.
		return String.format("srli %s, %s, 0x%x", rd.text(vars__), rs1.text(vars__), imm.access().load()
			.bigIntegerValue(false));
	}

	@Override
	public String image(final TemporaryVariables tempVars)
	{
		final TempVars vars__ = (TempVars)tempVars;

		// Bit 5 of the immediate completes funct7 after the fixed 000000, and bits 4..0 fill the
		// shamt field. For imm 32 (binary 100000), bit 5 is 1 and bits 4..0 are 00000.
		return String.format("000000%1s%5s%s101%s0010011", imm.access().bitField(5, 5).load().toString(), imm
			.access().bitField(4, 0).load().toString(), rs1.image(vars__), rd.image(vars__));
	}

	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// rs1 is shifted as loaded, with no cast, by the full immediate. The 6-bit width of imm
		// already bounds the amount.
		rd.access(pe__, vars__).store(rs1.access(pe__, vars__).load().shiftRight(imm.access().load()));
	}
}

/*
 * Models a 32-bit right shift by a 5-bit immediate whose result is widened back to register size.
 * Info declares rd, rs1 and an unsigned 5-bit imm, and builds a bare srliw. Its "#root" shortcut,
 * Info_instruction, builds the same object wrapped in an instruction. syntax, image and action
 * then produce assembly text, the encoding, and the register update from the stored operands.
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

public final class srliw extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "srliw", srliw.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			// Type.CARD(5) limits the shift amount to 0..31.
			addArgument("imm", Type.CARD(5));
			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X)getArgument("rd", args);
			final X rs1 = (X)getArgument("rs1", args);
			final Immediate imm = (Immediate)getArgument("imm", args);
			return new srliw(rd, rs1, imm);
		}
	}

	/**
	 * Mirrors Info, but create wraps the new srliw in an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "srliw", instruction.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("imm", Type.CARD(5));
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X)getArgument("rd", args);
			final X rs1 = (X)getArgument("rs1", args);
			final Immediate imm = (Immediate)getArgument("imm", args);
			return new instruction(new srliw(rd, rs1, imm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final X rd;
	public final X rs1;
	public final Immediate imm;

	public srliw(final X rd, final X rs1, final Immediate imm)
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

		// For example, imm 16 prints as 0x10.
		return String.format("srliw %s, %s, 0x%x", rd.text(vars__), rs1.text(vars__), imm.access().load()
			.bigIntegerValue(false));
	}

	@Override
	public String image(final TemporaryVariables tempVars)
	{
		final TempVars vars__ = (TempVars)tempVars;

		// The whole 5-bit immediate fills the shamt field. funct7 0000000 separates this from
		// sraiw's 0100000, and the two share opcode 0011011.
		return String.format("0000000%5s%s101%s0011011", imm.access().load().toString(), rs1.image(vars__),
			rd.image(vars__));
	}

	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// Unlike sraiw, the low 32 bits of rs1 are shifted without a cast to TypeDefs.INT. The
		// result is still sign-extended to TypeDefs.XWORD. With imm 0 the word is unchanged, so a
		// set bit 31 is copied into every upper bit.
		rd.access(pe__, vars__).store(
			Data.signExtend(TypeDefs.XWORD, rs1.access(pe__, vars__).bitField(31, 0).load().shiftRight(imm.access()
				.load())));
	}
}

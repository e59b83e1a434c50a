/*
 * Models a 32-bit atomic AND on memory. It is built like amoadd_w, with the same 4-byte load and
 * store and the sign-extended rd update, and only the combining step changed to a bitwise AND of
 * the low words. tmpVar.load_value holds the loaded word for both the AND and the final rd write.
 * tmpVar.tmp_word holds the AND result until store_data takes it, so the load has to come first.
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

public final class amoand_w extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "amoand_w", amoand_w.class, null);

			addArgument("rd", X.INFO);
			addArgument("rs2", X.INFO);
			addArgument("rs1", X.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X) getArgument("rd", args);
			final X rs2 = (X) getArgument("rs2", args);
			final X rs1 = (X) getArgument("rs1", args);

			return new amoand_w(rd, rs2, rs1);
		}
	}

	/**
	 * Info_instruction takes the same three named arguments as Info but returns the amoand_w
	 * already wrapped in an instruction. It is the builder that the "#root" shortcut registered in
	 * Info points to.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "amoand_w", instruction.class, null);

			addArgument("rd", X.INFO);
			addArgument("rs2", X.INFO);
			addArgument("rs1", X.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X) getArgument("rd", args);
			final X rs2 = (X) getArgument("rs2", args);
			final X rs1 = (X) getArgument("rs1", args);

			return new instruction(new amoand_w(rd, rs2, rs1));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs2;
	public final X rs1;

	/**
	 * With assertions enabled, construction fails at once on an operand that X.INFO does not
	 * support; with them disabled the operand is accepted as it is.
	 */
	public amoand_w(X rd, X rs2, X rs1)
	{
		assert X.INFO.isSupported(rd);
		assert X.INFO.isSupported(rs2);
		assert X.INFO.isSupported(rs1);

		this.rd = rd;
		this.rs2 = rs2;
		this.rs1 = rs1;

		addArgument("rd", rd);
		addArgument("rs2", rs2);
		addArgument("rs1", rs1);
	}

	@Override
	public String syntax(final TemporaryVariables args)
	{
		final TempVars tmpVar = (TempVars) args;

		return String.format(
			"amoand.w %s, %s, (%s)",
			rd.syntax(tmpVar),
			rs2.syntax(tmpVar),
			rs1.syntax(tmpVar)
		);
	}

	@Override
	public String image(final TemporaryVariables args)
	{
		final TempVars tmpVar = (TempVars) args;

		// The encoding differs from amoand_d's only in the 010 field, which matches the size of 4,
		// and from amoadd_w's only in the leading 01100.
		return String.format(
			"%5s%1s%1s%5s%5s%3s%5s0101111",
			"01100",
			"0",
			"0",
			rs2.image(tmpVar),
			rs1.image(tmpVar),
			"010",
			rd.image(tmpVar)
		);
	}

	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables args)
	{
		final PE pe = (PE) procElem;
		final TempVars tmpVar = (TempVars) args;

		// Read-modify-write on a word: old value sign-extended into rd, the AND result is stored back
		new load_data(
			new Immediate(Data.valueOf(Type.CARD(4), 4)),
			new Immediate(rs1.access(pe, tmpVar))
		).execute(pe, tmpVar);

		// With a 64-bit XWORD, an old word of 0xF0F0F0F0 later makes rd 0xFFFFFFFFF0F0F0F0. ANDed with
		// an rs2 low word of 0x0000FFFF, tmp_word becomes 0x0000F0F0.
		tmpVar.tmp_word.access().store(
			tmpVar.load_value.access().bitField(31, 0).load().and(
				rs2.access(pe, tmpVar).bitField(31, 0).load()
			)
		);

		// Continuing the example above, tmp_word 0x0000F0F0 has a clear sign bit, so the
		// sign-extended DWORD handed to store_data keeps the value 0xF0F0, while the size argument
		// stays 4.
		new store_data(
			new Immediate(Data.valueOf(Type.CARD(4), 4)),
			new Immediate(rs1.access(pe, tmpVar)),
			new Immediate(
				Data.signExtend(TypeDefs.DWORD,
					tmpVar.tmp_word.access().load()
				)
			)
		).execute(pe, tmpVar);

		// Only bits 31..0 of load_value are taken, so this must run after load_data and before
		// anything that overwrites load_value. It comes after the store, which reads rs1, as rd may
		// be rs1.
		rd.access(pe, tmpVar).store(
			Data.signExtend(TypeDefs.XWORD,
				tmpVar.load_value.access().bitField(31, 0).load()
			)
		);
	}
}

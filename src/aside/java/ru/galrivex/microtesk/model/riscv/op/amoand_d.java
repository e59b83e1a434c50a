/*
 * Models a 64-bit atomic AND on memory. It is built like amoadd_d, with the same 8-byte load,
 * store and rd update, and only the combining step changed to a bitwise AND. The operand is
 * addressed by the value of rs1. tmpVar.load_value carries the old memory value from load_data to
 * the final rd write, and tmpVar.tmp_dword carries the AND result to store_data.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class amoand_d extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "amoand_d", amoand_d.class, null);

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

			return new amoand_d(rd, rs2, rs1);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "amoand_d", instruction.class, null);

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

			return new instruction(new amoand_d(rd, rs2, rs1));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs2;
	public final X rs1;

	/**
	 * The parameters are ordered rd, rs2, rs1 to match Info's argument list. Swapping rs2 and rs1
	 * at a call site would exchange the data and address registers without any error, since both
	 * are X.
	 */
	public amoand_d(X rd, X rs2, X rs1)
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
			"amoand.d %s, %s, (%s)",
			rd.syntax(tmpVar),
			rs2.syntax(tmpVar),
			rs1.syntax(tmpVar)
		);
	}

	@Override
	public String image(final TemporaryVariables args)
	{
		final TempVars tmpVar = (TempVars) args;

		// The leading field 01100 is what separates this encoding from amoadd_d's 00000. The 011
		// field marks the 8-byte form, unlike amoand_w's 010.
		return String.format(
			"%5s%1s%1s%5s%5s%3s%5s0101111",
			"01100",
			"0",
			"0",
			rs2.image(tmpVar),
			rs1.image(tmpVar),
			"011",
			rd.image(tmpVar)
		);
	}

	/**
	 * For example, memory holding 0xFF00FF00FF00FF00 and rs2 holding 0x0F0F0F0F0F0F0F0F leave
	 * 0x0F000F000F000F00 in memory and the old 0xFF00FF00FF00FF00 in rd.
	 */
	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables args)
	{
		final PE pe = (PE) procElem;
		final TempVars tmpVar = (TempVars) args;

		// Read-modify-write: old memory value goes to rd, the AND result is stored back
		new load_data(
			new Immediate(Data.valueOf(Type.CARD(4), 8)),
			new Immediate(rs1.access(pe, tmpVar))
		).execute(pe, tmpVar);

		// The AND uses the loaded memory value and reads rs2 before rd is written.
		tmpVar.tmp_dword.access().store(
			tmpVar.load_value.access().load().and(rs2.access(pe, tmpVar).load())
		);

		// The address is read from rs1 a second time here rather than reused from the load, so rs1
		// has to hold the same value between the two calls.
		new store_data(
			new Immediate(Data.valueOf(Type.CARD(4), 8)),
			new Immediate(rs1.access(pe, tmpVar)),
			new Immediate(tmpVar.tmp_dword.access())
		).execute(pe, tmpVar);

		// load_value is only valid after the load_data call above, so this line cannot move before
		// it. It comes after the store, which reads rs1, as rd may be rs1.
		rd.access(pe, tmpVar).store(tmpVar.load_value.access().load());
	}
}

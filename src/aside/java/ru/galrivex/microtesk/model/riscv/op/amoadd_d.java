/*
 * Models a 64-bit atomic add to memory, using the same Info, Info_instruction and constructor
 * pattern as addw but with the operands listed as rd, rs2, rs1. Executing it calls load_data and
 * store_data with a size of 8 and the value of rs1 as the address. The loaded value passes between
 * steps through tmpVar.load_value and the sum through tmpVar.tmp_dword, so the steps have to run
 * in the order written.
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

public final class amoadd_d extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "amoadd_d", amoadd_d.class, null);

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

			return new amoadd_d(rd, rs2, rs1);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "amoadd_d", instruction.class, null);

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

			return new instruction(new amoadd_d(rd, rs2, rs1));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs2;
	public final X rs1;

	/**
	 * The parameter order rd, rs2, rs1 matches the argument order registered in Info, and both
	 * create methods pass the values in that order. Both register types are X, so swapping two at
	 * a call site would not be caught by the compiler.
	 */
	public amoadd_d(X rd, X rs2, X rs1)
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
			"amoadd.d %s, %s, (%s)",
			rd.syntax(tmpVar),
			rs2.syntax(tmpVar),
			rs1.syntax(tmpVar)
		);
	}

	@Override
	public String image(final TemporaryVariables args)
	{
		final TempVars tmpVar = (TempVars) args;

		// %5s and %1s pad shorter strings with leading spaces and never cut longer ones, so each
		// register image needs exactly five characters for a 32-character result. The first three
		// arguments are fixed zero fields, and the 011 field differs from amoadd_w's 010.
		return String.format(
			"%5s%1s%1s%5s%5s%3s%5s0101111",
			"00000",
			"0",
			"0",
			rs2.image(tmpVar),
			rs1.image(tmpVar),
			"011",
			rd.image(tmpVar)
		);
	}

	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables args)
	{
		final PE pe = (PE) procElem;
		final TempVars tmpVar = (TempVars) args;

		// Read-modify-write: old memory value goes to rd, the sum is stored back
		new load_data(
			new Immediate(Data.valueOf(Type.CARD(4), 8)),
			new Immediate(rs1.access(pe, tmpVar))
		).execute(pe, tmpVar);

		// The sum is taken from load_value before rd is written, so the loaded value is used
		// without a second memory read.
		tmpVar.tmp_dword.access().store(
			tmpVar.load_value.access().load().add(rs2.access(pe, tmpVar).load())
		);

		// The size matches the load, and the address is read from rs1 before rd is written.
		new store_data(
			new Immediate(Data.valueOf(Type.CARD(4), 8)),
			new Immediate(rs1.access(pe, tmpVar)),
			new Immediate(tmpVar.tmp_dword.access())
		).execute(pe, tmpVar);

		// Writing rd last lets rd name rs2. For example, amoadd.d x5, x5, (x6) adds the old x5
		// into memory before x5 receives the old memory value.
		rd.access(pe, tmpVar).store(tmpVar.load_value.access().load());
	}
}

/*
 * Models a 32-bit register add: it declares the instruction's three register operands, prints its
 * assembly text, builds its binary encoding and executes it on a processing element. Info
 * describes the operation. Its "#root" shortcut, Info_instruction, builds the same operation
 * already wrapped in an instruction. Both read rd, rs1 and rs2 from the argument map by name and
 * cast them to X.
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

public final class addw extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "addw", addw.class, null);

			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final X rs2 = (X) getArgument("rs2", args);

			return new addw(rd, rs1, rs2);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "addw", instruction.class, null);

			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final X rs2 = (X) getArgument("rs2", args);

			return new instruction(new addw(rd, rs1, rs2));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs1;
	public final X rs2;

	public addw(X rd, X rs1, X rs2)
	{
		// These checks run only when Java assertions are enabled; with them disabled an operand
		// that X.INFO does not support is stored without complaint.
		assert X.INFO.isSupported(rd);
		assert X.INFO.isSupported(rs1);
		assert X.INFO.isSupported(rs2);

		this.rd = rd;
		this.rs1 = rs1;
		this.rs2 = rs2;

		// The names match the ones listed in Info, so an operand registered here can be found
		// under the same name it was looked up by.
		addArgument("rd", rd);
		addArgument("rs1", rs1);
		addArgument("rs2", rs2);
	}

	@Override
	public String syntax(final TemporaryVariables args)
	{
		final TempVars tmpVar = (TempVars) args;

		return String.format(
			"addw %s, %s, %s",
			rd.syntax(tmpVar),
			rs1.syntax(tmpVar),
			rs2.syntax(tmpVar)
		);
	}

	@Override
	public String image(final TemporaryVariables args)
	{
		final TempVars tmpVar = (TempVars) args;

		// The binary text runs from the most significant field down: seven zero bits, rs2, rs1,
		// three zero bits, rd, then the fixed low seven bits. With five-character register images
		// this totals 32 characters.
		return String.format(
			"0000000%s%s000%s0111011",
			rs2.image(tmpVar),
			rs1.image(tmpVar),
			rd.image(tmpVar)
		);
	}

	/**
	 * Only bits 31..0 of each source are read, so upper halves never reach rd. For example, rs1 =
	 * 0x100000005 and rs2 = 0x3 give low words 5 and 3, a sum of 8, and rd receives 8
	 * sign-extended to XWORD.
	 */
	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables args)
	{
		final PE pe = (PE) procElem;
		final TempVars tmpVar = (TempVars) args;

		// 32-bit add of the low words, sign-extended into rd
		rd.access(pe, tmpVar).store(
			Data.signExtend(TypeDefs.XWORD,
				rs1.access(pe, tmpVar).bitField(31, 0).load().add(
					rs2.access(pe, tmpVar).bitField(31, 0).load()
				)
			)
		);
	}
}

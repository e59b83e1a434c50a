/*
 * Models a register-register right shift of rs1 by an amount taken from rs2, with the result
 * stored into rd. Info declares the three register operands and builds a bare sra from an argument
 * map. Info_instruction is registered as its "#root" shortcut and builds the same object wrapped
 * in an instruction. Once built, syntax renders assembly text, image renders the binary encoding,
 * and action performs the shift on a processing element using the given temporary variables.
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

public final class sra extends IsaPrimitive
{
	/**
	 * Descriptor for the bare operation. create looks up each operand by the names declared here
	 * and casts it to X, so the names in addArgument and in create must stay in step.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "sra", sra.class, null);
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
			return new sra(rd, rs1, rs2);
		}
	}

	/**
	 * Same operand list as Info, but create returns the operation wrapped in an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "sra", instruction.class, null);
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
			return new instruction(new sra(rd, rs1, rs2));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final X rd;
	public final X rs1;
	public final X rs2;

	/**
	 * Keeps each operand in a final field and also registers it with the base class under the same
	 * name the descriptors use.
	 */
	public sra(final X rd, final X rs1, final X rs2)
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

		return String.format("sra %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
	}

	@Override
	public String image(final TemporaryVariables tempVars)
	{
		final TempVars vars__ = (TempVars)tempVars;

		// Fields follow the RISC-V R-type order: funct7, rs2, rs1, funct3, rd, opcode. The
		// constants 0100000 and 101 select the arithmetic right shift, and 0110011 is the
		// register-register opcode.
		return String.format("0100000%s%s101%s0110011", rs2.image(vars__), rs1.image(vars__), rd.image(vars__));
	}

	@Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// Only bits 5..0 of rs2 are used, so the shift amount stays in 0..63; for example, rs2
		// holding 65 shifts by 1. The cast to TypeDefs.XINT before the shift is what sets this
		// apart from srl, which shifts the loaded value without a cast.
		rd.access(pe__, vars__).store(Data.cast(TypeDefs.XINT, rs1.access(pe__, vars__).load()).shiftRight(
			rs2.access(pe__, vars__).bitField(5, 0).load()));
	}
}

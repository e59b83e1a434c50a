/*
 * Models a 32-bit register subtraction as an instruction primitive. It subtracts the low 32 bits
 * of rs2 from those of rs1, sign-extends the difference to the register width and stores it in rd.
 * Like sub, it provides assembly text, a binary image and a "#root" shortcut that wraps it in an
 * instruction.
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

public final class subw extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "subw", subw.class, null);

			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
			// Registers the instruction-wrapped form under "#root", as sub does.
			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args)
		{
			final X rd = (X)getArgument("rd", args);
			final X rs1 = (X)getArgument("rs1", args);
			final X rs2 = (X)getArgument("rs2", args);

			return new subw(rd, rs1, rs2);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "subw", instruction.class, null);

			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args)
		{
			final X rd = (X)getArgument("rd", args);
			final X rs1 = (X)getArgument("rs1", args);
			final X rs2 = (X)getArgument("rs2", args);

			return new instruction(new subw(rd, rs1, rs2));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs1;
	public final X rs2;

	public subw(
		final X rd, 
		final X rs1, 
		final X rs2)
	{
		this.rd = rd;
		this.rs1 = rs1;
		this.rs2 = rs2;

		addArgument("rd", rd);
		addArgument("rs1", rs1);
		addArgument("rs2", rs2);
	}

    @Override
	public String syntax(final TemporaryVariables tempVars)
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

		return String.format("subw %s, %s, %s", rd.text(vars), rs1.text(vars), rs2.text(vars));
    }

    @Override
	public String image(final TemporaryVariables tempVars)
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

		// Uses the same layout as sub; only the trailing fixed bit string differs.
		return String.format("0100000%s%s000%s0111011", rs2.image(vars), rs1.image(vars), rd.image(vars));
    }

    @Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
	{
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

		// The upper halves of rs1 and rs2 are ignored. Sign extension copies bit 31 of the 32-bit
		// difference into every higher bit, so a difference of 0x80000000 becomes all ones above
		// bit 31, while 0x7FFFFFFF stays positive.
		rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD, rs1.access(pe, vars).bitField(31, 0).load().subtract(rs2.access(pe, vars).bitField(31, 0).load())));
    }

	@Override
    public void init(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

		
    }

	/**
	 * Decoding needs no extra steps for this operation; the operands arrive already built.
	 */
	@Override
    public void decode(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

		
    }
}

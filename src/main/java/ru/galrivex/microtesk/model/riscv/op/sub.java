/*
 * Models a register subtraction as an instruction primitive. It gives the assembly text, a binary
 * image string and the effect of storing rs1 minus rs2 into rd. Info builds a bare sub. Its
 * "#root" shortcut builds the same operation wrapped in an instruction so that it can stand as a
 * complete instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sub extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "sub", sub.class, null);

			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
			// The shortcut lets a caller reach the instruction-wrapped form directly from sub's
			// own description.
			addShortcut(new Info_instruction(), "#root");
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args)
		{
			final X rd = (X)getArgument("rd", args);
			final X rs1 = (X)getArgument("rs1", args);
			final X rs2 = (X)getArgument("rs2", args);

			return new sub(rd, rs1, rs2);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd
	{
		Info_instruction()
		{
			super(IsaPrimitiveKind.OP, "sub", instruction.class, null);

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

			// Same argument names as Info, so one argument map serves both forms.
			return new instruction(new sub(rd, rs1, rs2));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs1;
	public final X rs2;

	public sub(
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

		// Produces text such as "sub x1, x2, x3", depending on each register's text form.
		return String.format("sub %s, %s, %s", rd.text(vars), rs1.text(vars), rs2.text(vars));
    }

    @Override
	public String image(final TemporaryVariables tempVars)
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

		// Joins fixed bit strings with the register images in the order rs2, rs1, rd. A fixed
		// "000" separates rs1 from rd, so each image must have the expected width for the string
		// to line up.
		return String.format("0100000%s%s000%s0110011", rs2.image(vars), rs1.image(vars), rd.image(vars));
    }

    @Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
	{
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

		// Both source registers are loaded before rd is stored, so rd may name the same register
		// as rs1 or rs2.
		rd.access(pe, vars).store(rs1.access(pe, vars).load().subtract(rs2.access(pe, vars).load()));
    }

	@Override
    public void init(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

		
    }

	@Override
    public void decode(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

		
    }
}

/*
 * Adapts a register-sourced store to store_global. It reads the rs2 register, copies the value
 * into a temporary, and runs a store_global built from the address, that temporary and store_type,
 * all sharing the same TempVars.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class store_rvi extends IsaPrimitive
{
	/**
	 * Registers the address and store_type as typed immediates, but rs2 as a register operand
	 * built from X.INFO.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "store_rvi", store_rvi.class, null);

			addArgument("tmp_address_op", TypeDefs.XWORD);
			addArgument("rs2", X.INFO);
			addArgument("store_type", Type.CARD(4));
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args)
		{
			final Immediate tmp_address_op = (Immediate)getArgument("tmp_address_op", args);
			final X rs2 = (X)getArgument("rs2", args);
			final Immediate store_type = (Immediate)getArgument("store_type", args);

			return new store_rvi(tmp_address_op, rs2, store_type);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate tmp_address_op;
	public final X rs2;
	public final Immediate store_type;

	public store_rvi(
		final Immediate tmp_address_op, 
		final X rs2, 
		final Immediate store_type)
	{
		this.tmp_address_op = tmp_address_op;
		this.rs2 = rs2;
		this.store_type = store_type;

		addArgument("tmp_address_op", tmp_address_op);
		addArgument("rs2", rs2);
		addArgument("store_type", store_type);
	}

    @Override
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
	{
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

		// The register value is copied into vars.rs2_var because store_global takes only Immediate
		// operands.
		vars.rs2_var.access().store(rs2.access(pe, vars).load());
		// The new store_global runs with the same pe and vars, so its mem_index and word
		// temporaries overwrite any earlier values held in vars.
		new store_global(tmp_address_op, new Immediate(vars.rs2_var.access()), store_type).execute(pe, vars);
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

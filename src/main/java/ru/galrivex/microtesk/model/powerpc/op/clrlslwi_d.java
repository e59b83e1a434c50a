/*
 * Models the dotted clrlslwi. form as a shortcut over rlwinm_d. syntax prints the four-operand
 * mnemonic. image and action build a fresh rlwinm_d whose third operand is n, fourth is k minus n
 * and fifth is 31 minus n, then hand encoding or execution to it. Info describes the bare
 * operation, and its "#root" shortcut Info_instruction creates the same operation wrapped in an
 * instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class clrlslwi_d extends IsaPrimitive {
	/**
	 * Registers ra, rs, k and n by name and type. create reads them back from the map by those
	 * same names and casts each one, so an entry of the wrong kind fails with ClassCastException.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "clrlslwi_d", clrlslwi_d.class, null);
			addArgument("ra", R.INFO);
			addArgument("rs", R.INFO);
			addArgument("k", TypeDefs.SHIFT);
			addArgument("n", TypeDefs.SHIFT);
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R ra = (R) getArgument("ra", args);
			final R rs = (R) getArgument("rs", args);
			final Immediate k = (Immediate) getArgument("k", args);
			final Immediate n = (Immediate) getArgument("n", args);
			return new clrlslwi_d(ra, rs, k, n);
		}
	}

	/**
	 * Takes the same four arguments as Info but returns the operation wrapped in a new instruction
	 * rather than bare, so its names must stay in step with Info's.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "clrlslwi_d", instruction.class, null);
			addArgument("ra", R.INFO);
			addArgument("rs", R.INFO);
			addArgument("k", TypeDefs.SHIFT);
			addArgument("n", TypeDefs.SHIFT);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R ra = (R) getArgument("ra", args);
			final R rs = (R) getArgument("rs", args);
			final Immediate k = (Immediate) getArgument("k", args);
			final Immediate n = (Immediate) getArgument("n", args);
			return new instruction(new clrlslwi_d(ra, rs, k, n));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final R ra;
	public final R rs;
	public final Immediate k;
	public final Immediate n;

	public clrlslwi_d(R ra, R rs, Immediate k, Immediate n) {
		this.ra = ra;
		this.rs = rs;
		this.k = k;
		this.n = n;

		// Registers the operands with the base class under the names Info uses, keeping
		// construction and description consistent.
		addArgument("ra", ra);
		addArgument("rs", rs);
		addArgument("k", k);
		addArgument("n", n);
	}

	@Override
	public void init(TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		@SuppressWarnings("unused")
		final TempVars vars = (TempVars) tempVars;
	}

	@Override
	public String syntax(TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Each immediate is loaded and printed through its BigInteger value, so k and n appear in
		// decimal after the two register texts, in the order k then n.
		return String.format("clrlslwi. %s, %s, %d, %d", ra.text(vars), rs.text(vars), k.access().load()
				.bigIntegerValue(), n.access().load().bigIntegerValue());
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Derives the operands before delegating. For k = 8 and n = 3 the rlwinm_d gets 3, then 8
		// - 3 = 5, then 31 - 3 = 28, and its image is returned through "%s" unchanged.
		return String.format("%s", new rlwinm_d(ra, rs, n, new Immediate(k.access().load().subtract(n.access().load())),
				new Immediate(Data.valueOf(TypeDefs.SHIFT, 31).subtract(n.access().load()))).image(vars));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Rebuilds exactly the rlwinm_d that image builds, so encoding and execution stay in step;
		// a change to one derivation must be copied to the other.
		new rlwinm_d(ra, rs, n, new Immediate(k.access().load().subtract(n.access().load())), new Immediate(
				Data.valueOf(TypeDefs.SHIFT, 31).subtract(n.access().load()))).execute(pe, vars);
	}

	@Override
	public void decode(TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		@SuppressWarnings("unused")
		final TempVars vars = (TempVars) tempVars;
	}
}

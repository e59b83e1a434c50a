/*
 * Models the dotted clrlwi. form as a shortcut over rlwinm_d. The third operand is fixed at 0, n
 * is passed through as the fourth, and the fifth is fixed at 31. syntax prints the dotted
 * mnemonic, while image and action construct a new rlwinm_d on each call and delegate to it. Info
 * yields the bare operation, and its "#root" shortcut Info_instruction yields one wrapped in an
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

public final class clrlwi_d extends IsaPrimitive {
	/**
	 * Argument names and types registered here are the keys create uses to pull and cast values
	 * from the map; a mismatched type fails with ClassCastException.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "clrlwi_d", clrlwi_d.class, null);
			addArgument("ra", R.INFO);
			addArgument("rs", R.INFO);
			addArgument("n", TypeDefs.SHIFT);
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R ra = (R) getArgument("ra", args);
			final R rs = (R) getArgument("rs", args);
			final Immediate n = (Immediate) getArgument("n", args);
			return new clrlwi_d(ra, rs, n);
		}
	}

	/**
	 * Mirrors Info's arguments but returns the operation inside a new instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "clrlwi_d", instruction.class, null);
			addArgument("ra", R.INFO);
			addArgument("rs", R.INFO);
			addArgument("n", TypeDefs.SHIFT);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R ra = (R) getArgument("ra", args);
			final R rs = (R) getArgument("rs", args);
			final Immediate n = (Immediate) getArgument("n", args);
			return new instruction(new clrlwi_d(ra, rs, n));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final R ra;
	public final R rs;
	public final Immediate n;

	public clrlwi_d(R ra, R rs, Immediate n) {
		this.ra = ra;
		this.rs = rs;
		this.n = n;

		addArgument("ra", ra);
		addArgument("rs", rs);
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
		// The mnemonic carries the trailing dot, unlike clrlwi, and n is printed in decimal from
		// its loaded BigInteger.
		return String.format("clrlwi. %s, %s, %d", ra.text(vars), rs.text(vars), n.access().load().bigIntegerValue());
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Delegates to rlwinm_d rather than rlwinm; with n = 24 it gets 0, 24 and 31 as its last
		// three operands.
		return String.format("%s", new rlwinm_d(ra, rs, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), n,
				new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))).image(vars));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Must use the same rlwinm_d operands as image so that what is executed matches what is
		// encoded.
		new rlwinm_d(ra, rs, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), n, new Immediate(Data.valueOf(
				TypeDefs.SHIFT, 31))).execute(pe, vars);
	}

	@Override
	public void decode(TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		@SuppressWarnings("unused")
		final TempVars vars = (TempVars) tempVars;
	}
}

/*
 * Models the dotted clrrwi. form as a shortcut over rlwinm_d. The third and fourth operands are
 * fixed at 0 and the fifth is 31 minus n. syntax prints the dotted mnemonic, while image and
 * action create a new rlwinm_d on each call and delegate to it. Info yields the bare operation,
 * and its "#root" shortcut Info_instruction yields one wrapped in an instruction, both built from
 * the named arguments ra, rs and n.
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

public final class clrrwi_d extends IsaPrimitive {
	/**
	 * Registers the argument names and types that create later uses as map keys; each fetched
	 * value is cast, so a wrong type fails with ClassCastException.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "clrrwi_d", clrrwi_d.class, null);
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
			return new clrrwi_d(ra, rs, n);
		}
	}

	/**
	 * Takes Info's arguments and wraps the new operation in an instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "clrrwi_d", instruction.class, null);
			addArgument("ra", R.INFO);
			addArgument("rs", R.INFO);
			addArgument("n", TypeDefs.SHIFT);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R ra = (R) getArgument("ra", args);
			final R rs = (R) getArgument("rs", args);
			final Immediate n = (Immediate) getArgument("n", args);
			return new instruction(new clrrwi_d(ra, rs, n));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final R ra;
	public final R rs;
	public final Immediate n;

	public clrrwi_d(R ra, R rs, Immediate n) {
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
		// Prints the dotted mnemonic followed by n in decimal, so it differs from clrrwi only in
		// the trailing dot.
		return String.format("clrrwi. %s, %s, %d", ra.text(vars), rs.text(vars), n.access().load().bigIntegerValue());
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// For n = 8 the rlwinm_d is built with 0, 0 and 31 - 8 = 23, and its image becomes this
		// operation's image.
		return String.format("%s", new rlwinm_d(ra, rs, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(
				Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31).subtract(
				n.access().load()))).image(vars));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Uses the same derived operands as image, so a change to the 31 minus n step must be made
		// in both places.
		new rlwinm_d(ra, rs, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(
				TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31).subtract(n.access().load())))
				.execute(pe, vars);
	}

	@Override
	public void decode(TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		@SuppressWarnings("unused")
		final TempVars vars = (TempVars) tempVars;
	}
}

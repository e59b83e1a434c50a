/*
 * Models clrrwi as a shortcut over rlwinm. The third and fourth operands are fixed at 0 and the
 * fifth is 31 minus n. syntax prints the three-operand mnemonic, while image and action build a
 * new rlwinm on each call and delegate encoding or execution to it. Info creates the bare
 * operation and its "#root" shortcut Info_instruction creates one wrapped in an instruction, both
 * from the named arguments ra, rs and n.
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

public final class clrrwi extends IsaPrimitive {
	/**
	 * create looks up ra, rs and n by the names registered here and casts them, so these names
	 * must match the constructor's addArgument calls.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "clrrwi", clrrwi.class, null);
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
			return new clrrwi(ra, rs, n);
		}
	}

	/**
	 * Same arguments as Info, but the operation is returned inside a new instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "clrrwi", instruction.class, null);
			addArgument("ra", R.INFO);
			addArgument("rs", R.INFO);
			addArgument("n", TypeDefs.SHIFT);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R ra = (R) getArgument("ra", args);
			final R rs = (R) getArgument("rs", args);
			final Immediate n = (Immediate) getArgument("n", args);
			return new instruction(new clrrwi(ra, rs, n));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final R ra;
	public final R rs;
	public final Immediate n;

	public clrrwi(R ra, R rs, Immediate n) {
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
		// n is printed in decimal from its loaded BigInteger, after the two register texts.
		return String.format("clrrwi %s, %s, %d", ra.text(vars), rs.text(vars), n.access().load().bigIntegerValue());
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Here n feeds only the last operand, which is derived as 31 minus n. For n = 4 the rlwinm
		// gets 0, 0 and 27, and its image is returned through "%s".
		return String.format("%s", new rlwinm(ra, rs, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(
				Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31).subtract(
				n.access().load()))).image(vars));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Repeats image's derivation of 31 minus n, so the two must change together to keep
		// execution and encoding consistent.
		new rlwinm(ra, rs, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), new Immediate(Data.valueOf(TypeDefs.SHIFT,
				0)), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31).subtract(n.access().load()))).execute(pe, vars);
	}

	@Override
	public void decode(TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		@SuppressWarnings("unused")
		final TempVars vars = (TempVars) tempVars;
	}
}

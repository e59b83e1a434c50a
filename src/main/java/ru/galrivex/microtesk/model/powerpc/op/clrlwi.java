/*
 * Models clrlwi as a shortcut over rlwinm. The third operand is fixed at 0, n is passed through as
 * the fourth, and the fifth is fixed at 31. syntax prints the three-operand mnemonic, while image
 * and action build a new rlwinm on each call and delegate to it. Info creates the bare operation
 * and its "#root" shortcut Info_instruction creates one wrapped in an instruction, both from the
 * named arguments ra, rs and n.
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

public final class clrlwi extends IsaPrimitive {
	/**
	 * create fetches each argument by the name it was registered under, so the names here, in
	 * Info_instruction and in the constructor must agree.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "clrlwi", clrlwi.class, null);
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
			return new clrlwi(ra, rs, n);
		}
	}

	/**
	 * Same arguments as Info, but the result is wrapped in a new instruction.
	 */
	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "clrlwi", instruction.class, null);
			addArgument("ra", R.INFO);
			addArgument("rs", R.INFO);
			addArgument("n", TypeDefs.SHIFT);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R ra = (R) getArgument("ra", args);
			final R rs = (R) getArgument("rs", args);
			final Immediate n = (Immediate) getArgument("n", args);
			return new instruction(new clrlwi(ra, rs, n));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final R ra;
	public final R rs;
	public final Immediate n;

	public clrlwi(R ra, R rs, Immediate n) {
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
		// For n = 16 this prints "clrlwi", the two register texts separated by commas, then 16 in
		// decimal.
		return String.format("clrlwi %s, %s, %d", ra.text(vars), rs.text(vars), n.access().load().bigIntegerValue());
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// With n = 16 the rlwinm receives 0, 16 and 31 as its last three operands, and that
		// operation's image is returned unchanged.
		return String.format("%s", new rlwinm(ra, rs, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), n,
				new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))).image(vars));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// Builds the same rlwinm as image, so the executed effect matches the encoding; the state
		// change happens inside rlwinm.execute on pe.
		new rlwinm(ra, rs, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)), n, new Immediate(Data.valueOf(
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

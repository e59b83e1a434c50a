/*
 * Wraps a 21-bit unsigned immediate as an addressing mode. It matches BRANCH_IMM21 in its factory,
 * its hex syntax and its access, but its image splits the field around a fixed five-character run.
 * Syntax and image call init first, which does nothing here. Action and decode are empty.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class BRANCH_IMM21_PAGE extends IsaPrimitive {
	public static final String NAME = "BRANCH_IMM21_PAGE";

	/**
	 * Declares the mode's value type and its single operand, both CARD(21).
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.MODE, NAME, BRANCH_IMM21_PAGE.class, Type.CARD(21));
			addArgument("imm21", Type.CARD(21));
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			// The cast throws ClassCastException if the map holds a non-Immediate object under
			// "imm21".
			final Immediate imm21 = (Immediate)getArgument("imm21", args);
			return new BRANCH_IMM21_PAGE(imm21);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate imm21;

	/**
	 * Creates an instance of BRANCH_IMM21_PAGE for the given immediate value.
	 */
	public BRANCH_IMM21_PAGE(final Immediate imm21) {
		this.imm21 = imm21;
		// Registers the operand under the same name that Info reads, so both sides agree on
		// "imm21".
		addArgument("imm21", imm21);
	}

	@Override
	public void init(final TemporaryVariables  tempVars) {
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

	}


	public String syntax(TemporaryVariables  tempVars) {
		PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		// Prints upper-case hex with a 0x prefix. For example, a field value of 4100 prints as
		// 0x1004.
		return String.format("0x%X",
		imm21.access().load().bigIntegerValue(false))
		;

	}


	/**
	 * The image has 2 + 5 + 19 = 26 characters when each part's string fills its width.
	 * bitField(1, 0) covers two bits and bitField(20, 2) covers 20 - 2 + 1 = 19 bits, which match
	 * the %2s and %19s widths. String.format pads any shorter part with spaces on the left.
	 */
	@Override
	public String image(TemporaryVariables  tempVars) {
		PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		// Low two bits, then the fixed 10000 field, then the upper 19 bits
		return String.format("%2s10000%19s",
		imm21.access().bitField(1, 0).load().toString(),
		imm21.access().bitField(20, 2).load().toString())
		;

	}


	public void action(final ProcessingElement  procElem, TemporaryVariables  tempVars) {
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

	}


	public void decode(TemporaryVariables  tempVars) {
		PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

	}

	@Override
	public Location access( final ProcessingElement  procElem, TemporaryVariables  tempVars) {
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// Returns the whole 21-bit immediate's location. The image split applies only to the
		// printed encoding.
		return annotate(imm21.access(), vars__);

	}

}

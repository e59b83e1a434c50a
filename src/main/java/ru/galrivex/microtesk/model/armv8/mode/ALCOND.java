/*
 * Models a condition mode whose assembly text is "al" and whose encoding is "1110". Each of
 * syntax, image and action calls init first, which writes 14 into the mod_number temporary. Action
 * then also sets cond_holds to 1. The mode takes no arguments and has no value type of its own.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;

/*
Assembler Syntax:

  syntax
  ----------------------------------------------------------------------------
  <0m>: al

Examples:

  syntax
  ----------------------------------------------------------------------------
  <0m>: al

  image
  ----------------------------------------------------------------------------
  <0m>: 1110 */

public final class ALCOND extends IsaPrimitive {
	public static final String NAME = "ALCOND";

	/**
	 * Factory metadata for the mode. Its create ignores the argument map, since the mode has no
	 * operands.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			// The null fourth argument leaves the mode without a value type, unlike the branch
			// immediate modes, which pass CARD(n).
			super(IsaPrimitiveKind.MODE, NAME, ALCOND.class, null);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			return new ALCOND();
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	/**
	 * Creates an instance of ALCOND.
	 */
	public ALCOND() {
	}

	/**
	 * Stores 14 as a 4-bit unsigned value. 14 is binary 1110, the same bits that image returns.
	 */
	@Override
	public void init(final TemporaryVariables  tempVars) {
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		vars__.mod_number.access().store(
		Data.valueOf(Type.CARD(4), 14))
		;

	}


	public String syntax(TemporaryVariables  tempVars) {
		PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		// Running init before building the text keeps mod_number set even when only the syntax is
		// asked for.
		init(vars__);

		return String.format("al");

	}


	@Override
	public String image(TemporaryVariables  tempVars) {
		PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		return String.format("1110");

	}


	public void action(final ProcessingElement  procElem, TemporaryVariables  tempVars) {
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);
		// This store comes after init, so both mod_number and cond_holds are set when action
		// returns.
		vars__.cond_holds.access().store(
		Data.valueOf(TypeDefs.BIT, 1))
		;

	}


	/**
	 * Nothing is decoded, because the mode has no fields.
	 */
	public void decode(TemporaryVariables  tempVars) {
		PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

	}

}

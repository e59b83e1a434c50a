/*
 * Wraps a 19-bit unsigned immediate as an addressing mode. The Info factory takes the "imm19"
 * entry from the argument map and builds the mode. Syntax prints the value in hex, image prints
 * the loaded data's own string, and access hands out the immediate's location through annotate.
 * Init, action and decode are empty, so the mode writes no temporaries and no processor state.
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

public final class BRANCH_IMM19 extends IsaPrimitive {
	public static final String NAME = "BRANCH_IMM19";

	/**
	 * Declares the mode's value type and its single operand, both CARD(19).
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.MODE, NAME, BRANCH_IMM19.class, Type.CARD(19));
			addArgument("imm19", Type.CARD(19));
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			// The cast throws ClassCastException if the map holds a non-Immediate object under
			// "imm19".
			final Immediate imm19 = (Immediate)getArgument("imm19", args);
			return new BRANCH_IMM19(imm19);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate imm19;

	/**
	 * Creates an instance of BRANCH_IMM19 for the given immediate value.
	 */
	public BRANCH_IMM19(final Immediate imm19) {
		this.imm19 = imm19;
		// Registers the operand under the same name that Info reads, so both sides agree on
		// "imm19".
		addArgument("imm19", imm19);
	}

	@Override
	public void init(final TemporaryVariables  tempVars) {
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

	}


	public String syntax(TemporaryVariables  tempVars) {
		PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		// Prints upper-case hex with a 0x prefix. For example, a field value of 4096 prints as
		// 0x1000.
		return String.format("0x%X",
		imm19.access().load().bigIntegerValue(false))
		;

	}


	@Override
	public String image(TemporaryVariables  tempVars) {
		PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		return String.format("%s",
		imm19.access().load().toString())
		;

	}


	/**
	 * Executing the mode changes nothing; its value is reached through access.
	 */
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

		// Callers read or write the immediate through this location. The temporaries are passed to
		// annotate along with it.
		return annotate(imm19.access(), vars__);

	}

}

/*
 * Wraps a 14-bit unsigned immediate as an addressing mode. The Info factory takes the "imm14"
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

public final class BRANCH_IMM14 extends IsaPrimitive {
	public static final String NAME = "BRANCH_IMM14";

	/**
	 * Declares the mode's value type and its single operand, both CARD(14).
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.MODE, NAME, BRANCH_IMM14.class, Type.CARD(14));
			addArgument("imm14", Type.CARD(14));
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			// The cast throws ClassCastException if the map holds a non-Immediate object under
			// "imm14".
			final Immediate imm14 = (Immediate)getArgument("imm14", args);
			return new BRANCH_IMM14(imm14);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate imm14;

	/**
	 * Creates an instance of BRANCH_IMM14 for the given immediate value.
	 */
	public BRANCH_IMM14(final Immediate imm14) {
		this.imm14 = imm14;
		// Registers the operand under the same name that Info reads, so both sides agree on
		// "imm14".
		addArgument("imm14", imm14);
	}

	@Override
	public void init(final TemporaryVariables  tempVars) {
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

	}


	public String syntax(TemporaryVariables  tempVars) {
		PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		// Prints upper-case hex with a 0x prefix. For example, a field value of 300 prints as
		// 0x12C.
		return String.format("0x%X",
		imm14.access().load().bigIntegerValue(false))
		;

	}


	@Override
	public String image(TemporaryVariables  tempVars) {
		PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		return String.format("%s",
		imm14.access().load().toString())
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
		return annotate(imm14.access(), vars__);

	}

}

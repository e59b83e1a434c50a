/*
 * Models wait-for-interrupt as an operand-free op whose action leaves the processing element and
 * temporaries untouched, so only its text and binary encoding matter. Like uret, it returns
 * constant strings from syntax and image, and Info registers a shortcut that yields the op wrapped
 * in an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class wfi extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "wfi", wfi.class, null);
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			return new wfi();
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "wfi", instruction.class, null);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			return new instruction(new wfi());
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	@Override
	public String syntax(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		return String.format(
			"wfi"
			);
	}

	@Override
	public String image(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		// This is a fixed 32-character encoding with no fields filled from operands.
		return String.format(
			"00010000010100000000000001110011"
			);
	}

	@Override
	public void action(
		final ru.galrivex.microtesk.model.ProcessingElement procElem,
		final TemporaryVariables tempVars) {
		// The casts still run, so a mismatched processing element or temporaries type raises
		// ClassCastException even though nothing else happens.
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars) tempVars;

		// Wait For Interrupt: no effect in the model
	}
}

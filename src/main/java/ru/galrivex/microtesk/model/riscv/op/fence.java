/*
 * Models the operand-free fence operation. Info describes it with no arguments and, through the
 * "#root" shortcut, passes construction to Info_instruction, which wraps a new fence in an
 * instruction. syntax and image return fixed strings, and action reads and writes no processor
 * state.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class fence extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "fence", fence.class, null);
			// Info and Info_instruction both declare no arguments, so each create ignores the args
			// map it receives.
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			return new fence();
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "fence", instruction.class, null);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			return new instruction(new fence());
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	@Override
	public String syntax(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		return String.format(
			"fence"
			);
	}

	@Override
	public String image(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		// The image is a constant 32-character bit string with no operand fields, so every fence
		// has the same encoding.
		return String.format(
			"00001111111100000000000000001111"
			);
	}

	/**
	 * Executing fence changes no register, flag or memory location.
	 */
	@Override
	public void action(
		final ru.galrivex.microtesk.model.ProcessingElement procElem,
		final TemporaryVariables tempVars) {
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars) tempVars;

		// A single hart without caches: the ordering has no effect in the model
	}
}

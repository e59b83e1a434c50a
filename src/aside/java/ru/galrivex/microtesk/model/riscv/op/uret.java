/*
 * Models the user-level trap return, which has no operands. syntax and image return fixed strings
 * and ignore the temporaries, and action hands the return over to xret with a UEPC operand. Info
 * also registers a shortcut that yields the op wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.UEPC;

public final class uret extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "uret", uret.class, null);
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			return new uret();
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "uret", instruction.class, null);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			return new instruction(new uret());
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	@Override
	public String syntax(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		return String.format(
			"uret"
			);
	}

	@Override
	public String image(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		// The encoding is one fixed 32-character bit string, because uret has no operands to
		// insert.
		return String.format(
			"00000000001000000000000001110011"
			);
	}

	@Override
	public void action(
		final ru.galrivex.microtesk.model.ProcessingElement procElem,
		final TemporaryVariables tempVars) {
		// These casts throw ClassCastException if the op is run with another processing element or
		// temporaries type.
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars) tempVars;

		// User Trap Return
		new xret(new UEPC()).execute(pe__, vars__);
	}
}

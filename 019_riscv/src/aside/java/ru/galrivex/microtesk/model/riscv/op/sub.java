/*
 * Models the register-register subtract for the test generator. Info builds a sub from the named
 * operands rd, rs1 and rs2, and its shortcut builds the same op already wrapped in an instruction.
 * Each object gives its assembly text through syntax, its 32-bit binary encoding through image,
 * and its effect on a processing element through action, which reads rs1 and rs2 and writes their
 * difference into rd.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

//Subtract (R-type)
public final class sub extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "sub", sub.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
			// Registers Info_instruction under the "#root" path, so a request made at the top
			// level yields the op already inside an instruction wrapper.
			addShortcut(new Info_instruction(), new String[] {"#root"});
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final X rs2 = (X) getArgument("rs2", args);
			return new sub(rd, rs1, rs2);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "sub", instruction.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final X rs2 = (X) getArgument("rs2", args);
			return new instruction(new sub(rd, rs1, rs2));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs1;
	public final X rs2;

	public sub(final X rd, final X rs1, final X rs2) {
		// These operand checks run only when Java assertions are enabled; otherwise any X is
		// accepted.
		assert X.INFO.isSupported(rd);
		assert X.INFO.isSupported(rs1);
		assert X.INFO.isSupported(rs2);

		this.rd = rd;
		this.rs1 = rs1;
		this.rs2 = rs2;

		// The names match those declared in Info, so the operands stored here line up with the
		// argument descriptors.
		addArgument("rd", rd);
		addArgument("rs1", rs1);
		addArgument("rs2", rs2);
	}

	@Override
	public String syntax(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		return String.format(
			"sub %s, %s, %s",
			rd.text(vars__),
			rs1.text(vars__),
			rs2.text(vars__)
			);
	}

	@Override
	public String image(final TemporaryVariables tempVars) {
		final TempVars vars__ = (TempVars) tempVars;

		// Fields follow the R-type order: seven fixed bits, rs2, rs1, three fixed bits, rd, then
		// the seven-bit opcode, with each register image filling its own slot.
		return String.format(
			"0100000%s%s000%s0110011",
			rs2.image(vars__),
			rs1.image(vars__),
			rd.image(vars__)
			);
	}

	@Override
	public void action(
		final ru.galrivex.microtesk.model.ProcessingElement procElem,
		final TemporaryVariables tempVars) {
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars) tempVars;

		rd.access(pe__, vars__).store(
			rs1.access(pe__, vars__).load().subtract(
				rs2.access(pe__, vars__).load()
			)
		);

	}
}

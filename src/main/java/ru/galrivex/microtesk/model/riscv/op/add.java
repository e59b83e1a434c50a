/*
 * Models the register-to-register add operation with three X operands. Info builds a bare add from
 * an argument map. Its shortcut, Info_instruction, is registered under "#root" and builds the same
 * add wrapped in an instruction. syntax prints the assembly text, image concatenates fixed bit
 * strings with each register's image, and action loads both sources through the processing element
 * and stores their sum in rd.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

@SuppressWarnings("all")
public final class add extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "add", add.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);

			// Registers Info_instruction as a shortcut under the "#root" path; it takes the same
			// three arguments and returns the add wrapped in instruction.
			addShortcut(new Info_instruction(), new String[] { "#root" });
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final X rs2 = (X) getArgument("rs2", args);
			return new add(rd, rs1, rs2);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "add", instruction.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final X rs2 = (X) getArgument("rs2", args);
			return new instruction(new add(rd, rs1, rs2));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs1;
	public final X rs2;

	/**
	 * The names passed to addArgument match those in the descriptors, so the registered arguments
	 * line up with the argument map used by create.
	 */
	public add(X rd, X rs1, X rs2) {
		this.rd = rd;
		this.rs1 = rs1;
		this.rs2 = rs2;
		this.addArgument("rd", rd);
		this.addArgument("rs1", rs1);
		this.addArgument("rs2", rs2);
	}

	@Override
	public String syntax(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;

		return String.format("add %s, %s, %s", rd.text(vars), rs1.text(vars), rs2.text(vars));
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;

		// Fields from high to low: seven zero bits, rs2, rs1, three zero bits, rd, then opcode
		// 0110011. With 5-character register images this gives 7+5+5+3+5+7 = 32 characters.
		return String.format("0000000%s%s000%s0110011", rs2.image(vars), rs1.image(vars), rd.image(vars));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;

		// Both sources are loaded before the store, so rd may name the same register as rs1 or
		// rs2.
		rd.access(pe, vars).store(rs1.access(pe, vars).load().add(rs2.access(pe, vars).load()));
	}
}

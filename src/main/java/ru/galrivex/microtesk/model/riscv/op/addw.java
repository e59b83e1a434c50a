/*
 * Models addw, which adds the low 32 bits of two registers and sign-extends the sum into rd. Info
 * builds a bare addw. Its "#root" shortcut, Info_instruction, wraps the same object in
 * instruction. syntax prints the three register names, image concatenates the fixed bit strings
 * with the register images using opcode 0111011, and action reads both sources through the
 * processing element before storing the widened sum.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

@SuppressWarnings("all")
public final class addw extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "addw", addw.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);

			// The shortcut under "#root" takes the same three X arguments and produces the
			// instruction-wrapped form.
			addShortcut(new Info_instruction(), new String[] { "#root" });
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final X rs2 = (X) getArgument("rs2", args);
			return new addw(rd, rs1, rs2);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "addw", instruction.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final X rs2 = (X) getArgument("rs2", args);
			return new instruction(new addw(rd, rs1, rs2));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs1;
	public final X rs2;

	/**
	 * Each operand is kept both as a field and through addArgument under the name that the
	 * descriptors use.
	 */
	public addw(X rd, X rs1, X rs2) {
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

		return String.format("addw %s, %s, %s", rd.text(vars), rs1.text(vars), rs2.text(vars));
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;

		// Fields from high to low: seven zero bits, rs2, rs1, 000, rd, opcode 0111011. This is the
		// add layout with a different opcode.
		return String.format("0000000%s%s000%s0111011", rs2.image(vars), rs1.image(vars), rd.image(vars));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;

		// The upper halves of rs1 and rs2 never reach the result. For example, low words
		// 0x80000000 and 0 give a sum with bit 31 set, so sign extension fills rd's upper bits
		// with ones, and rd may name either source.
		rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD,
						rs1.access(pe, vars).bitField(31, 0).load()
								.add(rs2.access(pe, vars).bitField(31, 0).load())));
	}
}

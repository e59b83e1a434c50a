/*
 * Models a branch that moves pe.PC by a sign-extended, doubled 12-bit offset when the value loaded
 * from the first X operand compares greater than or equal to the second, with no cast applied
 * before compareTo. As in beq and bge, Info builds a bare bgeu and registers Info_instruction as a
 * "#root" shortcut that builds one wrapped in an instruction. The constructor checks and registers
 * the operands; syntax gives assembler text, image the B-type bits with funct3 111, and action the
 * comparison and PC update.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class bgeu extends IsaPrimitive {
	
	private final static class Info extends IsaPrimitiveInfoAnd {
		
		Info() {
			super(IsaPrimitiveKind.OP, "bgeu", bgeu.class, null);

			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
			addArgument("imm", Type.CARD(12));

			addShortcut(new Info_instruction(), new String[]{"#root"});
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> imArgs) {
			final X rs1 = (X) getArgument("rs1", imArgs);
			final X rs2 = (X) getArgument("rs2", imArgs);
			final Immediate imm = (Immediate) getArgument("imm", imArgs);

			return new bgeu(rs1, rs2, imm);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "bgeu", instruction.class, null);

			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
			addArgument("imm", Type.CARD(12));
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> imArgs) {
			final X rs1 = (X) getArgument("rs1", imArgs);
			final X rs2 = (X) getArgument("rs2", imArgs);
			final Immediate imm = (Immediate) getArgument("imm", imArgs);

			return new instruction(new bgeu(rs1, rs2, imm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new bgeu.Info();

	public final X rs1;
	public final X rs2;
	public final Immediate imm;

	public bgeu(final X rs1, final X rs2, final Immediate imm) {
		assert X.INFO.isSupported(rs1);
		assert X.INFO.isSupported(rs2);
		// imm must have type CARD(12); this is enforced only when assertions run.
		assert Type.CARD(12).equals(imm.getType());

		this.rs1 = rs1;
		this.rs2 = rs2;
		this.imm = imm;

		addArgument("rs1", rs1);
		addArgument("rs2", rs2);
		addArgument("imm", imm);
	}

	@Override
	public String syntax(final TemporaryVariables temps) {
		final TempVars vars = (TempVars) temps;
		// The offset is printed in decimal after a "<label>" prefix, not as a resolved address.
		return String.format("bgeu %s, %s, <label>%d", this.rs1.syntax(vars),
				this.rs2.syntax(vars), this.imm.access().load().bigIntegerValue());
	}

	@Override
	public String image(final TemporaryVariables temps) {
		final TempVars vars = (TempVars) temps;
		// The layout is the same as beq and bge; the funct3 field 111 is what tells this encoding
		// apart from them.
		return String.format("%1s%6s%s%s111%4s%1s1100011",
				imm.access().bitField(11, 11).load().toString(),
				imm.access().bitField(9, 4).load().toString(), this.rs2.image(vars),
				this.rs1.image(vars),
				imm.access().bitField(3, 0).load().toString(),
				imm.access().bitField(10, 10).load().toString());
	}

	public void action(final ProcessingElement newPE, final TemporaryVariables temps) {
		final PE pe = (PE) newPE;
		final TempVars vars = (TempVars) temps;

		// Unlike bge, the raw loaded values are compared with no cast to XINT; a result of 0
		// (equal values) also branches.
		if (this.rs1.access(pe, vars).load().compareTo(this.rs2.access(pe, vars).load()) >= 0) {
			// Offset handling matches bge: imm 8 adds 16 to PC, and an imm with bit 11 set
			// sign-extends to a negative step.
			pe.PC.access().store(
					pe.PC.access().load().add(Data.signExtend(TypeDefs.XWORD,imm
							.access().load()).shiftLeft(Data.valueOf(TypeDefs.XWORD, 1))));
		}
	}
}

/*
 * Models a conditional branch that moves pe.PC by a sign-extended, doubled 12-bit offset when the
 * values loaded from its two X operands are equal. Info declares the argument names and types and
 * builds a bare beq from an argument map. Info_instruction is registered on Info as a shortcut
 * under "#root" and builds the same beq wrapped in an instruction. The constructor stores the
 * operands and registers them under the names Info declares; syntax renders assembler text, image
 * a bit string, and action performs the branch.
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

public final class beq extends IsaPrimitive {
	
	private final static class Info extends IsaPrimitiveInfoAnd {		
		Info() {
			super(IsaPrimitiveKind.OP, "beq", beq.class, null);

			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
			addArgument("imm", Type.CARD(12));

			addShortcut(new Info_instruction(), new String[]{"#root"});
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> imArgs) {
			final X rs1 = (X) getArgument("rs1", imArgs);
			final X rs2 = (X) getArgument("rs2", imArgs);
			final Immediate imm = (Immediate) getArgument("imm", imArgs);

			return new beq(rs1, rs2, imm);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "beq", instruction.class, null);

			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
			addArgument("imm", Type.CARD(12));
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> imArgs) {
			final X rs1 = (X) getArgument("rs1", imArgs);
			final X rs2 = (X) getArgument("rs2", imArgs);
			final Immediate imm = (Immediate) getArgument("imm", imArgs);

			return new instruction(new beq(rs1, rs2, imm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new beq.Info();

	public final X rs1;
	public final X rs2;
	public final Immediate imm;

	public beq(final X rs1, final X rs2, final Immediate imm) {
		assert X.INFO.isSupported(rs1);
		assert X.INFO.isSupported(rs2);
		// The immediate must be exactly CARD(12); a different width is rejected only when
		// assertions are enabled.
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
		return String.format("beq %s, %s, <label>%d", this.rs1.syntax(vars),
				this.rs2.syntax(vars), this.imm.access().load().bigIntegerValue());
	}

	@Override
	public String image(final TemporaryVariables temps) {
		final TempVars vars = (TempVars) temps;
		// Fields follow the RISC-V B-type layout, most significant first: imm bit 11, imm bits
		// 9..4, rs2, rs1, funct3 000, imm bits 3..0, imm bit 10, opcode 1100011. Because imm
		// counts halfwords, its bit 11 is offset bit 12 and its bit 10 is offset bit 11. The %1s,
		// %4s and %6s widths only pad with spaces and never truncate.
		return String.format("%1s%6s%s%s000%4s%1s1100011",
				imm.access().bitField(11, 11).load().toString(),
				imm.access().bitField(9, 4).load().toString(), this.rs2.image(vars),
				this.rs1.image(vars),
				imm.access().bitField(3, 0).load().toString(),
				imm.access().bitField(10, 10).load().toString());
	}

	public void action(final ProcessingElement newPE, final TemporaryVariables temps) {
		final PE pe = (PE) newPE;
		final TempVars vars = (TempVars) temps;

		// Equality of the two loaded values decides the branch; when they differ, this method
		// leaves PC as it is.
		if (this.rs1.access(pe, vars).load().equals(this.rs2.access(pe, vars).load())) {
			// The offset is sign-extended to XWORD and shifted left by one, so imm 4 adds 8 to PC
			// and imm 0xFFE (that is -2) subtracts 4.
			pe.PC.access().store(
					pe.PC.access().load().add(Data.signExtend(TypeDefs.XWORD,imm
							.access().load()).shiftLeft(Data.valueOf(TypeDefs.XWORD, 1))));
		}
	}
}

/*
 * Models a conditional branch that moves pe.PC by a sign-extended, doubled 12-bit offset when the
 * first X operand's value, cast to TypeDefs.XINT, compares greater than or equal to the second's.
 * Info builds a bare bge from an argument map and registers Info_instruction as a "#root" shortcut
 * that builds one wrapped in an instruction. The constructor asserts operand types and registers
 * them, syntax prints assembler text, image emits the B-type bit string with funct3 101, and
 * action performs the comparison and PC update. bgez reuses this class for both its encoding and
 * its behaviour.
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

public final class bge extends IsaPrimitive {
	
	private final static class Info extends IsaPrimitiveInfoAnd {		
		Info() {
			super(IsaPrimitiveKind.OP, "bge", bge.class, null);

			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
			addArgument("imm", Type.CARD(12));

			addShortcut(new Info_instruction(), new String[]{"#root"});
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> imArgs) {
			final X rs1 = (X) getArgument("rs1", imArgs);
			final X rs2 = (X) getArgument("rs2", imArgs);
			final Immediate imm = (Immediate) getArgument("imm", imArgs);

			return new bge(rs1, rs2, imm);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "bge", instruction.class, null);

			addArgument("rs1", X.INFO);
			addArgument("rs2", X.INFO);
			addArgument("imm", Type.CARD(12));
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> imArgs) {
			final X rs1 = (X) getArgument("rs1", imArgs);
			final X rs2 = (X) getArgument("rs2", imArgs);
			final Immediate imm = (Immediate) getArgument("imm", imArgs);

			return new instruction(new bge(rs1, rs2, imm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new bge.Info();

	public final X rs1;
	public final X rs2;
	public final Immediate imm;

	public bge(final X rs1, final X rs2, final Immediate imm) {
		assert X.INFO.isSupported(rs1);
		assert X.INFO.isSupported(rs2);
		// CARD(12) is required; with assertions disabled, a wrong width passes unchecked.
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
		return String.format("bge %s, %s, <label>%d", this.rs1.syntax(vars),
				this.rs2.syntax(vars), this.imm.access().load().bigIntegerValue());
	}

	@Override
	public String image(final TemporaryVariables temps) {
		final TempVars vars = (TempVars) temps;
		// The field order matches beq's image; only funct3 differs, 101 here against 000 there.
		return String.format("%1s%6s%s%s101%4s%1s1100011",
				imm.access().bitField(11, 11).load().toString(),
				imm.access().bitField(9, 4).load().toString(), this.rs2.image(vars),
				this.rs1.image(vars),
				imm.access().bitField(3, 0).load().toString(),
				imm.access().bitField(10, 10).load().toString());
	}

	public void action(final ProcessingElement newPE, final TemporaryVariables temps) {
		final PE pe = (PE) newPE;
		final TempVars vars = (TempVars) temps;

		// Both loaded values are cast to XINT before compareTo, whereas bgeu compares the loaded
		// values without a cast. Because the test is >= 0, equal values also take the branch.
		if (Data.cast(TypeDefs.XINT, this.rs1.access(pe, vars).load()).compareTo(Data.cast(TypeDefs.XINT,this.rs2.access(pe, vars).load())) >= 0) {
			// PC gains the sign-extended offset shifted left by one, so imm 3 moves it forward 6
			// and imm 0xFFF (that is -1) moves it back 2.
			pe.PC.access().store(
					pe.PC.access().load().add(Data.signExtend(TypeDefs.XWORD,imm
							.access().load()).shiftLeft(Data.valueOf(TypeDefs.XWORD, 1))));
		}
	}
}

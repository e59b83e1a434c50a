/*
 * Models addiw, which adds a 12-bit immediate to the low 32 bits of rs1 and widens the result,
 * with operands rd, rs1 and imm. Info builds a bare addiw. Its "#root" shortcut, Info_instruction,
 * builds the same object inside an instruction. syntax prints the immediate through print_imm12.
 * image builds the encoding string with opcode 0011011. action computes in word width, then
 * sign-extends the sum into rd.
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

@SuppressWarnings("all")
public final class addiw extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "addiw", addiw.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			// Declared as a 12-bit unsigned immediate; action gives it a sign when it is widened
			// to WORD.
			addArgument("imm", Type.CARD(12));

			addShortcut(new Info_instruction(), new String[] { "#root" });
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final Immediate imm = (Immediate) getArgument("imm", args);
			return new addiw(rd, rs1, imm);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "addiw", instruction.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			addArgument("imm", Type.CARD(12));
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final Immediate imm = (Immediate) getArgument("imm", args);
			return new instruction(new addiw(rd, rs1, imm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs1;
	public final Immediate imm;

	public addiw(X rd, X rs1, Immediate imm) {
		this.rd = rd;
		this.rs1 = rs1;
		this.imm = imm;
		this.addArgument("rd", rd);
		this.addArgument("rs1", rs1);
		this.addArgument("imm", imm);
	}

	@Override
	public String syntax(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;

		return String.format("addiw %s, %s, %s", rd.text(vars), rs1.text(vars), new print_imm12(imm).text(vars));
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;

		// Same field order as addi, but the register images are inserted with no width, so the
		// length of the string depends on the text that X.image returns.
		return String.format("%12s%s000%s0011011", imm.access().load().toString(), rs1.image(vars), rd.image(vars));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;

		// Only bits 31..0 of rs1 are used, and the immediate is sign-extended to WORD. The sum is
		// then sign-extended to XWORD. For example, with rs1's low word zero and imm 0x800, the
		// sum has bit 31 set, so rd receives ones in every bit above 31 and 0x800 in the low
		// twelve bits.
		rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD,
						rs1.access(pe, vars).bitField(31, 0).load()
								.add(Data.signExtend(TypeDefs.WORD, imm.access().load()))));
	}
}

/*
 * Models addi, which adds a 12-bit immediate to a register, with operands rd, rs1 and imm. Info
 * builds a bare addi from an argument map. Its "#root" shortcut, Info_instruction, builds the same
 * object wrapped in instruction. syntax formats the immediate through print_imm12, image places
 * the raw immediate and the register images into the encoding string, and action sign-extends the
 * immediate to XWORD before adding it to rs1.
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
public final class addi extends IsaPrimitive {
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "addi", addi.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			// The immediate is declared as 12-bit unsigned; its sign is applied only in action, by
			// sign extension.
			addArgument("imm", Type.CARD(12));

			addShortcut(new Info_instruction(), new String[] { "#root" });
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final Immediate imm = (Immediate) getArgument("imm", args);
			return new addi(rd, rs1, imm);
		}
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "addi", instruction.class, null);
			addArgument("rd", X.INFO);
			addArgument("rs1", X.INFO);
			// Same argument list as Info, so the shortcut accepts exactly the operands that the
			// bare form accepts.
			addArgument("imm", Type.CARD(12));
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final X rd = (X) getArgument("rd", args);
			final X rs1 = (X) getArgument("rs1", args);
			final Immediate imm = (Immediate) getArgument("imm", args);
			return new instruction(new addi(rd, rs1, imm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final X rd;
	public final X rs1;
	public final Immediate imm;

	public addi(X rd, X rs1, Immediate imm) {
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

		return String.format("addi %s, %s, %s", rd.text(vars), rs1.text(vars), new print_imm12(imm).text(vars));
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;

		// Layout: immediate padded to 12 characters, rs1 to 5, funct bits 000, rd to 5, and opcode
		// 0010011. %Ns adds leading spaces when the text is shorter than N.
		return String.format("%12s%5s000%5s0010011", imm.access().load().toString(), rs1.image(vars), rd.image(vars));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;

		// Sign extension makes a set bit 11 fill every upper bit. For example, imm 0xFFF becomes
		// all ones in XWORD, so adding it to rs1 gives rs1 minus one.
		rd.access(pe, vars).store(rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
	}
}

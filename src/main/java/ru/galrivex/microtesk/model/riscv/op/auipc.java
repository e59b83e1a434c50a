/*
 * Models an operation that stores into its rd operand the value of pe.PC plus a 20-bit immediate
 * sign-extended to XWORD and shifted left by 12, leaving PC itself unchanged. Info builds a bare
 * auipc from an argument map and registers Info_instruction as a "#root" shortcut that builds one
 * wrapped in an instruction. The constructor checks and registers rd and imm; syntax prints
 * assembler text with the immediate in hex, image emits the U-type bit string, and action performs
 * the addition.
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

public final class auipc extends IsaPrimitive {
	
	private final static class Info extends IsaPrimitiveInfoAnd {		
		Info() {
			super(IsaPrimitiveKind.OP, "auipc", auipc.class, null);

			addArgument("rd", X.INFO);
			addArgument("imm", Type.CARD(20));

			addShortcut(new Info_instruction(), new String[]{"#root"});
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> imArgs) {
			final X rd = (X) getArgument("rd", imArgs);
			final Immediate imm = (Immediate) getArgument("imm", imArgs);

			return new auipc(rd, imm);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "auipc", instruction.class, null);

			addArgument("rd", X.INFO);
			addArgument("imm", Type.CARD(20));
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> imArgs) {
			final X rd = (X) getArgument("rd", imArgs);
			final Immediate imm = (Immediate) getArgument("imm", imArgs);

			return new instruction(new auipc(rd, imm));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new auipc.Info();

	public final X rd;
	public final Immediate imm;

	public auipc(final X rd, final Immediate imm) {
		assert X.INFO.isSupported(rd);
		// The immediate must be CARD(20), which is the width the 20-character immediate field in
		// image assumes.
		assert Type.CARD(20).equals(imm.getType());

		this.rd = rd;
		this.imm = imm;

		addArgument("rd", rd);
		addArgument("imm", imm);
	}

	@Override
	public String syntax(final TemporaryVariables temps) {
		final TempVars vars = (TempVars) temps;
		return String.format("auipc %s, 0x%x", this.rd.syntax(vars),
				this.imm.access().load().bigIntegerValue(false));
	}

	@Override
	public String image(final TemporaryVariables temps) {
		final TempVars vars = (TempVars) temps;
		// The U-type layout runs most significant first: the 20 immediate bits, then rd, then
		// opcode 0010111. %20s pads a shorter string with spaces but never trims a longer one.
		return String.format("%20s%s0010111", imm.access().load().toString(), rd.image(vars));
	}

	public void action(final ProcessingElement procElem, final TemporaryVariables temps) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) temps;

		// Sign extension happens before the shift, so imm 0x00001 adds 0x1000 to PC and imm
		// 0xFFFFF (that is -1) adds -0x1000. The sum is computed at XWORD width and written to rd,
		// not to PC.
		rd.access(pe, vars).store(
				pe.PC.access().load().add(Data.signExtend(
						TypeDefs.XWORD, imm.access().load()).shiftLeft(Data.valueOf(TypeDefs.XWORD, 12))));
	}
}

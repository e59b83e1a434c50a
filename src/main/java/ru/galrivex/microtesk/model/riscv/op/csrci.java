/*
 * Models the `csrci` pseudo-instruction, which clears CSR bits selected by a 5-bit immediate. It
 * does so by delegating to `csrrci` with destination register index 0. `Info` builds a bare
 * `csrci`, and its `Info_instruction` shortcut builds one wrapped in `instruction`. `syntax`
 * prints the pseudo form with the immediate in hex. `image` and `action` each construct a fresh
 * `csrrci` from the same `csr` and `imm`, so the encoding and effect are exactly those of that
 * `csrrci`.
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
import ru.galrivex.microtesk.model.riscv.mode.CSR_MODE;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class csrci extends IsaPrimitive {
	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP , "csrci", csrci.class, null);
			addArgument("csr", CSR_MODE.INFO);
			addArgument("imm", Type.CARD(5));
			
			// The "#root" shortcut yields a `csrci` already wrapped in `instruction`, from the
			// same `csr` and `imm` arguments.
			addShortcut(new Info_instruction(), "#root");
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive csr = getArgument("csr", args);
			final Immediate imm = (Immediate) getArgument("imm", args);

			return new csrci(csr, imm);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP , "csrci", instruction.class, null);
			addArgument("csr", CSR_MODE.INFO);
			addArgument("imm", Type.CARD(5));
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive csr = getArgument("csr", args);
			final Immediate imm = (Immediate) getArgument("imm", args);

			return new instruction(new csrci(csr, imm));
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();
	
	public final IsaPrimitive csr;
	/**
	 * A 5-bit immediate, so the printed value can range from 0x0 to 0x1f.
	 */
	public final Immediate imm;

	public csrci(final IsaPrimitive csr, final Immediate imm) {
		this.csr = csr;
		this.imm = imm;

		addArgument("csr", csr);
		addArgument("imm", imm);
	}

	public String syntax(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;

		// The immediate is printed as lowercase hex with a "0x" prefix. For example, 21 prints as
		// "0x15".
		return String.format("csrci %s, 0x%x",csr.text(tmp),
		imm.access().load().bigIntegerValue(false));
	}

	public String image(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;
	
		// The encoding is that of `csrrci`. `%32s` only adds left padding with spaces when that
		// image is shorter than 32 characters.
		return String.format("%32s",new csrrci(new X(new Immediate(Data.valueOf(Type.CARD(5),0))), csr, imm).image(tmp));
	}

	/**
	 * A new `csrrci` with destination index 0 is built and executed on each call. `csr` and `imm`
	 * are passed through unchanged.
	 */
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars tmp = (TempVars) tempVars;
	
		(new csrrci(new X(new Immediate(Data.valueOf(Type.CARD(5),0))), csr, imm )).execute(pe, tmp);
	}

	public void init(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;
	}

	/**
	 * Empty apart from the casts.
	 */
	public void decode(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;
	}
}

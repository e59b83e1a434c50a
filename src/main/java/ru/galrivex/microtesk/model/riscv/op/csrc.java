/*
 * Models the `csrc` pseudo-instruction, which clears CSR bits selected by `rs1`. It does so by
 * delegating to `csrrc` with destination register index 0. `Info` builds a bare `csrc`, and its
 * `Info_instruction` shortcut builds one wrapped in `instruction`. `syntax` prints the pseudo
 * form. `image` and `action` each construct a fresh `csrrc` from the same `csr` and `rs1`, so the
 * encoding and behaviour are exactly those of that `csrrc`.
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

public final class csrc extends IsaPrimitive {
	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP , "csrc", csrc.class, null);
			addArgument("csr", CSR_MODE.INFO);
			addArgument("rs1", X.INFO);
			
			// The "#root" shortcut yields a `csrc` wrapped in `instruction`, with the same `csr`
			// and `rs1` argument descriptions.
			addShortcut(new Info_instruction(), "#root");
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive csr = getArgument("csr", args);
			final X rs1 = (X) getArgument("rs1", args);

			return new csrc(csr, rs1);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP , "csrc", instruction.class, null);
			addArgument("csr", CSR_MODE.INFO);
			addArgument("rs1", X.INFO);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive csr = getArgument("csr", args);
			final X rs1 = (X) getArgument("rs1", args);

			return new instruction(new csrc(csr, rs1));
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();
	
	/**
	 * Held as a generic primitive built from `CSR_MODE`. It is used only through `text` and by
	 * passing it on to `csrrc`.
	 */
	public final IsaPrimitive csr;
	public final X rs1;

	public csrc(final IsaPrimitive csr, final X rs1) {
		this.csr = csr;
		this.rs1 = rs1;

		addArgument("csr", csr);
		addArgument("rs1", rs1);
	}

	public String syntax(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;
	
		// Prints only the CSR and source register. The zero destination of the underlying `csrrc`
		// does not appear.
		return String.format("csrc %s, %s",csr.text(tmp),rs1.text(tmp));
	}
	
	public String image(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;

		// The encoding is entirely that of `csrrc`. `%32s` left-pads with spaces only if that
		// image is shorter than 32 characters.
		return String.format("%32s",new csrrc(new X(new Immediate(Data.valueOf(Type.CARD(5),0))), csr, rs1 ).image(tmp));
	}

	/**
	 * A new `csrrc` with destination index 0 is built and executed on each call. No state is kept
	 * between calls.
	 */
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars tmp = (TempVars) tempVars;
		
		(new csrrc(new X(new Immediate(Data.valueOf(Type.CARD(5),0))), csr, rs1 )).execute(pe, tmp);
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

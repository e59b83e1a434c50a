/*
 * Models the fcsr operand as an addressing mode that takes no arguments and has a 64-bit value.
 * init writes 0x3 into the shared csr_index temporary as a 12-bit value. syntax and image both
 * call init first, so csr_index holds that index whenever either returns, and image prints it.
 * access builds the operand location by joining part of XREG entry 0 with the low byte of CSR
 * entry 0x3, then annotates it with the temporaries.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

@SuppressWarnings("all")
public final class FCSR extends IsaPrimitive {
	public static final String NAME = "FCSR";

	/**
	 * Descriptor published as INFO; create ignores the argument map because the mode has no
	 * operands, and returns a new FCSR each time.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.MODE, "FCSR", FCSR.class, Type.CARD(64));
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			return new FCSR();
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	@Override
	public void init(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;
		vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x3));
	}

	@Override
	public String syntax(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;

		// Called only for its side effect of setting csr_index; the returned text is fixed.
		init(vars);

		return String.format("fcsr");
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;

		init(vars);

		// %12s right-aligns the loaded index in at least 12 characters and pads shorter text with
		// leading spaces.
		return String.format("%12s", vars.csr_index.access().load().toString());
	}

	@Override
	public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;

		// Bits 63..8 of XREG entry 0 are 56 bits and bits 7..0 of CSR 0x3 are 8, which gives the
		// 64 bits declared in Info.
		return annotate(Location.concat(pe.XREG.access(0x0).bitField(63, 8),
						pe.CSR.access(0x3).bitField(7, 0)), vars);
	}
}

/*
 * Models the frm operand as an addressing mode that takes no arguments and has a 64-bit value.
 * init stores 0x2 into the shared csr_index temporary. syntax and image both run init first, so
 * that temporary is set before text or image is produced, and image prints the stored index.
 * access returns a location made from the upper bits of XREG entry 0 and bits 7..5 of CSR entry
 * 0x3, annotated with the temporaries.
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
public final class FRM extends IsaPrimitive {
	public static final String NAME = "FRM";

	/**
	 * Descriptor published as INFO; create discards the argument map and builds a new FRM, because
	 * the mode has no operands.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.MODE, "FRM", FRM.class, Type.CARD(64));
		}

		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			return new FRM();
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	@Override
	public void init(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;
		vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x2));
	}

	@Override
	public String syntax(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;

		// Kept for its side effect of setting csr_index.
		init(vars);

		return String.format("frm");
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		final TempVars vars = (TempVars) tempVars;

		init(vars);

		// Pads the loaded index on the left with spaces to at least 12 characters.
		return String.format("%12s", vars.csr_index.access().load().toString());
	}

	@Override
	public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;

		// Bits 63..3 of XREG entry 0 are 61 bits and bits 7..5 of CSR entry 0x3 are 3, giving 64.
		// The field is read from CSR entry 0x3 regardless of the 0x2 that init stores.
		return annotate(Location.concat(pe.XREG.access(0x0).bitField(63, 3),
						pe.CSR.access(0x3).bitField(7, 5)), vars);
	}
}

/*
 * Records c_fld metadata: destination "rd" of type CF, base "rs1" of type CX (both in mode NA),
 * and an 8-bit CARD "offset". The outer singleton reaches its nested instruction16 copy through
 * "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_fld extends MetaOperation {
	private static c_fld instance;

	public static c_fld get() {
		if (null == instance) {
			instance = new c_fld();
		}
		return instance;
	}

	private c_fld() {
		// The fourth and fifth flags are true and the trailing number is 64. The same values
		// appear in c_fldsp, c_flw and c_flwsp.
		super("c_fld", "c_fld", false, false, false, true, true, false, 64);
		addArgument(new MetaArgument("rd", CF.get(), ArgumentMode.NA));
		addArgument(new MetaArgument("rs1", CX.get(), ArgumentMode.NA));
		// An 8-bit CARD allows 2^8 = 256 distinct offset encodings.
		addArgument(new MetaArgument("offset", Type.CARD(8)));
		addShortcut("#root", 
				instruction16_c_fld.get());
	}

	private static final class instruction16_c_fld extends MetaOperation {
		private static instruction16_c_fld instance;

		public static instruction16_c_fld get() {
			if (null == instance) {
				instance = new instruction16_c_fld();
			}
			return instance;
		}

		private instruction16_c_fld() {
			// Repeats the outer call except for the first flag, so both forms carry the same 64.
			super("c_fld", "instruction16", true, false, false, true, true, false, 64);
			addArgument(new MetaArgument("rd", CF.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("rs1", CX.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("offset", Type.CARD(8)));
		}
	}
}

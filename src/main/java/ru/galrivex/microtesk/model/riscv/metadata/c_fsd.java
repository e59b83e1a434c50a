/*
 * Holds c_fsd metadata with operands "rs2" of type CF and "rs1" of type CX, both in mode NA, plus
 * an 8-bit CARD "offset". The outer singleton links its nested instruction16 twin under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_fsd extends MetaOperation {
	private static c_fsd instance;

	public static c_fsd get() {
		if (null == instance) {
			instance = new c_fsd();
		}
		return instance;
	}

	private c_fsd() {
		// Unlike the loads in this package, the sixth flag is true and the trailing number is 128
		// rather than 64.
		super("c_fsd", "c_fsd", false, false, false, true, true, true, 128);
		// The CF operand is named "rs2" and comes first, ahead of the CX operand "rs1", so
		// argument positions differ from those of c_fld.
		addArgument(new MetaArgument("rs2", CF.get(), ArgumentMode.NA));
		addArgument(new MetaArgument("rs1", CX.get(), ArgumentMode.NA));
		addArgument(new MetaArgument("offset", Type.CARD(8)));
		addShortcut("#root", 
				instruction16_c_fsd.get());
	}

	private static final class instruction16_c_fsd extends MetaOperation {
		private static instruction16_c_fsd instance;

		public static instruction16_c_fsd get() {
			if (null == instance) {
				instance = new instruction16_c_fsd();
			}
			return instance;
		}

		private instruction16_c_fsd() {
			// Mirrors the outer call, including the sixth flag and 128, and changes only the first
			// flag to true.
			super("c_fsd", "instruction16", true, false, false, true, true, true, 128);
			addArgument(new MetaArgument("rs2", CF.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("rs1", CX.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("offset", Type.CARD(8)));
		}
	}
}

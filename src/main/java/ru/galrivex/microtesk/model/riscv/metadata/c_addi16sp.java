/*
 * Defines c_addi16sp metadata with a single immediate argument, "nzimm", typed as a 10-bit INT.
 * The operation has no register argument, so ArgumentMode is not imported.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_addi16sp extends MetaOperation {
	private static c_addi16sp instance;

	public static c_addi16sp get() {
		if (null == instance) {
			instance = new c_addi16sp();
		}
		return instance;
	}

	private c_addi16sp() {
		super("c_addi16sp", "c_addi16sp", false, false, false, false, false, false, 0);
		// A 10-bit width gives 2^10 = 1024 encodings, four times the 256 of the 8-bit CARD offsets
		// used by c_fld and c_fsd.
		addArgument(new MetaArgument("nzimm", Type.INT(10)));
		addShortcut("#root", 
				instruction16_c_addi16sp.get());
	}

	private static final class instruction16_c_addi16sp extends MetaOperation {
		private static instruction16_c_addi16sp instance;

		public static instruction16_c_addi16sp get() {
			if (null == instance) {
				instance = new instruction16_c_addi16sp();
			}
			return instance;
		}

		/**
		 * Repeats the outer flags except the first, which is true, and declares the same single
		 * argument so the two argument lists match.
		 */
		private instruction16_c_addi16sp() {
			super("c_addi16sp", "instruction16", true, false, false, false, false, false, 0);
			addArgument(new MetaArgument("nzimm", Type.INT(10)));
		}
	}
}

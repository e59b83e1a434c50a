/*
 * Builds c_addw metadata with two operands, "rd" and "rs2", both of type CX and mode NA. The
 * constructor links the nested instruction16 operation, which declares the same operands, under
 * "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_addw extends MetaOperation {
	private static c_addw instance;

	public static c_addw get() {
		if (null == instance) {
			instance = new c_addw();
		}
		return instance;
	}

	private c_addw() {
		super("c_addw", "c_addw", false, false, false, false, false, false, 0);
		// Uses CX with NA for the destination, where c_add uses X with OUT for its "rd" and IN for
		// its "rs2".
		addArgument(new MetaArgument("rd", CX.get(), ArgumentMode.NA));
		addArgument(new MetaArgument("rs2", CX.get(), ArgumentMode.NA));
		addShortcut("#root", 
				instruction16_c_addw.get());
	}

	private static final class instruction16_c_addw extends MetaOperation {
		private static instruction16_c_addw instance;

		public static instruction16_c_addw get() {
			if (null == instance) {
				instance = new instruction16_c_addw();
			}
			return instance;
		}

		/**
		 * Passes true as the first flag where the outer operation passes false. All other flags
		 * and the trailing 0 are the same.
		 */
		private instruction16_c_addw() {
			super("c_addw", "instruction16", true, false, false, false, false, false, 0);
			addArgument(new MetaArgument("rd", CX.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("rs2", CX.get(), ArgumentMode.NA));
		}
	}
}

/*
 * Holds c_bnez metadata and is identical in shape to c_beqz: "rs1" of type CX in mode NA and
 * "offset" of type C_BRANCH_OFFSET_M2 in mode IN. A nested instruction16 operation, linked under
 * "#root", repeats both.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_bnez extends MetaOperation {
	private static c_bnez instance;

	public static c_bnez get() {
		if (null == instance) {
			instance = new c_bnez();
		}
		return instance;
	}

	private c_bnez() {
		// The flag pattern matches c_beqz, so the two differ in this metadata only by their names.
		super("c_bnez", "c_bnez", false, true, true, false, false, false, 0);
		addArgument(new MetaArgument("rs1", CX.get(), ArgumentMode.NA));
		addArgument(new MetaArgument("offset", C_BRANCH_OFFSET_M2.get(), ArgumentMode.IN));
		addShortcut("#root", 
				instruction16_c_bnez.get());
	}

	private static final class instruction16_c_bnez extends MetaOperation {
		private static instruction16_c_bnez instance;

		public static instruction16_c_bnez get() {
			if (null == instance) {
				instance = new instruction16_c_bnez();
			}
			return instance;
		}

		private instruction16_c_bnez() {
			// Sets the first flag to true, as every nested instruction16 form here does.
			super("c_bnez", "instruction16", true, true, true, false, false, false, 0);
			addArgument(new MetaArgument("rs1", CX.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("offset", C_BRANCH_OFFSET_M2.get(), ArgumentMode.IN));
		}
	}
}

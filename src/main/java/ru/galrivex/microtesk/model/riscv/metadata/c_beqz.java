/*
 * Provides c_beqz metadata with a CX register "rs1" in mode NA and an input "offset" of type
 * C_BRANCH_OFFSET_M2. The outer singleton forwards to its nested instruction16 operation through
 * "#root", and both declare the same arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_beqz extends MetaOperation {
	private static c_beqz instance;

	public static c_beqz get() {
		if (null == instance) {
			instance = new c_beqz();
		}
		return instance;
	}

	private c_beqz() {
		// The second and third flags are true, matching bnez and c_bnez, while the arithmetic
		// operations in this package pass false for both.
		super("c_beqz", "c_beqz", false, true, true, false, false, false, 0);
		addArgument(new MetaArgument("rs1", CX.get(), ArgumentMode.NA));
		// The offset is the only argument with an explicit IN mode; the register operand uses NA.
		addArgument(new MetaArgument("offset", C_BRANCH_OFFSET_M2.get(), ArgumentMode.IN));
		addShortcut("#root", 
				instruction16_c_beqz.get());
	}

	private static final class instruction16_c_beqz extends MetaOperation {
		private static instruction16_c_beqz instance;

		public static instruction16_c_beqz get() {
			if (null == instance) {
				instance = new instruction16_c_beqz();
			}
			return instance;
		}

		private instruction16_c_beqz() {
			super("c_beqz", "instruction16", true, true, true, false, false, false, 0);
			addArgument(new MetaArgument("rs1", CX.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("offset", C_BRANCH_OFFSET_M2.get(), ArgumentMode.IN));
		}
	}
}

/*
 * Defines c_ebreak metadata with no arguments, consisting only of the singleton and a "#root" link
 * to its nested instruction16 operation.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_ebreak extends MetaOperation {
	private static c_ebreak instance;

	public static c_ebreak get() {
		if (null == instance) {
			instance = new c_ebreak();
		}
		return instance;
	}

	private c_ebreak() {
		// All six flags are false and the trailing number is 0. The nested form changes only the
		// first flag to true.
		super("c_ebreak", "c_ebreak", false, false, false, false, false, false, 0);
		addShortcut("#root", 
				instruction16_c_ebreak.get());
	}

	private static final class instruction16_c_ebreak extends MetaOperation {
		private static instruction16_c_ebreak instance;

		public static instruction16_c_ebreak get() {
			if (null == instance) {
				instance = new instruction16_c_ebreak();
			}
			return instance;
		}

		private instruction16_c_ebreak() {
			super("c_ebreak", "instruction16", true, false, false, false, false, false, 0);
		}
	}
}

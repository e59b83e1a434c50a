/*
 * Describes c_and with the same argument shape as c_addw: "rd" and "rs2" of type CX, both with
 * mode NA. The outer singleton and its nested instruction16 operation under "#root" declare them
 * identically.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_and extends MetaOperation {
	private static c_and instance;

	/**
	 * Lazily creates the instance on first request, and later calls return the cached object
	 * unchanged.
	 */
	public static c_and get() {
		if (null == instance) {
			instance = new c_and();
		}
		return instance;
	}

	private c_and() {
		super("c_and", "c_and", false, false, false, false, false, false, 0);
		addArgument(new MetaArgument("rd", CX.get(), ArgumentMode.NA));
		addArgument(new MetaArgument("rs2", CX.get(), ArgumentMode.NA));
		addShortcut("#root", 
				instruction16_c_and.get());
	}

	private static final class instruction16_c_and extends MetaOperation {
		private static instruction16_c_and instance;

		public static instruction16_c_and get() {
			if (null == instance) {
				instance = new instruction16_c_and();
			}
			return instance;
		}

		/**
		 * The nested constructor mirrors the outer one so that both operations expose "rd" and
		 * "rs2" in the same positions.
		 */
		private instruction16_c_and() {
			super("c_and", "instruction16", true, false, false, false, false, false, 0);
			addArgument(new MetaArgument("rd", CX.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("rs2", CX.get(), ArgumentMode.NA));
		}
	}
}

/*
 * Registers metadata for c_add with an output "rd" and an input "rs2", both of type X. The
 * constructor attaches the nested instruction16 operation as the "#root" shortcut, and the nested
 * operation declares the same two arguments in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_add extends MetaOperation {
	private static c_add instance;

	/**
	 * Builds the object on the first call and returns that same object on each later call, so
	 * repeated calls do not add the arguments or the shortcut again.
	 */
	public static c_add get() {
		if (null == instance) {
			instance = new c_add();
		}
		return instance;
	}

	private c_add() {
		super("c_add", "c_add", false, false, false, false, false, false, 0);
		addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
		addShortcut("#root", 
				instruction16_c_add.get());
	}

	private static final class instruction16_c_add extends MetaOperation {
		private static instruction16_c_add instance;

		public static instruction16_c_add get() {
			if (null == instance) {
				instance = new instruction16_c_add();
			}
			return instance;
		}

		private instruction16_c_add() {
			super("c_add", "instruction16", true, false, false, false, false, false, 0);
			addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
		}
	}
}

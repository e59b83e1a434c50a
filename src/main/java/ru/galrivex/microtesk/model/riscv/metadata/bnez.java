/*
 * Describes bnez as a lazily created singleton MetaOperation with two input arguments, register
 * "rs" of type X and "offset" of type BRANCH_OFFSET. Its constructor links a nested operation of
 * kind "instruction" under the "#root" shortcut, and that nested operation declares the same
 * arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bnez extends MetaOperation {
	private static bnez instance;

	public static bnez get() {
		if (null == instance) {
			instance = new bnez();
		}
		return instance;
	}

	private bnez() {
		// The second and third flags are true here, as they are in c_beqz and c_bnez. The nested
		// form passes the same flag values except the first, which it sets to true.
		super("bnez", "bnez", false, true, true, false, false, false, 0);
		addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
		addShortcut("#root", 
				instruction_bnez.get());
	}

	private static final class instruction_bnez extends MetaOperation {
		private static instruction_bnez instance;

		public static instruction_bnez get() {
			if (null == instance) {
				instance = new instruction_bnez();
			}
			return instance;
		}

		private instruction_bnez() {
			super("bnez", "instruction", true, true, true, false, false, false, 0);
			addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("offset", BRANCH_OFFSET.get(), ArgumentMode.IN));
		}
	}
}

/*
 * Registers metadata for an operation named fcvt_s_lu. rd is an OUT argument of the F.get() type
 * and rs1 is an IN argument of the X.get() type. A nested instruction-level description is linked
 * to it under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fcvt_s_lu extends MetaOperation {

	private static fcvt_s_lu instance = null;

	/**
	 * Creates the shared instance lazily; later calls return the same object without rebuilding
	 * its arguments.
	 */
	public static fcvt_s_lu get() {
		if (null == instance)
			instance = new fcvt_s_lu();
		return instance;
	}

	private fcvt_s_lu() {
		super("fcvt_s_lu", "fcvt_s_lu", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument(
			"rd",
			F.get(),
			ArgumentMode.OUT
		));

		addArgument(new MetaArgument(
			"rs1",
			X.get(),
			ArgumentMode.IN
		));

		addShortcut("#root", instruction_fcvt_s_lu.get());
	}

	private static final class instruction_fcvt_s_lu extends MetaOperation {

		private static instruction_fcvt_s_lu instance = null;

		public static instruction_fcvt_s_lu get() {
			if (null == instance)
				instance = new instruction_fcvt_s_lu();
			return instance;
		}

		private instruction_fcvt_s_lu() {
			// The arguments match the outer description, which passes the operation name and false
			// here instead of "instruction" and true.
			super("fcvt_s_lu", "instruction", true, false, false, false, false, false, 0);

			addArgument(new MetaArgument(
				"rd",
				F.get(),
				ArgumentMode.OUT
			));

			addArgument(new MetaArgument(
				"rs1",
				X.get(),
				ArgumentMode.IN
			));
		}
	}
}

/*
 * Declares metadata for an operation named fcvt_s_l. It has an OUT argument rd of the type
 * returned by F.get() and an IN argument rs1 of the type returned by X.get(). A nested
 * instruction-level description with the same arguments is reached under the shortcut key "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fcvt_s_l extends MetaOperation {

	private static fcvt_s_l instance = null;

	/**
	 * Creates the single instance on the first call and returns that same object on every later
	 * call.
	 */
	public static fcvt_s_l get() {
		if (null == instance)
			instance = new fcvt_s_l();
		return instance;
	}

	private fcvt_s_l() {
		super("fcvt_s_l", "fcvt_s_l", false, false, false, false, false, false, 0);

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

		// Building the outer description here also builds the nested one, which repeats rd and rs1
		// in the same order.
		addShortcut("#root", instruction_fcvt_s_l.get());
	}

	private static final class instruction_fcvt_s_l extends MetaOperation {

		private static instruction_fcvt_s_l instance = null;

		public static instruction_fcvt_s_l get() {
			if (null == instance)
				instance = new instruction_fcvt_s_l();
			return instance;
		}

		private instruction_fcvt_s_l() {
			super("fcvt_s_l", "instruction", true, false, false, false, false, false, 0);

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

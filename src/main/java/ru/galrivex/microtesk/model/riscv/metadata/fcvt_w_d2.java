/*
 * Declares metadata for fcvt_w_d2. rd is written with the X.get() type and rs1 is read with the
 * F.get() type. Unlike fcvt_w_d, it has no op_round_mod argument. The nested instruction-level
 * copy sits under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fcvt_w_d2 extends MetaOperation {

	private static fcvt_w_d2 instance = null;

	/**
	 * Creates the instance on the first call and returns the same object on every later call.
	 */
	public static fcvt_w_d2 get() {
		if (null == instance)
			instance = new fcvt_w_d2();
		return instance;
	}

	private fcvt_w_d2() {
		super("fcvt_w_d2", "fcvt_w_d2", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument(
			"rd",
			X.get(),
			ArgumentMode.OUT
		));

		addArgument(new MetaArgument(
			"rs1",
			F.get(),
			ArgumentMode.IN
		));

		addShortcut("#root", instruction_fcvt_w_d2.get());
	}

	private static final class instruction_fcvt_w_d2 extends MetaOperation {

		private static instruction_fcvt_w_d2 instance = null;

		public static instruction_fcvt_w_d2 get() {
			if (null == instance)
				instance = new instruction_fcvt_w_d2();
			return instance;
		}

		private instruction_fcvt_w_d2() {
			// The arguments match the outer description, which passes the operation name and false
			// here instead of "instruction" and true.
			super("fcvt_w_d2", "instruction", true, false, false, false, false, false, 0);

			addArgument(new MetaArgument(
				"rd",
				X.get(),
				ArgumentMode.OUT
			));

			addArgument(new MetaArgument(
				"rs1",
				F.get(),
				ArgumentMode.IN
			));
		}
	}
}

/*
 * Declares metadata for fcvt_w_s2. It has an OUT argument rd of the X.get() type and an IN
 * argument rs1 of the F.get() type, with no op_round_mod argument. A nested instruction-level
 * description with the same arguments sits under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fcvt_w_s2 extends MetaOperation {

	private static fcvt_w_s2 instance = null;

	/**
	 * Builds the instance on the first call only and hands back the stored object afterwards.
	 */
	public static fcvt_w_s2 get() {
		if (null == instance)
			instance = new fcvt_w_s2();
		return instance;
	}

	private fcvt_w_s2() {
		super("fcvt_w_s2", "fcvt_w_s2", false, false, false, false, false, false, 0);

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

		addShortcut("#root", instruction_fcvt_w_s2.get());
	}

	private static final class instruction_fcvt_w_s2 extends MetaOperation {

		private static instruction_fcvt_w_s2 instance = null;

		public static instruction_fcvt_w_s2 get() {
			if (null == instance)
				instance = new instruction_fcvt_w_s2();
			return instance;
		}

		private instruction_fcvt_w_s2() {
			// The arguments match the outer description, which passes the operation name and false
			// here instead of "instruction" and true.
			super("fcvt_w_s2", "instruction", true, false, false, false, false, false, 0);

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

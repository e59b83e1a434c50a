/*
 * Declares metadata for fcvt_s_wu. It has an OUT argument rd of the F.get() type and an IN
 * argument rs1 of the X.get() type. A nested instruction-level description carrying the same two
 * arguments is registered under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fcvt_s_wu extends MetaOperation {

	private static fcvt_s_wu instance = null;

	/**
	 * Builds the instance on the first call only; every later call returns that stored object.
	 */
	public static fcvt_s_wu get() {
		if (null == instance)
			instance = new fcvt_s_wu();
		return instance;
	}

	private fcvt_s_wu() {
		super("fcvt_s_wu", "fcvt_s_wu", false, false, false, false, false, false, 0);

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

		addShortcut("#root", instruction_fcvt_s_wu.get());
	}

	private static final class instruction_fcvt_s_wu extends MetaOperation {

		private static instruction_fcvt_s_wu instance = null;

		public static instruction_fcvt_s_wu get() {
			if (null == instance)
				instance = new instruction_fcvt_s_wu();
			return instance;
		}

		private instruction_fcvt_s_wu() {
			// The arguments match the outer description, which passes the operation name and false
			// here instead of "instruction" and true.
			super("fcvt_s_wu", "instruction", true, false, false, false, false, false, 0);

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

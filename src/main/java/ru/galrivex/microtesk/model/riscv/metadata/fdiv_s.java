/*
 * Declares metadata for fdiv_s. It has an OUT argument rd and IN arguments rs1 and rs2, all of the
 * F.get() type. A nested instruction-level description with the same three arguments is registered
 * under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fdiv_s extends MetaOperation {

	private static fdiv_s instance = null;

	/**
	 * Creates the instance on the first call and returns the same object on every later call.
	 */
	public static fdiv_s get() {
		if (null == instance)
			instance = new fdiv_s();
		return instance;
	}

	private fdiv_s() {
		super("fdiv_s", "fdiv_s", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument(
			"rd",
			F.get(),
			ArgumentMode.OUT
		));

		addArgument(new MetaArgument(
			"rs1",
			F.get(),
			ArgumentMode.IN
		));

		addArgument(new MetaArgument(
			"rs2",
			F.get(),
			ArgumentMode.IN
		));

		// Building the outer description also builds the nested one here, which repeats rd, rs1
		// and rs2 in order.
		addShortcut("#root", instruction_fdiv_s.get());
	}

	private static final class instruction_fdiv_s extends MetaOperation {

		private static instruction_fdiv_s instance = null;

		public static instruction_fdiv_s get() {
			if (null == instance)
				instance = new instruction_fdiv_s();
			return instance;
		}

		private instruction_fdiv_s() {
			super("fdiv_s", "instruction", true, false, false, false, false, false, 0);

			addArgument(new MetaArgument(
				"rd",
				F.get(),
				ArgumentMode.OUT
			));

			addArgument(new MetaArgument(
				"rs1",
				F.get(),
				ArgumentMode.IN
			));

			addArgument(new MetaArgument(
				"rs2",
				F.get(),
				ArgumentMode.IN
			));
		}
	}
}

/*
 * Declares metadata for fdiv_d with three arguments, all of the F.get() type: rd is written, and
 * rs1 and rs2 are read. The outer description hands off to a nested instruction-level description
 * with the same three arguments through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fdiv_d extends MetaOperation {

	private static fdiv_d instance = null;

	public static fdiv_d get() {
		if (null == instance)
			instance = new fdiv_d();
		return instance;
	}

	private fdiv_d() {
		super("fdiv_d", "fdiv_d", false, false, false, false, false, false, 0);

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

		// rs2 is added after rs1, and the nested description keeps that same order.
		addArgument(new MetaArgument(
			"rs2",
			F.get(),
			ArgumentMode.IN
		));

		addShortcut("#root", instruction_fdiv_d.get());
	}

	private static final class instruction_fdiv_d extends MetaOperation {

		private static instruction_fdiv_d instance = null;

		public static instruction_fdiv_d get() {
			if (null == instance)
				instance = new instruction_fdiv_d();
			return instance;
		}

		private instruction_fdiv_d() {
			// Passes "instruction" and true where the outer constructor passes the operation name
			// and false; the arguments are otherwise the same.
			super("fdiv_d", "instruction", true, false, false, false, false, false, 0);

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

/*
 * Declares metadata for fcvt_wu_d with three arguments. rd is written with the X.get() type, rs1
 * is read with the F.get() type, and op_round_mod is typed by Type.CARD(3). A nested
 * instruction-level description repeating them is registered under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fcvt_wu_d extends MetaOperation {

	private static fcvt_wu_d instance = null;

	public static fcvt_wu_d get() {
		if (null == instance)
			instance = new fcvt_wu_d();
		return instance;
	}

	private fcvt_wu_d() {
		super("fcvt_wu_d", "fcvt_wu_d", false, false, false, false, false, false, 0);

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

		// op_round_mod takes the MetaArgument constructor without an ArgumentMode, and its type
		// comes from Type.CARD(3) rather than from F or X.
		addArgument(new MetaArgument(
			"op_round_mod",
			Type.CARD(3)
		));

		addShortcut("#root", instruction_fcvt_wu_d.get());
	}

	private static final class instruction_fcvt_wu_d extends MetaOperation {

		private static instruction_fcvt_wu_d instance = null;

		/**
		 * Built once, when the outer constructor registers the "#root" shortcut, and returned
		 * unchanged on later calls.
		 */
		public static instruction_fcvt_wu_d get() {
			if (null == instance)
				instance = new instruction_fcvt_wu_d();
			return instance;
		}

		private instruction_fcvt_wu_d() {
			super("fcvt_wu_d", "instruction", true, false, false, false, false, false, 0);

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

			addArgument(new MetaArgument(
				"op_round_mod",
				Type.CARD(3)
			));
		}
	}
}

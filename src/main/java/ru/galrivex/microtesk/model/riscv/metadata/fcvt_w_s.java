/*
 * Declares metadata for fcvt_w_s with rd written as the X.get() type, rs1 read as the F.get()
 * type, and op_round_mod typed by Type.CARD(3). A nested instruction-level description with the
 * same three arguments is reached through "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fcvt_w_s extends MetaOperation {

	private static fcvt_w_s instance = null;

	public static fcvt_w_s get() {
		if (null == instance)
			instance = new fcvt_w_s();
		return instance;
	}

	private fcvt_w_s() {
		super("fcvt_w_s", "fcvt_w_s", false, false, false, false, false, false, 0);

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

		// op_round_mod is built without an ArgumentMode, unlike rd and rs1, and its type comes
		// from Type.CARD(3).
		addArgument(new MetaArgument(
			"op_round_mod",
			Type.CARD(3)
		));

		addShortcut("#root", instruction_fcvt_w_s.get());
	}

	private static final class instruction_fcvt_w_s extends MetaOperation {

		private static instruction_fcvt_w_s instance = null;

		/**
		 * Built once, when the outer constructor registers the "#root" shortcut, then reused.
		 */
		public static instruction_fcvt_w_s get() {
			if (null == instance)
				instance = new instruction_fcvt_w_s();
			return instance;
		}

		private instruction_fcvt_w_s() {
			super("fcvt_w_s", "instruction", true, false, false, false, false, false, 0);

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

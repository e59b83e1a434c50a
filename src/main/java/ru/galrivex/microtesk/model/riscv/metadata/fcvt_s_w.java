/*
 * Declares metadata for fcvt_s_w. rd is written and has the F.get() type, and rs1 is read and has
 * the X.get() type. A nested instruction-level description with those same arguments hangs off the
 * shortcut key "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fcvt_s_w extends MetaOperation {

	private static fcvt_s_w instance = null;

	public static fcvt_s_w get() {
		if (null == instance)
			instance = new fcvt_s_w();
		return instance;
	}

	private fcvt_s_w() {
		super("fcvt_s_w", "fcvt_s_w", false, false, false, false, false, false, 0);

		// Arguments are added rd first, then rs1, and the nested description below adds them in
		// that same order.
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

		// The nested instance comes from its own get(), so it is also built once and then reused.
		addShortcut("#root", instruction_fcvt_s_w.get());
	}

	private static final class instruction_fcvt_s_w extends MetaOperation {

		private static instruction_fcvt_s_w instance = null;

		public static instruction_fcvt_s_w get() {
			if (null == instance)
				instance = new instruction_fcvt_s_w();
			return instance;
		}

		private instruction_fcvt_s_w() {
			super("fcvt_s_w", "instruction", true, false, false, false, false, false, 0);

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

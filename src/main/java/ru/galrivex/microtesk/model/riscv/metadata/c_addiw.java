/*
 * Declares c_addiw metadata whose arguments match c_addi: an output "rd" of type X and an
 * immediate "imm" of a 6-bit INT type. The outer singleton links its nested instruction16 twin
 * under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_addiw extends MetaOperation {
	private static c_addiw instance;

	public static c_addiw get() {
		if (null == instance) {
			instance = new c_addiw();
		}
		return instance;
	}

	private c_addiw() {
		super("c_addiw", "c_addiw", false, false, false, false, false, false, 0);
		addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("imm", Type.INT(6)));
		addShortcut("#root", 
				instruction16_c_addiw.get());
	}

	/**
	 * Because this class is private, code outside c_addiw cannot name the type and gets its
	 * instance through the "#root" shortcut registered above.
	 */
	private static final class instruction16_c_addiw extends MetaOperation {
		private static instruction16_c_addiw instance;

		public static instruction16_c_addiw get() {
			if (null == instance) {
				instance = new instruction16_c_addiw();
			}
			return instance;
		}

		private instruction16_c_addiw() {
			super("c_addiw", "instruction16", true, false, false, false, false, false, 0);
			// The arguments follow the outer order, "rd" then "imm", so positions in both lists
			// refer to the same operand.
			addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("imm", Type.INT(6)));
		}
	}
}

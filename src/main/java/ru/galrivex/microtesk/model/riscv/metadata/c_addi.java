/*
 * Holds the metadata for c_addi, which declares an output "rd" of type X and an immediate "imm" of
 * a 6-bit INT type. Both the outer singleton and the nested instruction16 operation reached
 * through "#root" declare these arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_addi extends MetaOperation {
	private static c_addi instance;

	public static c_addi get() {
		if (null == instance) {
			instance = new c_addi();
		}
		return instance;
	}

	private c_addi() {
		super("c_addi", "c_addi", false, false, false, false, false, false, 0);
		addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		// No ArgumentMode is passed here, so the mode is whatever the two-argument MetaArgument
		// constructor sets. A 6-bit width gives 2^6 = 64 possible encodings.
		addArgument(new MetaArgument("imm", Type.INT(6)));
		addShortcut("#root", 
				instruction16_c_addi.get());
	}

	private static final class instruction16_c_addi extends MetaOperation {
		private static instruction16_c_addi instance;

		public static instruction16_c_addi get() {
			if (null == instance) {
				instance = new instruction16_c_addi();
			}
			return instance;
		}

		private instruction16_c_addi() {
			super("c_addi", "instruction16", true, false, false, false, false, false, 0);
			addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("imm", Type.INT(6)));
		}
	}
}

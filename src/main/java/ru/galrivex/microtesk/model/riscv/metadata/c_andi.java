/*
 * Registers c_andi metadata with a CX-typed destination "rd" in mode NA and a 6-bit INT immediate
 * "imm". The nested instruction16 operation repeats both arguments and is reached through "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_andi extends MetaOperation {
	private static c_andi instance;

	public static c_andi get() {
		if (null == instance) {
			instance = new c_andi();
		}
		return instance;
	}

	private c_andi() {
		super("c_andi", "c_andi", false, false, false, false, false, false, 0);
		addArgument(new MetaArgument("rd", CX.get(), ArgumentMode.NA));
		// Has the same 6-bit INT type as the "imm" of c_addi, but here it pairs with a CX
		// destination in mode NA rather than an X destination in mode OUT.
		addArgument(new MetaArgument("imm", Type.INT(6)));
		addShortcut("#root", 
				instruction16_c_andi.get());
	}

	private static final class instruction16_c_andi extends MetaOperation {
		private static instruction16_c_andi instance;

		public static instruction16_c_andi get() {
			if (null == instance) {
				instance = new instruction16_c_andi();
			}
			return instance;
		}

		private instruction16_c_andi() {
			// The first flag is true only in this nested form.
			super("c_andi", "instruction16", true, false, false, false, false, false, 0);
			addArgument(new MetaArgument("rd", CX.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("imm", Type.INT(6)));
		}
	}
}

/*
 * Supplies c_flwsp metadata with an output "rd" of type F and a 6-bit CARD "offset". The nested
 * instruction16 operation repeats these and is registered as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_flwsp extends MetaOperation {
	private static c_flwsp instance;

	public static c_flwsp get() {
		if (null == instance) {
			instance = new c_flwsp();
		}
		return instance;
	}

	private c_flwsp() {
		// Passes the same flags and 64 as c_fldsp. The two differ only in name and offset width.
		super("c_flwsp", "c_flwsp", false, false, false, true, true, false, 64);
		addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
		// A 6-bit width gives 2^6 = 64 encodings, one eighth of the 512 for the 9-bit offset of
		// c_fldsp.
		addArgument(new MetaArgument("offset", Type.CARD(6)));
		addShortcut("#root", 
				instruction16_c_flwsp.get());
	}

	private static final class instruction16_c_flwsp extends MetaOperation {
		private static instruction16_c_flwsp instance;

		public static instruction16_c_flwsp get() {
			if (null == instance) {
				instance = new instruction16_c_flwsp();
			}
			return instance;
		}

		private instruction16_c_flwsp() {
			super("c_flwsp", "instruction16", true, false, false, true, true, false, 64);
			addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("offset", Type.CARD(6)));
		}
	}
}

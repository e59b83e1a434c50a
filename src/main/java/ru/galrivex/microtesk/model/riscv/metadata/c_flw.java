/*
 * Declares c_flw metadata that has the same shape as c_fld: "rd" of type CF, "rs1" of type CX,
 * both in mode NA, and a CARD "offset", repeated on the nested instruction16 operation reached
 * through "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_flw extends MetaOperation {
	private static c_flw instance;

	public static c_flw get() {
		if (null == instance) {
			instance = new c_flw();
		}
		return instance;
	}

	private c_flw() {
		// The flags and the trailing 64 are identical to those of c_fld.
		super("c_flw", "c_flw", false, false, false, true, true, false, 64);
		addArgument(new MetaArgument("rd", CF.get(), ArgumentMode.NA));
		addArgument(new MetaArgument("rs1", CX.get(), ArgumentMode.NA));
		// The offset is only 5 bits wide, giving 2^5 = 32 encodings, compared with 256 for the
		// 8-bit offset of c_fld.
		addArgument(new MetaArgument("offset", Type.CARD(5)));
		addShortcut("#root", 
				instruction16_c_flw.get());
	}

	private static final class instruction16_c_flw extends MetaOperation {
		private static instruction16_c_flw instance;

		public static instruction16_c_flw get() {
			if (null == instance) {
				instance = new instruction16_c_flw();
			}
			return instance;
		}

		private instruction16_c_flw() {
			// The nested form keeps the 5-bit offset so that both argument lists agree.
			super("c_flw", "instruction16", true, false, false, true, true, false, 64);
			addArgument(new MetaArgument("rd", CF.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("rs1", CX.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("offset", Type.CARD(5)));
		}
	}
}

/*
 * Describes c_fldsp with an output "rd" of type F and a 9-bit CARD "offset", and no base-register
 * argument. The constructor links the nested instruction16 operation, which declares both
 * arguments, under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_fldsp extends MetaOperation {
	private static c_fldsp instance;

	public static c_fldsp get() {
		if (null == instance) {
			instance = new c_fldsp();
		}
		return instance;
	}

	private c_fldsp() {
		super("c_fldsp", "c_fldsp", false, false, false, true, true, false, 64);
		// Uses type F with mode OUT here, whereas c_fld uses CF with NA for its "rd".
		addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
		// A 9-bit width gives 2^9 = 512 encodings, twice the 256 of the 8-bit offset of c_fld.
		addArgument(new MetaArgument("offset", Type.CARD(9)));
		addShortcut("#root", 
				instruction16_c_fldsp.get());
	}

	private static final class instruction16_c_fldsp extends MetaOperation {
		private static instruction16_c_fldsp instance;

		public static instruction16_c_fldsp get() {
			if (null == instance) {
				instance = new instruction16_c_fldsp();
			}
			return instance;
		}

		private instruction16_c_fldsp() {
			super("c_fldsp", "instruction16", true, false, false, true, true, false, 64);
			addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("offset", Type.CARD(9)));
		}
	}
}

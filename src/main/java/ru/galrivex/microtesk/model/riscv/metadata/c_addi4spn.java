/*
 * Supplies c_addi4spn metadata: a destination "rd" of type CX with mode NA, and an immediate
 * "nzuimm" of a 10-bit CARD type. The outer singleton and the nested instruction16 operation
 * reached through "#root" declare these identically.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_addi4spn extends MetaOperation {
	private static c_addi4spn instance;

	public static c_addi4spn get() {
		if (null == instance) {
			instance = new c_addi4spn();
		}
		return instance;
	}

	private c_addi4spn() {
		super("c_addi4spn", "c_addi4spn", false, false, false, false, false, false, 0);
		// Passes mode NA for this CX-typed destination, unlike the X-typed "rd" of c_add, which
		// uses OUT.
		addArgument(new MetaArgument("rd", CX.get(), ArgumentMode.NA));
		addArgument(new MetaArgument("nzuimm", Type.CARD(10)));
		// The nested get() creates its object if needed, so the shortcut target exists before this
		// constructor returns.
		addShortcut("#root", 
				instruction16_c_addi4spn.get());
	}

	private static final class instruction16_c_addi4spn extends MetaOperation {
		private static instruction16_c_addi4spn instance;

		public static instruction16_c_addi4spn get() {
			if (null == instance) {
				instance = new instruction16_c_addi4spn();
			}
			return instance;
		}

		private instruction16_c_addi4spn() {
			super("c_addi4spn", "instruction16", true, false, false, false, false, false, 0);
			addArgument(new MetaArgument("rd", CX.get(), ArgumentMode.NA));
			addArgument(new MetaArgument("nzuimm", Type.CARD(10)));
		}
	}
}

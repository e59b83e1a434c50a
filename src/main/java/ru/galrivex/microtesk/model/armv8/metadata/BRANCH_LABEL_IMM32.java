/*
 * Lazily created singleton addressing mode of type CARD(32) with its first flag true and two DWORD
 * arguments. BRANCH_IMM32 lists it as the first of its two alternatives.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH_LABEL_IMM32 extends MetaAddressingMode {
	private static BRANCH_LABEL_IMM32 instance = null;
	
	public static BRANCH_LABEL_IMM32 get() {
		if (null == instance) {
			instance = new BRANCH_LABEL_IMM32();
		}

		return instance;
	}
	
	private BRANCH_LABEL_IMM32() {
		super("BRANCH_LABEL_IMM32", Type.CARD(32), true, false, false, false, false, 0);
		
		// The order of the two addArgument calls sets the argument order: target first, then
		// current.
		addArgument(new MetaArgument("target", TypeDefs.DWORD));
		addArgument(new MetaArgument("current", TypeDefs.DWORD));
	}
}

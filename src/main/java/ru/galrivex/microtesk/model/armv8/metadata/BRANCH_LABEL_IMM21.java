/*
 * Lazily created singleton addressing mode of type CARD(21). Unlike BRANCH_IMM21, its first flag
 * is true and it takes two DWORD arguments instead of a 21-bit immediate.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH_LABEL_IMM21 extends MetaAddressingMode {
	private static BRANCH_LABEL_IMM21 instance = null;
	
	public static BRANCH_LABEL_IMM21 get() {
		if (null == instance) {
			instance = new BRANCH_LABEL_IMM21();
		}

		return instance;
	}
	
	private BRANCH_LABEL_IMM21() {
		super("BRANCH_LABEL_IMM21", Type.CARD(21), true, false, false, false, false, 0);
		
		// The order of the two addArgument calls sets the argument order: target first, then
		// current.
		addArgument(new MetaArgument("target", TypeDefs.DWORD));
		addArgument(new MetaArgument("current", TypeDefs.DWORD));
	}
}

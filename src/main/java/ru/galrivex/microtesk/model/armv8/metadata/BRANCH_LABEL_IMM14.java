/*
 * Lazily created singleton addressing mode of type CARD(14). Unlike BRANCH_IMM14, its first flag
 * is true and it takes two DWORD arguments instead of a 14-bit immediate.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH_LABEL_IMM14 extends MetaAddressingMode {
	private static BRANCH_LABEL_IMM14 instance = null;
	
	public static BRANCH_LABEL_IMM14 get() {
		if (null == instance) {
			instance = new BRANCH_LABEL_IMM14();
		}

		return instance;
	}
	
	private BRANCH_LABEL_IMM14() {
		super("BRANCH_LABEL_IMM14", Type.CARD(14), true, false, false, false, false, 0);
		
		// The order of the two addArgument calls sets the argument order: target first, then
		// current.
		addArgument(new MetaArgument("target", TypeDefs.DWORD));
		addArgument(new MetaArgument("current", TypeDefs.DWORD));
	}
}

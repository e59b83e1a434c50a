/*
 * Lazily created singleton addressing mode of type CARD(21), built the same way as
 * BRANCH_LABEL_IMM21 apart from its name. Its first flag is true, and it takes two DWORD arguments
 * rather than the single imm21 of BRANCH_IMM21_PAGE.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH_LABEL_IMM21_PAGE extends MetaAddressingMode {
	private static BRANCH_LABEL_IMM21_PAGE instance = null;
	
	public static BRANCH_LABEL_IMM21_PAGE get() {
		if (null == instance) {
			instance = new BRANCH_LABEL_IMM21_PAGE();
		}

		return instance;
	}
	
	private BRANCH_LABEL_IMM21_PAGE() {
		super("BRANCH_LABEL_IMM21_PAGE", Type.CARD(21), true, false, false, false, false, 0);
		
		// The order of the two addArgument calls sets the argument order: target first, then
		// current.
		addArgument(new MetaArgument("target", TypeDefs.DWORD));
		addArgument(new MetaArgument("current", TypeDefs.DWORD));
	}
}

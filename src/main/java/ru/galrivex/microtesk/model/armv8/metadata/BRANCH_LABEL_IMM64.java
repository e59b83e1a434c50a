/*
 * Lazily created singleton addressing mode with its first flag true and two DWORD arguments.
 * Unlike the other label modes, its own type is TypeDefs.DWORD rather than a CARD width, so it
 * matches its arguments' type.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH_LABEL_IMM64 extends MetaAddressingMode {
	private static BRANCH_LABEL_IMM64 instance = null;
	
	public static BRANCH_LABEL_IMM64 get() {
		if (null == instance) {
			instance = new BRANCH_LABEL_IMM64();
		}

		return instance;
	}
	
	private BRANCH_LABEL_IMM64() {
		super("BRANCH_LABEL_IMM64", TypeDefs.DWORD, true, false, false, false, false, 0);
		
		// The order of the two addArgument calls sets the argument order: target first, then
		// current.
		addArgument(new MetaArgument("target", TypeDefs.DWORD));
		addArgument(new MetaArgument("current", TypeDefs.DWORD));
	}
}

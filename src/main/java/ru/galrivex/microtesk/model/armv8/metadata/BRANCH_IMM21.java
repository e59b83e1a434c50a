/*
 * Lazily created singleton addressing mode BRANCH_IMM21 of type CARD(21), with all five flags
 * false. It takes one argument, imm21, of the same CARD(21) type, so the argument width matches
 * the mode width.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH_IMM21 extends MetaAddressingMode {
	private static BRANCH_IMM21 instance = null;
	
	public static BRANCH_IMM21 get() {
		if (null == instance) {
			instance = new BRANCH_IMM21();
		}

		return instance;
	}
	
	private BRANCH_IMM21() {
		super("BRANCH_IMM21", Type.CARD(21), false, false, false, false, false, 0);
		
		addArgument(new MetaArgument("imm21", Type.CARD(21)));
	}
}

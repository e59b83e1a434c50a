/*
 * Lazily created singleton addressing mode BRANCH_IMM26 of type CARD(26), with all five flags
 * false. It takes one argument, imm26, of the same CARD(26) type, so the argument width matches
 * the mode width.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH_IMM26 extends MetaAddressingMode {
	private static BRANCH_IMM26 instance = null;
	
	public static BRANCH_IMM26 get() {
		if (null == instance) {
			instance = new BRANCH_IMM26();
		}

		return instance;
	}
	
	private BRANCH_IMM26() {
		super("BRANCH_IMM26", Type.CARD(26), false, false, false, false, false, 0);
		
		addArgument(new MetaArgument("imm26", Type.CARD(26)));
	}
}

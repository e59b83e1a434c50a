/*
 * Lazily created singleton addressing mode BRANCH_IMM19 of type CARD(19), with all five flags
 * false. It takes one argument, imm19, of the same CARD(19) type, so the argument width matches
 * the mode width.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH_IMM19 extends MetaAddressingMode {
	private static BRANCH_IMM19 instance = null;
	
	public static BRANCH_IMM19 get() {
		if (null == instance) {
			instance = new BRANCH_IMM19();
		}

		return instance;
	}
	
	private BRANCH_IMM19() {
		super("BRANCH_IMM19", Type.CARD(19), false, false, false, false, false, 0);
		
		addArgument(new MetaArgument("imm19", Type.CARD(19)));
	}
}

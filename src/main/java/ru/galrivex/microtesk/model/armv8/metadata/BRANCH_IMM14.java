/*
 * Lazily created singleton addressing mode BRANCH_IMM14 of type CARD(14), with all five flags
 * false. It takes one argument, imm14, of the same CARD(14) type, so the argument width matches
 * the mode width.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH_IMM14 extends MetaAddressingMode {
	private static BRANCH_IMM14 instance = null;
	
	public static BRANCH_IMM14 get() {
		if (null == instance) {
			instance = new BRANCH_IMM14();
		}

		return instance;
	}
	
	private BRANCH_IMM14() {
		super("BRANCH_IMM14", Type.CARD(14), false, false, false, false, false, 0);
		
		addArgument(new MetaArgument("imm14", Type.CARD(14)));
	}
}

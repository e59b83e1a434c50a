/*
 * Lazily created singleton addressing mode BRANCH_IMM21_PAGE, built the same way as BRANCH_IMM21:
 * a CARD(21) type, all flags false and one CARD(21) argument named imm21. Only the mode name tells
 * the two apart.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class BRANCH_IMM21_PAGE extends MetaAddressingMode {
	private static BRANCH_IMM21_PAGE instance = null;
	
	public static BRANCH_IMM21_PAGE get() {
		if (null == instance) {
			instance = new BRANCH_IMM21_PAGE();
		}

		return instance;
	}
	
	private BRANCH_IMM21_PAGE() {
		super("BRANCH_IMM21_PAGE", Type.CARD(21), false, false, false, false, false, 0);
		
		addArgument(new MetaArgument("imm21", Type.CARD(21)));
	}
}

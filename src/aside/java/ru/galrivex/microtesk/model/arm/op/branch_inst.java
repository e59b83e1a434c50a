/*
 * Groups the descriptors of the branch operations B, BL, BX, BLX and BLX2 under one name.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

public abstract class branch_inst extends Operation {
	public static final String NAME = "branch_inst";
	
	public static final IOperation.IInfo INFO = new InfoOrRule(NAME, new IOperation.IInfo[] {B.INFO, BL.INFO, BX.INFO, BLX.INFO, BLX2.INFO} );
			
	/**
	 * The private constructor leaves INFO as the only use from outside.
	 */
	private branch_inst() { }
}

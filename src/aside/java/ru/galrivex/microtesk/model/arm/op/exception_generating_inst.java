/*
 * A concrete operation whose syntax and image both return the fixed string stub and whose action
 * does nothing.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

public final class exception_generating_inst extends Operation {
	public static final String NAME = "exception_generating_inst";
	/**
	 * Built with Info and the class itself, as the concrete operations are, not with InfoOrRule.
	 */
	public static final IOperation.IInfo INFO = new Info(exception_generating_inst.class, NAME);		
			
	@Override
	public String syntax() {
		return "stub";
	}

	@Override
	public String image() {
		return "stub";
	}
	
	@Override
	public void action() {
	}
}

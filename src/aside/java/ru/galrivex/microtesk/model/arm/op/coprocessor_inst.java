/*
 * Groups the coprocessor operations under one name; the list holds only CDP's descriptor.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

public abstract class coprocessor_inst extends Operation {
	public static final String NAME = "coprocessor_inst";
	public static final IOperation.IInfo INFO = new InfoOrRule(NAME, new IOperation.IInfo[] {CDP.INFO});		
	
	/**
	 * Private, so the class cannot be instantiated from outside.
	 */
	private coprocessor_inst() { }
}

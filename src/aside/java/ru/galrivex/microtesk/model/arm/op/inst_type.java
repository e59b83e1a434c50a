/*
 * Forms the top-level grouping of instruction kinds: one InfoOrRule whose ten entries are the INFO
 * fields of category classes such as branch_inst and data_processing_inst.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

public abstract class inst_type extends Operation {
	public static final String NAME = "inst_type";
	
	/**
	 * Reading each listed INFO triggers that class's static initialization if it has not yet run.
	 */
	public static final IOperation.IInfo INFO = new InfoOrRule(NAME, new IOperation.IInfo[] {branch_inst.INFO,
														multiply_instructions.INFO,
														semaphore_instructions.INFO,
														status_register_transfer_inst.INFO,
														data_processing_inst.INFO,
														load_store_inst.INFO,
														coprocessor_inst.INFO,
														miscellaneous_inst.INFO,
														saturated_addsub_inst.INFO,
														preload_instruction.INFO} );
			
	private inst_type() { }
}

/*
 * Collects the data-processing operation descriptors into one InfoOrRule named
 * data_processing_inst: 32 entries, a register form and an _IMMEDIATE form for each of 16
 * mnemonics, including the TST and TEQ pairs.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

public abstract class data_processing_inst extends Operation {
	public static final String NAME = "data_processing_inst";
	/**
	 * Each register form is listed directly before its immediate variant; reading those static
	 * INFO fields initializes each referenced class when this field is initialized.
	 */
	public static final IOperation.IInfo INFO = new InfoOrRule(NAME,
			new IOperation.IInfo[] {ADC.INFO, 
						ADC_IMMEDIATE.INFO,
						ADD.INFO,
						ADD_IMMEDIATE.INFO,
						AND.INFO,
						AND_IMMEDIATE.INFO,
						BIC.INFO,
						BIC_IMMEDIATE.INFO,
						CMN.INFO,
						CMN_IMMEDIATE.INFO,
						CMP.INFO,
						CMP_IMMEDIATE.INFO,
						EOR.INFO,
						EOR_IMMEDIATE.INFO,
						MOV.INFO,
						MOV_IMMEDIATE.INFO,
						MVN.INFO,
						MVN_IMMEDIATE.INFO,
						ORR.INFO,
						ORR_IMMEDIATE.INFO,
						RSB.INFO,
						RSB_IMMEDIATE.INFO,
						RSC.INFO,
						RSC_IMMEDIATE.INFO,
						SUB.INFO,
						SUB_IMMEDIATE.INFO,
						SBC.INFO,
						SBC_IMMEDIATE.INFO,
						TST.INFO,
						TST_IMMEDIATE.INFO,
						TEQ.INFO,
						TEQ_IMMEDIATE.INFO});
	
	private data_processing_inst() { }
}

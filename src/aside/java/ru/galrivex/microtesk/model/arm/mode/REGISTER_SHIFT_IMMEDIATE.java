/*
 * Names one rule whose alternatives are the immediate-shift modes LSL, LSR, ASR and ROR plus RRX.
 * INFO lists their INFO objects, and the private constructor means only the static fields are
 * used.
 */
package ru.galrivex.microtesk.model.arm.mode;

import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;

public abstract class REGISTER_SHIFT_IMMEDIATE extends AddressingMode 
{
	public static final String NAME = "REGISTER_SHIFT_IMMEDIATE";
	// Information
	/////////////////////////////////////////////////////////
	
	public static final IAddressingMode.IInfo INFO = 
		new InfoOrRule(NAME, new IAddressingMode.IInfo[]
		{
			LSL_IMMEDIATE.INFO, LSR_IMMEDIATE.INFO, ASR_IMMEDIATE.INFO, ROR_IMMEDIATE.INFO, RRX.INFO 
		});
	private REGISTER_SHIFT_IMMEDIATE() {}
}

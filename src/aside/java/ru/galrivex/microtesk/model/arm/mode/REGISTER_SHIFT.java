/*
 * Groups the four register-shift modes (LSR, LSL, ASR and ROR by register) under one name as
 * alternatives in INFO. The private constructor leaves the class holding only static data.
 */
package ru.galrivex.microtesk.model.arm.mode;

import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;

public abstract class REGISTER_SHIFT extends AddressingMode 
{
	public static final String NAME = "REGISTER_SHIFT";
	// Information
	/////////////////////////////////////////////////////////
	
	public static final IAddressingMode.IInfo INFO = 
		new InfoOrRule(NAME, new IAddressingMode.IInfo[]
		{
			LSR_REGISTER.INFO, LSL_REGISTER.INFO,
			ASR_REGISTER.INFO, ROR_REGISTER.INFO
		});
	
	private REGISTER_SHIFT(){}
}

/*
 * Models a register operand rotated by an amount held in a second register, built from a binding
 * that supplies two register indices. r names the value to rotate, and amount names the register
 * whose low bits give the rotation. action() picks shifter_carry_out in one of three cases based
 * on those low bits, using the shared temp location as scratch. access() returns the rotated
 * value, using only the low 5 bits as the count.
 */
package ru.galrivex.microtesk.model.arm.mode;

import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;

public final class ROR_REGISTER extends AddressingMode
{
	public static final String NAME = "ROR_REGISTER";
    
	public static final ParamDecl[] PARAMS = new ParamDecl[]
	{
		new ParamDecl("r", index),
		new ParamDecl("amount", index)
	};

	// Basic Attributes
	////////////////////////////////////////////////////////////////
 
	// Factory
	public static final IFactory FACTORY = new IFactory() 
	{
		@Override
		public IAddressingMode create(final Map<String, Data> binding) 
		{
			return new ROR_REGISTER(binding);
		}
	};

	// Names and types of the expression arguments.
	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	// Info.
	public static final IAddressingMode.IInfo INFO = 
		new Info(ROR_REGISTER.class, NAME, FACTORY, DECLS);
	
	private final Location r;
	private final Location amount;
	
	// Argument 
	public ROR_REGISTER(final Map<String, Data> binding) 
	{
		r = getArgument("r", DECLS, binding);
		amount = getArgument("amount", DECLS, binding);
	}
	
	
	// Access
	//////////////////////////////////////////////////////////
	
	@Override
	public String syntax() 
	{ 
		// Both arguments are register indices, so both print with an R prefix.
		return String.format("R%d , ROR R%d", 
				r.load().getRawData().intValue(),
				amount.load().getRawData().intValue());
	}
	
	@Override
	public String image() 
	{ 
		// The image is the amount register's bits, the literal 0111, then r's bits; %4s pads
		// shorter strings with leading spaces.
		return String.format("%4s0111%4s", 
			amount.load().getRawData().toBinString(),
			r.load().getRawData().toBinString());
	}
	
	@Override
	public void action() 
	{
		// The cases are checked in order. If the low 8 bits of the amount register are zero, the
		// carry stays CPSR bit 29. Otherwise, if the low 5 bits are zero, it takes bit 31 of GPR
		// r. Otherwise it takes bit (low5 - 1). For example, 0x20 has low 8 bits 32 and low 5 bits
		// 0, so bit 31 is used.
		if (DataEngine.intValue(GPR.access(DataEngine.intValue(amount.load())).bitField(7, 0).load()) == 0)
		shifter_carry_out
			.access()
			.store(CPSR
				.access()
				.bitField(29, 29)
				.load());
	    else if (DataEngine.intValue(GPR.access(DataEngine.intValue(amount.load())).bitField(4, 0).load()) == 0)
	    	shifter_carry_out
	    	    .access()
	    	    .store(GPR
	    	        .access(DataEngine.intValue(r.load()))
	    	        .bitField(31, 31)
	    	        .load());
	    else {
	    	// temp receives the low 5 bits minus 1 as a 5-bit CARD value, overwriting whatever
	    	// this Shared location held before. For example, low 5 bits of 4 give temp 3.
	    	temp
    	        .access()
    	        .store(DataEngine.execute(EOperatorID.MINUS, 
    	        		GPR.access(DataEngine.intValue(amount.load())).bitField(4, 0).load(),
    	        		DataEngine.valueOf(new Type(ETypeID.CARD, 5), 1)
    	        		)
    	        	);
	    	// The bit index is read back from temp, so this must follow the store above; with temp
	    	// 3, bit 3 of GPR r becomes the carry.
	    	shifter_carry_out
			    .access()
			    .store(GPR
		    	    .access(DataEngine.intValue(r.load()))
		    	    .bitField(DataEngine.intValue(temp.access().load()), DataEngine.intValue(temp.access().load()))
		    	    .load());
	    }
	}
	
	@Override
	public Location access() 
	{
		// Only the low 5 bits of the amount register are used, so values 33 and 1 both rotate by
		// 1. The count is coerced to word width before R_ROTATE.
		return new Location(
			DataEngine.execute(
				EOperatorID.R_ROTATE, 
				GPR.access(DataEngine.intValue(r.load())).load(),
				DataEngine.coerce(
				  word,
				  GPR
				    .access(DataEngine.intValue(amount.load()))
				    .bitField(4, 0)
				    .load()))
			); 
	}
}

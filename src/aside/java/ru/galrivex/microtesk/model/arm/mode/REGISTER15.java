/*
 * Models a fixed operand that names general register 15. It takes no arguments, prints as R15,
 * returns a constant 12-character bit string as its image, and evaluates to that register's value
 * plus 4. The framework builds instances through FACTORY from a binding map, and INFO bundles the
 * class, NAME, FACTORY and DECLS.
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.shared.Shared;

//non primitive
//non procedural
public final class REGISTER15 extends AddressingMode
{
	public static final String NAME = "REGISTER15";
    
	/**
	 * There are no parameters, so DECLS is empty and the constructor has nothing to read from its
	 * binding.
	 */
	public static final ParamDecl[] PARAMS = new ParamDecl[]
	{
		//empty
	};

	// Basic Attributes
	////////////////////////////////////////////////////////////////
 
	// Factory
	public static final IFactory FACTORY = new IFactory() 
	{
		@Override
		public IAddressingMode create(final Map<String, Data> binding) 
		{
			return new REGISTER15(binding);
		}
	};

	// Names and types of the expression arguments.
	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	// Info.
	public static final IAddressingMode.IInfo INFO = 
		new Info(REGISTER15.class, NAME, FACTORY, DECLS);
	
	// Argument 
	public REGISTER15(final Map<String, Data> binding) 
	{
		//empty
	}
	
	
	// Access
	//////////////////////////////////////////////////////////
	
	@Override
	public String syntax() 
	{ 
		return "R15";
	}
	
	@Override
	public String image() 
	{ 
		return "000000001111";
	}
	
	@Override
	public void action() 
	{
		// Copies the single bit 29 of CPSR into shifter_carry_out; the bit field 29 to 29 is one
		// bit wide.
		Shared.shifter_carry_out
			.access()
			.store(Shared.CPSR
				.access()
				.bitField(29, 29)
				.load());
	}
	
	
	@Override
	public Location access() 
	{
		  // Returns a new Location over the computed sum rather than the register's own location.
		  // For example, if GPR 15 holds 0x100, the result holds 0x104.
		  return new Location(DataEngine.execute(
		      EOperatorID.PLUS, 
		      Shared.GPR.access(15).load(),
			  DataEngine.valueOf(Shared.word, 4)));
	}
}

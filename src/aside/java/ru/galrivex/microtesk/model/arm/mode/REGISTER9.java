/*
 * Models a fixed operand that names general register 9. It has no arguments, prints as R9, returns
 * a constant 12-character image string, and evaluates to the register's own location.
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.shared.Shared;

//non primitive
//non procedural
public final class REGISTER9 extends AddressingMode
{
	public static final String NAME = "REGISTER9";
    
	/**
	 * With no parameters, DECLS is empty and the binding given to the constructor is unused.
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
			return new REGISTER9(binding);
		}
	};

	// Names and types of the expression arguments.
	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	// Info.
	public static final IAddressingMode.IInfo INFO = 
		new Info(REGISTER9.class, NAME, FACTORY, DECLS);
	
	// Argument 
	public REGISTER9(final Map<String, Data> binding) 
	{
		//empty
	}
	
	
	// Access
	//////////////////////////////////////////////////////////
	
	@Override
	public String syntax() 
	{ 
		return "R9";
	}
	
	@Override
	public String image() 
	{ 
		return "000000001001";
	}
	
	@Override
	public void action() 
	{
		// Stores CPSR bit 29, taken as a one-bit field, into shifter_carry_out.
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
		  // Returns the location for index 9 directly, with no arithmetic applied.
		  return Shared.GPR.access(9);
	}
}

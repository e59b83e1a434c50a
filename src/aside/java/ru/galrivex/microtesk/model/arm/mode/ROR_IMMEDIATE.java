/*
 * Models a register operand rotated by an immediate amount, built from a binding that supplies a
 * register index r and a 5-bit amount. The mode prints both arguments as assembly text, packs them
 * into a bit string, and uses them to compute a rotated value and a shifter carry. action() sets
 * shifter_carry_out, while access() returns the rotated value; both read the register through GPR
 * on each call.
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
import ru.galrivex.microtesk.model.api.type.Type;

public final class ROR_IMMEDIATE extends AddressingMode
{
	public static final String NAME = "ROR_IMMEDIATE";
    
	public static final ParamDecl[] PARAMS = new ParamDecl[]
	{
		new ParamDecl("r", index),
		new ParamDecl("amount", Bit5)
	};

	// Basic Attributes
	////////////////////////////////////////////////////////////////
 
	// Factory
	public static final IFactory FACTORY = new IFactory() 
	{
		@Override
		public IAddressingMode create(final Map<String, Data> binding) 
		{
			return new ROR_IMMEDIATE(binding);
		}
	};

	// Names and types of the expression arguments.
	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	// Info.
	public static final IAddressingMode.IInfo INFO =
		new Info(ROR_IMMEDIATE.class, NAME, FACTORY, DECLS);
	
	private final Location r;
	private final Location amount;
	
	// Argument 
	public ROR_IMMEDIATE(final Map<String, Data> binding) 
	{
		// Both arguments are fetched from the binding by the names declared in PARAMS, so those
		// names must match.
		r = getArgument("r", DECLS, binding);
		amount = getArgument("amount", DECLS, binding);
	}
	
	
	// Access
	//////////////////////////////////////////////////////////
	
	@Override
	public String syntax() 
	{ 
		return String.format("R%d , ROR #%d", 
				r.load().getRawData().intValue(),
				amount.load().getRawData().intValue());
	}
	
	@Override
	public String image() 
	{ 
		// The image is the amount's bits, then the literal 110, then the register's bits; %5s pads
		// a shorter string with leading spaces.
		return String.format("%5s110%4s", 
			amount.load().getRawData().toBinString(),
			r.load().getRawData().toBinString());
	}
	
	@Override
	public void action() 
	{
		// An amount of 0 takes bit 0 of the register; otherwise the carry is bit amount-1. For
		// example, amount 3 reads bit 2.
		if (DataEngine.intValue(amount.load()) == 0)
			shifter_carry_out.access().store(
					GPR.access(DataEngine.intValue(r.load())).bitField(0, 0).load());
		else
			shifter_carry_out.access().store(
				GPR.access(DataEngine.intValue(r.load()))
					.bitField(DataEngine.intValue(amount.load()) - 1, 
							DataEngine.intValue(amount.load()) - 1)
					.load());
	}
	
	@Override
	public Location access() 
	{
		// When r is 15, the register value is first increased by 4, as REGISTER15 does, and the
		// amount is coerced to word width before R_ROTATE. For example, r = 15 holding 0x100 with
		// amount 4 rotates 0x104 by 4, while r = 3 rotates GPR 3's value unchanged.
		return new Location(
				DataEngine.intValue(r.load()) == 15?
					DataEngine.execute(EOperatorID.R_ROTATE, 
						DataEngine.execute(EOperatorID.PLUS, 
								GPR.access(DataEngine.intValue(r.load())).load(),
								DataEngine.valueOf(word, 4)),
						DataEngine.coerce(word, amount.load())) :  
					DataEngine.execute(EOperatorID.R_ROTATE, 
						GPR.access(DataEngine.intValue(r.load())).load(),
						DataEngine.coerce(word, amount.load()))
			); 
	}
}

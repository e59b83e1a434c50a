/*
 * Fixes the operand to general-purpose register 11 and takes no arguments. syntax prints R11 and
 * the image is 11 as twelve binary digits. action copies CPSR bit 29, the carry flag, into
 * shifter_carry_out, and access returns GPR entry 11.
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.Type;

import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

public final class REGISTER11 extends AddressingMode
{
	public static final String NAME = "REGISTER11";

	/**
	 * No parameters, so DECLS is empty and the constructor ignores args.
	 */
	public static final ParamDecl[] PARAMS = new ParamDecl[0];

	public static final IFactory FACTORY = new IFactory()
	{
	@Override
	public IAddressingMode create(Map<String, Data> args)
	{
	  return new REGISTER11(args);
	}
	};

	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	public static final IInfo INFO = new Info(REGISTER11.class, NAME, FACTORY, DECLS);

	public REGISTER11(Map<String, Data> args){}

	@Override
	public String syntax()
	{
		return String.format("R11");
	}

	@Override
	public String image()
	{
		// The low four digits, 1011, encode 11, the same index that access reads.
		return "000000001011";
	}

	@Override
	public void action()
	{
		// With no shift, the carry-out is the present carry flag.
		shifter_carry_out.access().store( CPSR.access().bitField(29, 29).load());
	}
 
	@Override
	public Location access()
	{
		return GPR.access(11);
	}
}

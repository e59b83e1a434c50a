/*
 * Wraps a single register-index operand, rendering it as R<n> and as the binary form of the index.
 * access hands back the operand's own location.
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.Type;

import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

public final class REG extends AddressingMode
{
	public static final String NAME = "REG";

	/**
	 * The only operand is a register index; its name must match the key the constructor reads.
	 */
	public static final ParamDecl[] PARAMS = new ParamDecl[]
	{
		new ParamDecl("r", index)
	};

	public static final IFactory FACTORY = new IFactory()
	{
		@Override
		public IAddressingMode create(Map<String, Data> args)
		{
			return new REG(args);
		}
	};

	/**
	 * Must stay below PARAMS so that the array is initialized when this runs.
	 */
	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	public static final IInfo INFO = new Info(REG.class, NAME, FACTORY, DECLS);

	private final Location r;

	public REG(Map<String, Data> args)
	{
		r = getArgument("r", DECLS, args);
	}

	@Override
	public String syntax()
	{
		return String.format("R%d" ,
			r.load().getRawData().intValue());
	}

	@Override
	public String image()
	{
		// The index is padded to a minimum width of four characters.
		return String.format("%4s" ,
			r.load().getRawData().toBinString());
	}

	@Override
	public Location access()
	{
		// Returns the location built from the r argument itself; no GPR lookup happens here.
		return r;
	}
}

/*
 * Describes an argument-free operand mode that addresses memory through the DI register. Instead
 * of putting bits in its image, it writes the mod and rm fields held in the shared temporary
 * variables. syntax, image and action each call init first, so those fields are set whenever any
 * of them runs.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class RIAM_DI extends IsaPrimitive 
{
	public static final String NAME = "RIAM_DI";
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.MODE, "RIAM_DI", RIAM_DI.class, TypeDefs.addR);

		}
		@Override
		public IsaPrimitive create(Map<String,IsaPrimitive> args)
		{
			return new RIAM_DI();
		}
		
	}
	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public RIAM_DI()
	{

	}
	
	@Override 
	public String syntax(TemporaryVariables tempVars)
	{
		TempVars vars = (TempVars) tempVars;
		init(vars);
		return String.format("[DI]");
	}
	
	@Override 
	public String image(TemporaryVariables tempVars)
	{
		TempVars vars = (TempVars) tempVars;
		init(vars);
		// The image is empty because this mode's encoding is carried by the mod and rm values init
		// stores.
		return String.format("");
	}
	@Override 
	public void init(TemporaryVariables tempVars)
	{
		TempVars vars = (TempVars) tempVars;
		// Stores mod = 0 as a 2-bit value and rm = 5 as a 3-bit value; these are shared fields, so
		// a later init call by another mode overwrites them.
		vars.mod.access().store(Data.valueOf(Type.CARD(2), 0));
		vars.rm.access().store(Data.valueOf(Type.CARD(3), 5));
	}
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		PE pe = (PE) procElem;
		TempVars vars = (TempVars) tempVars;
		init(vars);
		
	}
	@Override 
	public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		PE pe = (PE) procElem;
		TempVars vars = (TempVars) tempVars;
		
		// DI is cast to the signed word type and sign-extended to the address type, so a DI of
		// 0x8000 yields an address whose upper bits are all ones.
		return annotate(new Location(Data.signExtend(TypeDefs.addR,(Data.cast(TypeDefs.SWORD, pe.DI.access().load())))), vars);
	}
}

/*
 * Describes an 8-bit register operand mode built from two immediates: i picks one of the first
 * four GPR entries and j picks its low or high byte. Info registers the mode with an unsigned
 * 8-bit result and rebuilds it from an argument map. syntax names the byte register, image
 * produces its three encoding bits, and access returns a bit field of the chosen GPR entry. Each
 * of these methods reloads i and j on every call, so the result follows whatever values the
 * immediates hold at that moment.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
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

public final class R8 extends IsaPrimitive 
{
	public static final String NAME = "R8";
	/**
	 * Declares the arguments i (INDEX) and j (BIT); create reads both by those names and passes
	 * them to the constructor in that order.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.MODE, "R8", R8.class, Type.CARD(8));
			addArgument("i",TypeDefs.INDEX);
			addArgument("j",TypeDefs.BIT);

		}
		@Override
		public IsaPrimitive create(Map<String,IsaPrimitive> args)
		{
			final Immediate i = getArgument("i", args);
			final Immediate j = getArgument("j", args);
			return new R8(i, j);
		}
		
	}
	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate i;
	public final Immediate j;
	public R8(Immediate i, Immediate j)
	{
		this.i = i;
		this.j = j;
		// Both arguments are registered under the names Info declares, so the framework can match
		// them to the descriptor.
		addArgument("i",i);
		addArgument("j",j);

	}
	
	@Override 
	public String syntax(TemporaryVariables tempVars)
	{
		TempVars vars = (TempVars) tempVars;
		
		// Tests each (i, j) pair from (0,0) to (3,1) in order, so i = 2 with j = 1 gives DH; any i
		// above 3 falls back to AL whatever j holds.
		return String.format("%s",i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))?String.format("AL"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))?String.format("AH"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))?String.format("CL"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))?String.format("CH"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))?String.format("DL"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))?String.format("DH"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))?String.format("BL"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))?String.format("BH"):String.format("AL")))))))));
	}
	@Override 
	public String image(TemporaryVariables tempVars)
	{
		TempVars vars = (TempVars) tempVars;
		
		// j becomes the leading bit and i fills the two low bits: i = 1 with j = 1 gives 101, and
		// i = 3 with j = 0 gives 011. Unmatched pairs give 000.
		return String.format("%s",i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))?String.format("000"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))?String.format("100"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))?String.format("001"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))?String.format("101"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))?String.format("010"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))?String.format("110"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))?String.format("011"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3))&&j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))?String.format("111"):String.format("000")))))))));
	}
	@Override 
	public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		PE pe = (PE) procElem;
		TempVars vars = (TempVars) tempVars;
		
		// j selects the low (0) or high (1) byte of the 16-bit register; the result is a view of
		// the register, so a store through it changes the register
		return annotate(j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
					?pe.GPR.access(i.access().load()).bitField(7,0)
					:pe.GPR.access(i.access().load()).bitField(15,8), vars);
	}
}

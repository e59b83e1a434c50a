/*
 * Describes a 16-bit general register operand mode whose one immediate argument i selects an entry
 * of the processor's GPR array. The nested Info object registers the mode and rebuilds instances
 * from a name-to-argument map. syntax and image turn the loaded index into assembler text and
 * encoding bits. access returns the selected register itself, so reads and writes through it act
 * on processor state.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class R16 extends IsaPrimitive 
{
	public static final String NAME = "R16";
	/**
	 * Declares the mode as returning a WORD value and taking one INDEX-typed argument named i;
	 * create looks up that same name in the map.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.MODE, "R16", R16.class, TypeDefs.WORD);
			addArgument("i",TypeDefs.INDEX);

		}
		@Override
		public IsaPrimitive create(Map<String,IsaPrimitive> args)
		{
			final Immediate i = getArgument("i", args);
			return new R16(i);
		}
		
	}
	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate i;
	public R16(Immediate i)
	{
		this.i = i;
		// Registering i under the name Info declares lets the framework match this instance's
		// argument to the descriptor.
		addArgument("i",i);

	}
	
	@Override 
	public String syntax(TemporaryVariables tempVars)
	{
		TempVars vars = (TempVars) tempVars;
		
		// Compares the loaded index against 0 through 7 in order, so i = 5 yields BP; any value
		// outside that range falls back to AX.
		return String.format("%s",(i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)))?String.format("AX"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)))?String.format("CX"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)))?String.format("DX"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)))?String.format("BX"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 4)))?String.format("SP"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 5)))?String.format("BP"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 6)))?String.format("SI"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 7)))?String.format("DI"):String.format("AX")))))))));
	}
	@Override 
	public String image(TemporaryVariables tempVars)
	{
		TempVars vars = (TempVars) tempVars;
		
		// Emits the index as three binary digits, so 5 gives 101; out-of-range values give 000.
		return String.format("%s",(i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)))?String.format("000"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)))?String.format("001"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)))?String.format("010"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)))?String.format("011"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 4)))?String.format("100"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 5)))?String.format("101"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 6)))?String.format("110"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 7)))?String.format("111"):String.format("000")))))))));
	}
	@Override 
	public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		PE pe = (PE) procElem;
		TempVars vars = (TempVars) tempVars;
		
		// The index is loaded at call time, and the returned location is that GPR entry annotated
		// with the temporary variables.
		return annotate(pe.GPR.access(i.access().load()), vars);
	}
}

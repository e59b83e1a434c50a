/*
 * Describes a segment register operand mode whose immediate argument i selects an entry of the
 * processor's RSEG array. Info registers it with a WORD result and one INDEX argument, and
 * rebuilds it from an argument map. syntax and image map the index to a register name and a
 * two-bit code. access returns the selected RSEG entry itself.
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

public final class RSEG16 extends IsaPrimitive 
{
	public static final String NAME = "RSEG16";
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.MODE, "RSEG16", RSEG16.class, TypeDefs.WORD);
			addArgument("i",TypeDefs.INDEX);

		}
		@Override
		public IsaPrimitive create(Map<String,IsaPrimitive> args)
		{
			// The key i must match the name registered in Info's constructor, or the lookup does
			// not find the argument.
			final Immediate i = getArgument("i", args);
			return new RSEG16(i);
		}
		
	}
	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate i;
	public RSEG16(Immediate i)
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
		
		// Indexes 0 to 3 map to ES, CS, SS and DS in that order, so 2 gives SS; any other value
		// gives ES.
		return String.format("%s",(i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)))?String.format("ES"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)))?String.format("CS"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)))?String.format("SS"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)))?String.format("DS"):String.format("ES")))));
	}
	@Override 
	public String image(TemporaryVariables tempVars)
	{
		TempVars vars = (TempVars) tempVars;
		
		// Emits the index as two binary digits, so 3 gives 11; values outside 0 to 3 give the
		// three-character string 000.
		return String.format("%s",(i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)))?String.format("00"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1)))?String.format("01"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2)))?String.format("10"):
			((i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3)))?String.format("11"):String.format("000")))));
	}
	@Override 
	public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		PE pe = (PE) procElem;
		TempVars vars = (TempVars) tempVars;
		
		// The index is loaded at call time, and the result is the RSEG entry itself, so stores
		// through it change that segment register.
		return annotate(pe.RSEG.access(i.access().load()), vars);
	}
}

/*
 * Describes an internal operation whose only output is an encoding fragment: image joins the three
 * single-bit fields, a fixed 10001 pattern and the two-bit shift into one string. Info declares
 * the argument names and types, and rebuilds an instance from a name-to-primitive map. The
 * constructor keeps the same four values as fields and registers them under the same names. init,
 * action and decode touch no state, so image depends only on the field values.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class aixs extends IsaPrimitive 
{	
	private final static class Info extends IsaPrimitiveInfoAnd
	{
		Info() 
		{ 
			super(IsaPrimitiveKind.OP, "aixs", aixs.class, null); 
			
			addArgument("sf_in", TypeDefs.BIT);
			// shift is the only two-bit field; the other three are single bits.
			addArgument("shift", Type.CARD(2));
			addArgument("op_in", TypeDefs.BIT);
			addArgument("S_in", TypeDefs.BIT);
		}
	
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			// Each lookup must use a name registered in the Info constructor, and an entry that is
			// not an Immediate fails the cast with ClassCastException.
			final Immediate sf_in = (Immediate) getArgument("sf_in", args);
			final Immediate shift = (Immediate) getArgument("shift", args);
			final Immediate op_in = (Immediate) getArgument("op_in", args);
			final Immediate S_in = (Immediate) getArgument("S_in", args);
			return new aixs(sf_in, shift, op_in, S_in);
		}
	}
	
	public final static IsaPrimitiveInfoAnd INFO = new Info();
	
	public final Immediate sf_in;
	public final Immediate shift;
	public final Immediate op_in;
	public final Immediate S_in;

	public aixs(Immediate sf_in, 
			Immediate shift, 
			Immediate op_in, 
			Immediate S_in)
	{
		// Marked INTERNAL, unlike the NORMAL operations elsewhere in this package.
		modifier = Primitive.Modifier.INTERNAL;
		
		this.sf_in = sf_in;
		this.shift = shift;
		this.op_in = op_in;
		this.S_in = S_in;
		
		addArgument("sf_in", sf_in);
		addArgument("shift", shift);
		addArgument("op_in", op_in);
		addArgument("S_in", S_in);
	}
	
	
	@Override
	public void init(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		
	}

	@Override
	public String image(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		
		// The field order here differs from the argument order: sf_in, op_in and S_in come first,
		// then the literal 10001, with shift last. Each %1s or %2s sets only a minimum width, so a
		// shorter string is left-padded with spaces.
		return String.format("%1s%1s%1s10001%2s"
				, sf_in.access().load().toString()
				, op_in.access().load().toString()
				, S_in.access().load().toString()
				, shift.access().load().toString()
				);
		
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
	}
	

	@Override
	public void decode(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
	}
}

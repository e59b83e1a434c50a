/*
 * Registers an internal OP with no arguments. Its action only casts the processing element and
 * temporary variables to the ARMv8 PE and TempVars types. It writes no register and no temporary,
 * so executing it changes no model state.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class EventRegisterSet extends IsaPrimitive
{
	private final static class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "EventRegisterSet", EventRegisterSet.class, null);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> __args__)
		{
			return new EventRegisterSet();
		}
	}
	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public EventRegisterSet()
	{
		super();
		modifier = Primitive.Modifier.INTERNAL;
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		// The casts still run, so passing a ProcessingElement or TemporaryVariables of another
		// implementation throws ClassCastException here.
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
	}

	@Override
	public void init(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
	}

	public void decode(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
	}
}

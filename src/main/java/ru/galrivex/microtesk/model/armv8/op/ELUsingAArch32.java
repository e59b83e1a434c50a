/*
 * Reports through the shared elUsingAArch32Value whether an exception level uses AArch32. The
 * action stores a constant 0 without reading elevel, the PE or any other temporary. The static
 * INFO descriptor builds it from an argument map and expects a 2-bit immediate named elevel.
 * Callers read the answer from TempVars after execute.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ELUsingAArch32 extends IsaPrimitive
{
	private final static class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "ELUsingAArch32", ELUsingAArch32.class, null);
			addArgument("elevel", Type.CARD(2));
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> __args__)
		{
			final Immediate elevel = (Immediate) getArgument("elevel", __args__);
			return new ELUsingAArch32(elevel);
		}
	}
	public final static IsaPrimitiveInfoAnd INFO = new Info();
	public final Immediate elevel;

	public ELUsingAArch32(Immediate elevel)
	{
		super();
		modifier = Primitive.Modifier.INTERNAL;
		this.elevel = elevel;
		// The constructor keeps elevel in a field and also records it under the same name that
		// INFO declares and create looks up, so the three names must stay identical.
		addArgument("elevel", elevel);
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;

		// Every exception level is modelled as AArch64
		vars.elUsingAArch32Value.access().store(Data.valueOf(TypeDefs.BIT, 0));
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

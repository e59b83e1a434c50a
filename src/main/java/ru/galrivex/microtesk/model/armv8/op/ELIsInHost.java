/*
 * Decides whether a given exception level runs in host mode and writes 1 or 0 to the shared
 * elIsInHostValue. The action runs IsSecureBelowEL3 and HaveVirtHostExt against the same PE and
 * TempVars. It then reads their results from TempVars together with the HCR_EL2 E2H and TGE bits.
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

public final class ELIsInHost extends IsaPrimitive
{
	private final static class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "ELIsInHost", ELIsInHost.class, null);
			// el is a 2-bit immediate, so only levels 0 to 3 can be passed. Levels 1 and 3 never
			// satisfy the level test and always give 0.
			addArgument("el", Type.CARD(2));
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> __args__)
		{
			final Immediate el = (Immediate) getArgument("el", __args__);
			return new ELIsInHost(el);
		}
	}
	public final static IsaPrimitiveInfoAnd INFO = new Info();
	public final Immediate el;

	public ELIsInHost(Immediate el)
	{
		super();
		modifier = Primitive.Modifier.INTERNAL;
		this.el = el;
		addArgument("el", el);
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;

		// These two must run before the condition, which reads isSecureBelowEL3Value and
		// haveVirtHostExtValue. Without them the test would see values left by earlier operations.
		new IsSecureBelowEL3().execute(pe, vars);
		new HaveVirtHostExt().execute(pe, vars);
		// The result is 1 only when the IsSecureBelowEL3 result is 0, the HaveVirtHostExt result is 1
		// and HCR_EL2.E2H is set, and either el is 2 or el is 0 with HCR_EL2.TGE set.
		if (vars.isSecureBelowEL3Value.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
				&& vars.haveVirtHostExtValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
				&& pe.HCR_EL2_E2H.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
				&& (el.access().load().equals(Data.valueOf(Type.CARD(2), 2)) || (el.access().load().equals(Data.valueOf(Type.CARD(2), 0)) && pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))))
			vars.elIsInHostValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
		else
			vars.elIsInHostValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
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

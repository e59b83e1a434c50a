/*
 * Writes a value into the ESR of the stage 1 translation regime. It first runs
 * S1TranslationRegime, then passes the result as the regime to set_ESR. The two steps share data
 * only through the s1TranslationRegimeValue temporary in the shared TempVars, so their order is
 * fixed.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class set_ESR1 extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "set_ESR1", set_ESR1.class, null);
			addArgument("new_ESR", TypeDefs.DWORD);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final Immediate new_ESR = (Immediate)getArgument("new_ESR", args);
			return new set_ESR1(new_ESR);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final Immediate new_ESR;

	public set_ESR1(final Immediate new_ESR)
	{
		this.modifier = Primitive.Modifier.INTERNAL;
		this.new_ESR = new_ESR;
		addArgument("new_ESR", new_ESR);
	}

	public void action(final ProcessingElement pe, final TemporaryVariables v)
	{
		final PE _pe = (PE)pe;
		final TempVars vars = (TempVars)v;
		// The next line reads vars.s1TranslationRegimeValue, so S1TranslationRegime must run
		// before it, with the same vars.
		new S1TranslationRegime().execute(_pe, vars);
		// The Immediate wraps the temporary's location and the same vars are passed on, so set_ESR
		// sees the regime from the step above. A regime of 0 leaves every ESR unchanged.
		new set_ESR(new Immediate(vars.s1TranslationRegimeValue.access()), new_ESR).execute(_pe, vars);
	}

	@Override
	public void init(final TemporaryVariables v)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)v;
	}

	public void decode(final TemporaryVariables v)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)v;
	}
}

/*
 * Stores a 64-bit value into ESR_EL1, ESR_EL2 or ESR_EL3. The register is chosen by a regime
 * argument supplied by the caller, not by the current exception level. The operation produces no
 * text or image. set_ESR1 calls it after computing the regime itself.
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

public final class set_ESR extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "set_ESR", set_ESR.class, null);
			// The regime is declared as a 2-bit type, so it ranges from 0 to 3, and create reads
			// it by name alongside new_ESR.
			addArgument("regime", Type.CARD(2));
			addArgument("new_ESR", TypeDefs.DWORD);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final Immediate regime = (Immediate)getArgument("regime", args);
			final Immediate new_ESR = (Immediate)getArgument("new_ESR", args);
			return new set_ESR(regime, new_ESR);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final Immediate regime;
	public final Immediate new_ESR;

	public set_ESR(final Immediate regime, final Immediate new_ESR)
	{
		this.modifier = Primitive.Modifier.INTERNAL;
		this.regime = regime;
		this.new_ESR = new_ESR;
		addArgument("regime", regime);
		addArgument("new_ESR", new_ESR);
	}

	public void action(final ProcessingElement pe, final TemporaryVariables v)
	{
		final PE _pe = (PE)pe;
		final TempVars vars = (TempVars)v;
		// Regimes 1, 2 and 3 each select the matching register. Regime 0 matches nothing, so the
		// call leaves every ESR unchanged. Unlike set_ELR, there is no assertion and no trace.
		// With regime = 3, only ESR_EL3 receives new_ESR.
		if(regime.access().load().equals(Data.valueOf(Type.CARD(2), 1)))
		{
			_pe.ESR_EL1.access().store(new_ESR.access().load());
		}
		else if(regime.access().load().equals(Data.valueOf(Type.CARD(2), 2)))
		{
			_pe.ESR_EL2.access().store(new_ESR.access().load());
		}
		else if(regime.access().load().equals(Data.valueOf(Type.CARD(2), 3)))
		{
			_pe.ESR_EL3.access().store(new_ESR.access().load());
		}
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

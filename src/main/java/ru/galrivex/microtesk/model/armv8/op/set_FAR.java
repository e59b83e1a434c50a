/*
 * Stores a 64-bit value into FAR_EL1, FAR_EL2 or FAR_EL3. The register is chosen by a regime
 * argument the caller supplies, not by PSTATE_EL. It follows the same pattern as set_ESR and
 * likewise produces no text or image.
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

public final class set_FAR extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "set_FAR", set_FAR.class, null);
			// The regime is a 2-bit type, so only 0 to 3 can arrive, and create reads it by name
			// together with new_FAR.
			addArgument("regime", Type.CARD(2));
			addArgument("new_FAR", TypeDefs.DWORD);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final Immediate regime = (Immediate)getArgument("regime", args);
			final Immediate new_FAR = (Immediate)getArgument("new_FAR", args);
			return new set_FAR(regime, new_FAR);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final Immediate regime;
	public final Immediate new_FAR;

	public set_FAR(final Immediate regime, final Immediate new_FAR)
	{
		this.modifier = Primitive.Modifier.INTERNAL;
		this.regime = regime;
		this.new_FAR = new_FAR;
		addArgument("regime", regime);
		addArgument("new_FAR", new_FAR);
	}

	public void action(final ProcessingElement pe, final TemporaryVariables v)
	{
		final PE _pe = (PE)pe;
		final TempVars vars = (TempVars)v;
		// Regimes 1 to 3 pick the matching register, while regime 0 falls through every test and
		// changes nothing. There is no assertion or trace. For regime = 1 and new_FAR = 0x8000,
		// only FAR_EL1 becomes 0x8000.
		if(regime.access().load().equals(Data.valueOf(Type.CARD(2), 1)))
		{
			_pe.FAR_EL1.access().store(new_FAR.access().load());
		}
		else if(regime.access().load().equals(Data.valueOf(Type.CARD(2), 2)))
		{
			_pe.FAR_EL2.access().store(new_FAR.access().load());
		}
		else if(regime.access().load().equals(Data.valueOf(Type.CARD(2), 3)))
		{
			_pe.FAR_EL3.access().store(new_FAR.access().load());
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

/*
 * Derives an exception level and a validity flag from an SPSR word and packs them into the shared
 * result elFromSPSRValue. The action stores the candidate level from SPSR bits 3:2 into vars.el
 * and runs HighestELUsingAArch32 and HaveEL so their results sit in TempVars. It then walks an
 * ordered chain of rejection tests that sets vars.elvalid. An invalid result always carries level
 * 0, so a caller checking bit 2 still gets a defined level.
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

public final class ELFromSPSR extends IsaPrimitive
{
	private final static class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "ELFromSPSR", ELFromSPSR.class, null);
			// The single argument is a WORD-typed immediate. create casts the map entry named spsr
			// to Immediate, so the name here and in getArgument must match.
			addArgument("spsr", TypeDefs.WORD);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> __args__)
		{
			final Immediate spsr = (Immediate) getArgument("spsr", __args__);
			return new ELFromSPSR(spsr);
		}
	}
	public final static IsaPrimitiveInfoAnd INFO = new Info();
	public final Immediate spsr;

	public ELFromSPSR(Immediate spsr)
	{
		super();
		modifier = Primitive.Modifier.INTERNAL;
		this.spsr = spsr;
		addArgument("spsr", spsr);
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;

		// M[4] clear: the SPSR describes an AArch64 state
		if (spsr.access().bitField(4, 4).load().equals(Data.valueOf(Type.CARD(1), 0)))
		{
			// The level is written before HaveEL runs because HaveEL is given an Immediate built
			// from the location of vars.el, so it sees whatever vars.el holds at that point.
			vars.el.access().store(spsr.access().bitField(3, 2).load());
			new HighestELUsingAArch32().execute(pe, vars);
			new HaveEL(new Immediate(vars.el.access())).execute(pe, vars);
			// The first matching test clears elvalid, and only an SPSR that passes every test
			// yields 1. For example, spsr 0b0101 gives el 1 with bit 1 equal to 0, so if
			// HighestELUsingAArch32 reports 0 and HaveEL reports 1, the result is 0b101.
			if (vars.highestELUsingAArch32Value.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
				vars.elvalid.access().store(Data.valueOf(TypeDefs.BIT, 0));
			else if (vars.haveELValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
				vars.elvalid.access().store(Data.valueOf(TypeDefs.BIT, 0));
			else if (spsr.access().bitField(1, 1).load().equals(Data.valueOf(Type.CARD(1), 1)))
				vars.elvalid.access().store(Data.valueOf(TypeDefs.BIT, 0));
			else if (vars.el.access().load().equals(Data.valueOf(Type.CARD(2), 0))
					&& spsr.access().bitField(0, 0).load().equals(Data.valueOf(Type.CARD(1), 1)))
				vars.elvalid.access().store(Data.valueOf(TypeDefs.BIT, 0));
			else if (vars.el.access().load().equals(Data.valueOf(Type.CARD(2), 2))
					&& pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
					&& pe.SCR_EL3_NS.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
				vars.elvalid.access().store(Data.valueOf(TypeDefs.BIT, 0));
			else
				vars.elvalid.access().store(Data.valueOf(TypeDefs.BIT, 1));

		}
		else
		{
			// With bit 4 set the level bits are never read, and the flag is cleared directly.
			vars.elvalid.access().store(Data.valueOf(TypeDefs.BIT, 0));
		}

		// Forcing el to 0 discards a level already read from bits 3:2. For example, spsr 0b1010
		// has bit 1 set, so its level 2 becomes 0 and the packed result is 0b000.
		if (vars.elvalid.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
			vars.el.access().store(Data.valueOf(Type.CARD(2), 0));

		// Result: validity flag in bit 2, exception level in bits 1:0
		vars.elFromSPSRValue.access().bitField(2, 2).store(vars.elvalid.access().load());
		vars.elFromSPSRValue.access().bitField(1, 0).store(vars.el.access().load());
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

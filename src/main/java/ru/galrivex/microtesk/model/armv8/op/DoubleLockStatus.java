/*
 * Computes a one-bit double-lock status for the ARMv8 model and leaves it in the shared temporary
 * doubleLockStatusValue instead of returning it. The static INFO descriptor registers it as an
 * internal OP with no arguments, and its create method ignores the argument map. The action first
 * runs Halted, which fills haltedValue, and then combines that value with two PE register bits.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class DoubleLockStatus extends IsaPrimitive
{
	private final static class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "DoubleLockStatus", DoubleLockStatus.class, null);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> __args__)
		{
			return new DoubleLockStatus();
		}
	}
	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public DoubleLockStatus()
	{
		super();
		modifier = Primitive.Modifier.INTERNAL;
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;

		// Double-locked when OSDLR_EL1.DLK is set, no core power-down request is pending
		// and the PE is not halted.
		new Halted().execute(pe, vars);
		vars.doubleLockStatusValue.access().store((pe.OSDLR_EL1_DLK.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
				&& pe.DBGPRCR_EL1_CORENPDRQ.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
				&& vars.haltedValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) ? Data.valueOf(TypeDefs.BIT, 1)
				: Data.valueOf(TypeDefs.BIT, 0));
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

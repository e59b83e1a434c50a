/*
 * Writes a 64-bit value into the exception link register of the current exception level, which is
 * chosen by reading PSTATE_EL at run time, and then traces the write. The operation produces no
 * text or image and is built through Info from a single DWORD argument.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class set_ELR extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "set_ELR", set_ELR.class, null);
			addArgument("new_ELR", TypeDefs.DWORD);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final Immediate new_ELR = (Immediate)getArgument("new_ELR", args);
			return new set_ELR(new_ELR);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	public final Immediate new_ELR;

	public set_ELR(final Immediate new_ELR)
	{
		this.modifier = Primitive.Modifier.INTERNAL;
		this.new_ELR = new_ELR;
		addArgument("new_ELR", new_ELR);
	}

	public void action(final ProcessingElement pe, final TemporaryVariables v)
	{
		final PE _pe = (PE)pe;
		final TempVars vars = (TempVars)v;
		// The branches below cover only levels 1 to 3, so the assertion reports a call made at
		// level 0. Its message names this operation.
		Execution.assertion(!_pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0)), "set_ELR().assert EL!=0");
		// Each test reads PSTATE_EL again. Level 0 matches no branch and stores nothing. For EL =
		// 2 and new_ELR = 0x400, only ELR_EL2 changes.
		if(_pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1)))
		{
			_pe.ELR_EL1.access().store(new_ELR.access().load());
		}
		else if(_pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 2)))
		{
			_pe.ELR_EL2.access().store(new_ELR.access().load());
		}
		else if(_pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 3)))
		{
			_pe.ELR_EL3.access().store(new_ELR.access().load());
		}
		// The trace runs whichever branch was taken and prints the value in hex and the level in
		// decimal, for example "set ELR_ELx=0x400, PSTATE_EL=2".
		Execution.trace("set ELR_ELx=0x%x, PSTATE_EL=%d", new Object[]{new_ELR.access().load().bigIntegerValue(false), _pe.PSTATE_EL.access().load().bigIntegerValue()});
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

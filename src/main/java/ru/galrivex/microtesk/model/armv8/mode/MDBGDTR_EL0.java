/*
 * Stands for the PE's DBGDTR_EL0 location as an argument-free MODE primitive whose value type is
 * DWORD. init stores five constant fields into the TempVars shared with other primitives. syntax,
 * image and action each begin by calling it, so the fields they may print are this mode's own.
 * access does not touch the fields and returns the register location passed through annotate.
 */
package ru.galrivex.microtesk.model.armv8.mode;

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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class MDBGDTR_EL0 extends IsaPrimitive {
	public static final String NAME = "MDBGDTR_EL0";

	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(
				IsaPrimitiveKind.MODE,
				NAME,
				MDBGDTR_EL0.class,
				TypeDefs.DWORD
			);
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			return new MDBGDTR_EL0();
		}
	};
	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public MDBGDTR_EL0() {}

	@Override
	public void init(final TemporaryVariables tempVars) {
		PE pe = null;
		TempVars vars = (TempVars)tempVars;

		// Init arguments.
		vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0x00000000));
		vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0x00000003));
		vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0x00000000));
		// A crm of 4 is the only field that differs from DBGDTRRX_EL0 and DBGDTRTX_EL0, which
		// store 5 with the same low_op0, sys_op1, sys_crn and sys_op2.
		vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0x00000004));
		vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0x00000000));
	}

	public String syntax(final TemporaryVariables tempVars) {
		PE pe = null;
		TempVars vars = (TempVars)tempVars;
		init(vars);

		return String.format("DBGDTR_EL0");
	}


	@Override
	public String image(final TemporaryVariables tempVars) {
		PE pe = null;
		TempVars vars = (TempVars)tempVars;
		init(vars);

		// No delimiter is placed between fields, so the boundaries come only from the fixed widths
		// 1, 3, 4, 4, 3. A value text longer than its width would shift every later field.
		return String.format(
			  "%1s" + "%3s" + "%4s" + "%4s" + "%3s"
				, vars.low_op0.access().load().toString()
				, vars.sys_op1.access().load().toString()
				, vars.sys_crn.access().load().toString()
				, vars.sys_crm.access().load().toString()
				, vars.sys_op2.access().load().toString()
		);
	}

	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
		final PE pe = (PE)procElem;
		TempVars vars = (TempVars)tempVars;
		init(vars);
	}

	public void decode(final TemporaryVariables tempVars) {
		PE pe = null;
		TempVars vars = (TempVars) tempVars;
	}

	@Override
	public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		TempVars vars = (TempVars) tempVars;
		return annotate(pe.DBGDTR_EL0.access(), vars);
	}
}

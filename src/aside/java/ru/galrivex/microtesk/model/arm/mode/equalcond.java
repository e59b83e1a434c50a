/*
 * Defines the EQ condition as a parameterless addressing mode. It prints EQ and encodes as 0000,
 * and its action sets Shared.X to 1 exactly when CPSR bit 30, the Z flag of the ARM status
 * register, is 1, and to 0 otherwise. notEqual tests the same bit with the opposite result.
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class equalcond extends AddressingMode {
	public static final String NAME = "equalcond";

	public static final ParamDecl[] PARAMS = new ParamDecl[] {};

	public static final IFactory FACTORY = new IFactory() {
		@Override
		public IAddressingMode create(final Map<String, Data> args) {
			return new equalcond(args);
		}
	};

	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	public static final IInfo INFO = new Info(equalcond.class, NAME, FACTORY,
			DECLS);

	public equalcond(final Map<String, Data> args) {
	}

	@Override
	public String syntax() {
		return "EQ";
	}

	@Override
	public String image() {
		return "0000";
	}

	@Override
	public void action() {
		// bitField(30, 30) selects the single bit 30, so intValue is 0 or 1; for example, CPSR =
		// 0x40000000 gives 1 and X = 1.
		if (DataEngine.intValue(Shared.CPSR.access().bitField(30, 30).load()) == 1) {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
		} else {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
		}
	}

}

/*
 * Defines the LT condition as a parameterless addressing mode that prints LT and encodes as 1011.
 * On execution it sets Shared.X to 1 when CPSR bit 31 (N) differs from bit 28 (V), otherwise to 0;
 * it is the opposite test to greaterOrEqual.
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class lessThan extends AddressingMode {
	public static final String NAME = "lessThan";

	public static final ParamDecl[] PARAMS = new ParamDecl[] {};

	public static final IFactory FACTORY = new IFactory() {
		@Override
		public IAddressingMode create(final Map<String, Data> args) {
			return new lessThan(args);
		}
	};

	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	public static final IInfo INFO = new Info(lessThan.class, NAME, FACTORY,
			DECLS);

	public lessThan(final Map<String, Data> args) {

	}

	@Override
	public String syntax() {
		return "LT";
	}

	@Override
	public String image() {
		return "1011";
	}

	@Override
	public void action() {
		// NOT_EQ compares the two one-bit fields directly: N = 1, V = 0 gives true and X = 1,
		// while N = V = 1 gives X = 0.
		if (DataEngine.booleanValue(DataEngine.execute(
				EOperatorID.NOT_EQ,
				Shared.CPSR.access().bitField(31, 31).load(),
				Shared.CPSR.access().bitField(28, 28).load()))) {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
		} else {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
		}
	}
}

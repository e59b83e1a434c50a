/*
 * Defines the LE condition as a parameterless addressing mode that prints LE and encodes as 1101.
 * On execution it sets Shared.X to 1 when CPSR bit 30 (Z) is 1 or bit 31 (N) differs from bit 28
 * (V), otherwise to 0. This is the negation of the greaterThan test.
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

public final class lessThanOrEqual extends AddressingMode {
	public static final String NAME = "lessThanOrEqual";

	public static final ParamDecl[] PARAMS = new ParamDecl[] {};

	public static final IFactory FACTORY = new IFactory() {
		@Override
		public IAddressingMode create(final Map<String, Data> args) {
			return new lessThanOrEqual(args);
		}
	};

	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	public static final IInfo INFO = new Info(lessThanOrEqual.class, NAME,
			FACTORY, DECLS);

	/**
	 * The parameter is named dst here but, as in the other condition modes, it is ignored since
	 * PARAMS is empty.
	 */
	public lessThanOrEqual(final Map<String, Data> dst) {

	}

	@Override
	public String syntax() {
		return "LE";
	}

	@Override
	public String image() {
		return "1101";
	}

	@Override
	public void action() {
		// || short-circuits, so with Z = 1 X becomes 1 without comparing N and V. Z = 0, N = 1, V
		// = 0 also gives X = 1.
		if (DataEngine.intValue(Shared.CPSR.access().bitField(30, 30).load()) == 1
				|| DataEngine.booleanValue(DataEngine.execute(
						EOperatorID.NOT_EQ,
						Shared.CPSR.access().bitField(31, 31).load(),
						Shared.CPSR.access().bitField(28, 28).load()))) {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
		} else {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
		}
	}
}

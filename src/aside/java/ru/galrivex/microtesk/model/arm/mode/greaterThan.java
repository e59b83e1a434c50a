/*
 * Defines the GT condition as a parameterless addressing mode that prints GT and encodes as 1100.
 * Its action sets Shared.X to 1 only when CPSR bit 30 (Z) is 0 and bit 31 (N) equals bit 28 (V),
 * otherwise to 0. It is the greaterOrEqual test with the added requirement that Z is clear.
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

public final class greaterThan extends AddressingMode {
	public static final String NAME = "greaterThan";

	public static final ParamDecl[] PARAMS = new ParamDecl[] {};

	public static final IFactory FACTORY = new IFactory() {
		@Override
		public IAddressingMode create(final Map<String, Data> args) {
			return new greaterThan(args);
		}
	};

	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	public static final IInfo INFO = new Info(greaterThan.class, NAME, FACTORY,
			DECLS);

	public greaterThan(final Map<String, Data> args) {

	}

	@Override
	public String syntax() {
		return "GT";
	}

	@Override
	public String image() {
		return "1100";
	}

	@Override
	public void action() {
		// && short-circuits, so when Z is 1 the N/V comparison is not evaluated. Z = 0, N = 0, V =
		// 0 gives X = 1, but Z = 1 with the same N and V gives X = 0.
		if (DataEngine.intValue(Shared.CPSR.access().bitField(30, 30).load()) == 0
				&& DataEngine.booleanValue(DataEngine.execute(
						EOperatorID.EQ,
						Shared.CPSR.access().bitField(31, 31).load(),
						Shared.CPSR.access().bitField(28, 28).load()))) {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
		} else {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
		}
	}
}

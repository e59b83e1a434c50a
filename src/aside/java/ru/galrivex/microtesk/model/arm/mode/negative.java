/*
 * Defines the MI condition as a parameterless addressing mode that prints MI and encodes as 0100.
 * On execution it sets Shared.X to 1 when CPSR bit 31 (N) is 1 and to 0 otherwise; positiveOrZero
 * tests the same bit with the opposite result.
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

public final class negative extends AddressingMode {
	public static final String NAME = "negative";

	public static final ParamDecl[] PARAMS = new ParamDecl[] {};

	public static final IFactory FACTORY = new IFactory() {
		@Override
		public IAddressingMode create(final Map<String, Data> args) {
			return new negative(args);
		}
	};

	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	public static final IInfo INFO = new Info(negative.class, NAME, FACTORY,
			DECLS);

	public negative(final Map<String, Data> args) {

	}

	@Override
	public String syntax() {
		return "MI";
	}

	@Override
	public String image() {
		return "0100";
	}

	@Override
	public void action() {
		// Only the single bit 31 is read, so any CPSR value with the top bit set, such as
		// 0x80000000, gives X = 1 whatever the other flags hold.
		if (DataEngine.intValue(Shared.CPSR.access().bitField(31, 31).load()) == 1) {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
		} else {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
		}
	}
}

/*
 * Defines the PL condition as a parameterless addressing mode that prints PL and encodes as 0101.
 * On execution it sets Shared.X to 1 when CPSR bit 31 (N) is 0 and to 0 when it is 1, the opposite
 * of negative.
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

public final class positiveOrZero extends AddressingMode {
	public static final String NAME = "positiveOrZero";

	public static final ParamDecl[] PARAMS = new ParamDecl[] {};

	public static final IFactory FACTORY = new IFactory() {
		@Override
		public IAddressingMode create(final Map<String, Data> args) {
			return new positiveOrZero(args);
		}
	};

	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	public static final IInfo INFO = new Info(positiveOrZero.class, NAME,
			FACTORY, DECLS);

	public positiveOrZero(final Map<String, Data> args) {

	}

	@Override
	public String syntax() {
		return "PL";
	}

	@Override
	public String image() {
		return "0101";
	}

	@Override
	public void action() {
		// Only bit 31 is tested, so CPSR = 0x7FFFFFFF still gives X = 1 and CPSR = 0x80000000
		// gives X = 0.
		if (DataEngine.intValue(Shared.CPSR.access().bitField(31, 31).load()) == 0) {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
		} else {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
		}
	}

}

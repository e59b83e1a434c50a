/*
 * Defines the VC condition as a parameterless addressing mode that prints VC and encodes as 0111.
 * On execution it sets Shared.X to 1 when CPSR bit 28 (V) is 0 and to 0 when it is 1.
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

public final class noOverflow extends AddressingMode {
	public static final String NAME = "noOverflow";

	public static final ParamDecl[] PARAMS = new ParamDecl[] {};

	public static final IFactory FACTORY = new IFactory() {
		@Override
		public IAddressingMode create(final Map<String, Data> args) {
			return new noOverflow(args);
		}
	};

	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	public static final IInfo INFO = new Info(noOverflow.class, NAME, FACTORY,
			DECLS);

	public noOverflow(final Map<String, Data> args) {

	}

	@Override
	public String syntax() {
		return "VC";
	}

	@Override
	public String image() {
		return "0111";
	}

	@Override
	public void action() {
		// bitField(28, 28) isolates bit 28, so only V matters. CPSR = 0x10000000 gives X = 0,
		// while 0xE0000000, with bits 31 to 29 set but V clear, gives X = 1.
		if (DataEngine.intValue(Shared.CPSR.access().bitField(28, 28).load()) == 0) {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
		} else {
			Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
		}
	}
}

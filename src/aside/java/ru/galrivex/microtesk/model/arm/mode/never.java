/*
 * Defines the NV condition as a parameterless addressing mode that prints NV and encodes as 1111.
 * On execution it always stores the 1-bit integer 0 into Shared.X without reading CPSR, the
 * constant opposite of blank.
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

public final class never extends AddressingMode {
	public static final String NAME = "never";

	public static final ParamDecl[] PARAMS = new ParamDecl[] {};

	public static final IFactory FACTORY = new IFactory() {
		@Override
		public IAddressingMode create(final Map<String, Data> args) {
			return new never(args);
		}
	};

	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	public static final IInfo INFO = new Info(never.class, NAME, FACTORY,
			DECLS);

	public never(final Map<String, Data> args) {

	}

	@Override
	public String syntax() {
		return "NV";
	}

	@Override
	public String image() {
		return "1111";
	}

	@Override
	public void action() {
		// No flag is consulted, so the stored value is 0 for every processor state.
		Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
	}
}

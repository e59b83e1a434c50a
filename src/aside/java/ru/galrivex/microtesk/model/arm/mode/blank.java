/*
 * Defines a parameterless addressing mode that prints no assembly text and encodes as the bit
 * string 1110. When executed, it always stores the 1-bit integer 1 into Shared.X without reading
 * any state; never is its counterpart that always stores 0.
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

public final class blank extends AddressingMode {
	public static final String NAME = "blank";

	public static final ParamDecl[] PARAMS = new ParamDecl[] {};

	public static final IFactory FACTORY = new IFactory() {
		@Override
		public IAddressingMode create(final Map<String, Data> args) {
			return new blank(args);
		}
	};

	public static final Map<String, Type> DECLS = createDeclarations(PARAMS);

	public static final IInfo INFO = new Info(blank.class, NAME, FACTORY, DECLS);

	/**
	 * args is ignored because PARAMS is empty, so there is no argument to read.
	 */
	public blank(final Map<String, Data> args) {

	}

	@Override
	public String syntax() {
		return "";
	}

	@Override
	public String image() {
		return "1110";
	}

	@Override
	public void action() {
		Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
	}
}

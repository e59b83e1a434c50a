package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

@SuppressWarnings("all")
public class Op16 extends IsaPrimitive {
	public static final String NAME = "Op16";

	private Op16() {
	}

	static {
		new Op16();
	}

	/**
	 * Top-level OR op of the 16-bit instructions: only the compressed group rvc stands here.
	 */
	public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "Op16",
			new IsaPrimitiveInfo[] {
				rvc.INFO
			});
}

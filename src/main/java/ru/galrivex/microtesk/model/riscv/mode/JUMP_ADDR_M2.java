/*
 * Defines a jump-target mode as an alternative of JUMP_LABEL_M2 and JUMP_IMM, so an operand typed
 * by INFO can be filled by either of the two.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

@SuppressWarnings("all")
public class JUMP_ADDR_M2 extends IsaPrimitive {
	public static final String NAME = "JUMP_ADDR_M2";

	private JUMP_ADDR_M2() {
	}

	static {
		new JUMP_ADDR_M2();
	}

	/**
	 * Kind MODE, so the alternative stands wherever an addressing mode is expected.
	 */
	public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, "JUMP_ADDR_M2",
			new IsaPrimitiveInfo[] {
				JUMP_LABEL_M2.INFO,
				JUMP_IMM.INFO
			});
}

/*
 * Declares the top-level operation as an OP-kind alternative over eleven instruction groups, from
 * rv32i through rv64d. INFO lets an operation from any one of those groups satisfy a slot typed as
 * Op.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

@SuppressWarnings("all")
public class Op extends IsaPrimitive {
	public static final String NAME = "Op";

	private Op() {
	}

	static {
		new Op();
	}

	public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "Op",
			new IsaPrimitiveInfo[] {
				rv32i.INFO,
				rv32i_sys.INFO,
				rv32m.INFO,
				rv32a.INFO,
				rv32f.INFO,
				rv32d.INFO,
				rv64i.INFO,
				rv64m.INFO,
				rv64a.INFO,
				rv64f.INFO,
				rv64d.INFO
			});
}

/*
 * Raises an address-error exception when an access address is not naturally aligned for its size.
 * `op_type` gives the access size in bytes: 8, 4 or 2. Any other `op_type` value, including 1,
 * never faults. There is no syntax or encoding here. Only `action` does work, reading both
 * immediates and, on misalignment, writing `tmp_bit` in the shared temporaries.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class check_aligned extends IsaPrimitive {

	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP , "check_aligned", check_aligned.class, null);
			addArgument("op_type", Type.CARD(4));
			addArgument("address", TypeDefs.XWORD);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final Immediate op_type = (Immediate) getArgument("op_type", args);
			final Immediate address = (Immediate) getArgument("address", args);

			return new check_aligned(op_type, address);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();
	
	/**
	 * `op_type` is a 4-bit size in bytes, and `address` is an `XWORD`-wide effective address.
	 */
	public final Immediate op_type;
	public final Immediate address;
	
	public check_aligned(final Immediate op_type, final Immediate address) {
		this.op_type = op_type;
		this.address = address;

		addArgument("op_type", op_type);
		addArgument("address", address);
	}

	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars tmp = (TempVars) tempVars;

		// Size 8 requires address bits 2..0 to be zero, size 4 requires bits 1..0, and size 2
		// requires bit 0. For example, `op_type` 4 with address 0x1006 has low bits 10 and faults,
		// while 0x1008 passes.
		if((op_type.access().load().equals(Data.valueOf(Type.CARD(4),8)) && 
				!address.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3),0))) ||
				(op_type.access().load().equals(Data.valueOf(Type.CARD(4),4)) && 
				!address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2),0))) ||
					(op_type.access().load().equals(Data.valueOf(Type.CARD(4),2)) && 
					!address.access().bitField(0, 0).load().equals(Data.valueOf(Type.CARD(1),0)))) {
			Execution.trace("For best performance, the effective address for all loads and stores should be");
			Execution.trace("naturally aligned for each data type");
			Execution.exception("Address Error: rv32a");
			// Stores 1 in `tmp_bit` after the exception call. Whether this store is reached
			// depends on whether `Execution.exception` returns.
			tmp.tmp_bit.access().store(Data.valueOf(TypeDefs.BIT,1));
		}
	}

	/**
	 * No per-instance setup.
	 */
	public void init(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;
	}
	
	public void decode(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;
	}
}

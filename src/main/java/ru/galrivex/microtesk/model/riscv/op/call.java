/*
 * Models the `call` pseudo-instruction. It expands into an `auipc` that writes register index 6,
 * followed by a `jalr` that jumps through register 6 and links into register index 1. `init`
 * forwards to the `delta` operand, and `syntax`, `image` and `action` each call `init` first.
 * `image` concatenates the two encodings. `action` executes each part wrapped in `instruction`,
 * with `auipc` first because `jalr` reads the register that `auipc` writes.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class call extends IsaPrimitive {

	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP , "call", call.class, null);
			addArgument("delta", DELTA.INFO);
		}
		
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final IsaPrimitive delta = getArgument("delta", args);
		
			return new call(delta);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();
	
	/**
	 * Kept as a generic primitive of the `DELTA` mode. It is read through `text`, `init` and
	 * `access`.
	 */
	public final IsaPrimitive delta;
	
	public call(final IsaPrimitive delta) {
		this.delta = delta;

		addArgument("delta", delta);
	}

	public void init(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;

		delta.init(tmp);
	}

	public String syntax(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;

		// `init` forwards to `delta.init` before the operand text is produced.
		init(tmp);

		return String.format("call %s", delta.text(tmp));
	}

	public String image(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;
	
		init(tmp);

		// The `auipc` immediate is delta bits 31..12 plus bit 11. This compensates for the low 12
		// bits being taken as signed by RISC-V `jalr`. For delta 0x1800: the upper part is 1+1=2
		// and the low part is 0x800, which is -2048, so 2*4096-2048 = 0x1800. The encoding reads
		// `tmp.tmp_delta`, not `delta` directly.
		return String.format("%s%s", new auipc(new X(new Immediate(Data.valueOf(Type.CARD(5),6))), 
											   new Immediate(tmp.tmp_delta.access().bitField(31, 12).load().
											   add(Data.zeroExtend(Type.CARD(20),tmp.tmp_delta.access().bitField(11, 11).load())))).image(tmp),
									 new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5),1))),
											  new X(new Immediate(Data.valueOf(Type.CARD(5),6))),
											  new Immediate(tmp.tmp_delta.access().bitField(11, 0))).image(tmp));
	}

	/**
	 * The same split as in `image` is computed, but from `delta.access(pe, tmp)`. The two parts
	 * run in order as separate instructions.
	 */
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars tmp = (TempVars) tempVars;
	
		init(tmp);

		(new instruction(new auipc(new X(new Immediate(Data.valueOf(Type.CARD(5),6))), 
											   			 new Immediate(delta.access(pe, tmp).bitField(31, 12).load().
											   			 add(Data.zeroExtend(Type.CARD(20),delta.access(pe, tmp).bitField(11, 11).load()))))
			)).execute(pe, tmp);

		(new instruction(new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5),1))),
											  new X(new Immediate(Data.valueOf(Type.CARD(5),6))),
											  new Immediate(delta.access(pe, tmp).bitField(11, 0))))
			).execute(pe, tmp);
	}

	/**
	 * Empty apart from the casts.
	 */
	public void decode(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;

	}
}

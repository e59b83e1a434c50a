/*
 * Models the compressed store-word-relative-to-stack-pointer instruction. It checks that the byte
 * offset is a multiple of four, prints the assembly form, builds the 16-bit encoding, and runs the
 * store by delegating to the full `sw` operation with register index 2 as the base. `Info` builds
 * a bare `c_swsp` from named arguments, and its `Info_instruction16` shortcut builds the same
 * object wrapped in `instruction16`. `syntax`, `image` and `action` all call `init` first, so the
 * alignment assertion runs before any output or execution.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_swsp extends IsaPrimitive {
	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP , "c_swsp", c_swsp.class, null);
			addArgument("rs2", X.INFO);
			addArgument("offset", Type.CARD(8));
			
			// Registered under "#root", so a builder can get the operation already wrapped in
			// `instruction16` from the same arguments.
			addShortcut(new Info_instruction16(), "#root");
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final X rs2 = (X) getArgument("rs2", args);
			final Immediate offset = (Immediate) getArgument("offset", args);

			return new c_swsp(rs2, offset);
		}
	}

	private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
		Info_instruction16() {
			super(IsaPrimitiveKind.OP , "c_swsp", instruction16.class, null);
			addArgument("rs2", X.INFO);
			addArgument("offset", Type.CARD(8));
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final X rs2 = (X) getArgument("rs2", args);
			final Immediate offset = (Immediate) getArgument("offset", args);

			return new instruction16(new c_swsp(rs2, offset));
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();
	
	public final X rs2;
	public final Immediate offset;

	public c_swsp(final X rs2, final Immediate offset) {
		this.rs2 = rs2;
		this.offset = offset;

		addArgument("rs2", rs2);
		addArgument("offset", offset);
	}

	public void init(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;

		// The two low offset bits must be zero. For example, offset 12 (0b1100) passes and offset
		// 6 (0b0110) fails.
		Execution.assertion(offset.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2),0)),"C.SWSP: offset<1..0> != 0");
	}
	
	public String syntax(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;

		init(tmp);

		// The base register is always an `X` built over index 2, and the offset is printed in
		// decimal. Offset 12 with any `rs2` prints as "c.swsp <rs2>, 12(<x2 text>)".
		return String.format("c.swsp %s, %d(%s)",rs2.text(tmp),
		offset.access().load().bigIntegerValue(), 
		new X(new Immediate(Data.valueOf(Type.CARD(5),2))).text(tmp));
	}

	public String image(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;
	
		init(tmp);

		// The layout is "110", then offset bits 5..2, then offset bits 7..6, then the `rs2` image,
		// then "10". For offset 0x44 (0b01000100), the two offset fields are 0001 and 01.
		return String.format("110%4s%2s%5s10",
		 offset.access().bitField(5, 2).load().toString(),
		 offset.access().bitField(7, 6).load().toString(),
		 rs2.image(tmp));
	}

	/**
	 * The 12-bit `sw` immediate is offset bits 7..2, zero-extended and shifted left by two. For
	 * offset 12, bits 7..2 are 3, and 3<<2 gives back 12. Only bits 7..2 reach the store; bits
	 * 1..0 are asserted zero by `init`.
	 */
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars tmp = (TempVars) tempVars;
		
		init(tmp);

		(new sw(rs2, 
		 new X(new Immediate(Data.valueOf(Type.CARD(5),2))),
		 new Immediate(
		  Data.zeroExtend(Type.CARD(12),offset.access().bitField(7, 2).load()).
		  shiftLeft(Data.valueOf(Type.CARD(12),2))))).execute(pe, tmp);
	}

	/**
	 * Only casts the temporaries. No fields are extracted here.
	 */
	public void decode(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;
	}

}

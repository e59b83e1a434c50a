/*
 * Models the compressed `xor` on the compact register set: rd becomes rd xor rs2. Each `CX`
 * operand's index is turned into a full `X` register index by adding 8, and the work is done by
 * executing the full `xor` operation. `Info` builds a bare `c_xor`, and its `Info_instruction16`
 * shortcut builds one wrapped in `instruction16`. `init` and `decode` do nothing beyond casting,
 * so `syntax`, `image` and `action` depend only on the two operands.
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
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_xor extends IsaPrimitive {
	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP , "c_xor", c_xor.class, null);
			addArgument("rd", CX.INFO);
			addArgument("rs2", CX.INFO);
			
			// The "#root" shortcut yields the operation already wrapped in `instruction16`, using
			// the same `rd` and `rs2` argument descriptions.
			addShortcut(new Info_instruction16(), "#root");
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final CX rd = (CX) getArgument("rd", args);
			final CX rs2 = (CX) getArgument("rs2", args);

			return new c_xor(rd, rs2);
		}
	}

	private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
		Info_instruction16() {
			super(IsaPrimitiveKind.OP , "c_xor", instruction16.class, null);
			addArgument("rd", CX.INFO);
			addArgument("rs2", CX.INFO);
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final CX rd = (CX) getArgument("rd", args);
			final CX rs2 = (CX) getArgument("rs2", args);

			return new instruction16(new c_xor(rd, rs2));
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();
	
	/**
	 * Both operands are compact registers whose index field `i` is read directly by `action`. `rd`
	 * is both the destination and the first source.
	 */
	public final CX rd;
	public final CX rs2;

	public c_xor(final CX rd, final CX rs2) {
		this.rd = rd;
		this.rs2 = rs2;

		addArgument("rd", rd);
		addArgument("rs2", rs2);
	}
	
	public String syntax(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;

		return String.format("c.xor %s, %s",rd.text(tmp),rs2.text(tmp));
	}

	public String image(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;

		// The layout is "100011", then the 3-character `rd` image, then "01", then the `rs2`
		// image, then "01". With 3-character images this totals 16 characters.
		return String.format("100011%3s01%3s01",rd.image(tmp),rs2.image(tmp));
	}

	/**
	 * Each register index is the `CX` index zero-extended to 5 bits plus 8. For example, index 3
	 * maps to 11. `rd` is converted twice, once for the destination and once for the first source,
	 * so the `xor` reads and writes the same full register.
	 */
	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
		final PE pe = (PE) procElem;
		final TempVars tmp = (TempVars) tempVars;

		(new xor(new X(new Immediate(Data.zeroExtend(Type.CARD(5),rd.i.access().load()).add(Data.valueOf(Type.CARD(5),8)))),
		 		 new X(new Immediate(Data.zeroExtend(Type.CARD(5),rd.i.access().load()).add(Data.valueOf(Type.CARD(5),8)))),
				 new X(new Immediate(Data.zeroExtend(Type.CARD(5),rs2.i.access().load()).add(Data.valueOf(Type.CARD(5),8)))))).execute(pe, tmp);
	}

	public void init(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;
	}


	/**
	 * Empty apart from the casts. Operands are not extracted here.
	 */
	public void decode(final TemporaryVariables tempVars) {
		final PE pe = null;
		final TempVars tmp = (TempVars) tempVars;
	}
}

/*
 * Models a one-operand branch-if-greater-or-equal form built entirely on bge. Both image and
 * action create a temporary bge with rs first, an X made from immediate 0 of type CARD(5) second,
 * and this offset as bge's immediate. image returns that bge's image and action executes it. Info
 * and Info_instruction build the bare and instruction-wrapped forms as the two-operand classes do,
 * so offset carries bge's width, halfword scaling and XINT comparison.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class bgez extends IsaPrimitive {
	
	private final static class Info extends IsaPrimitiveInfoAnd {		
		Info() {
			super(IsaPrimitiveKind.OP, "bgez", bgez.class, null);

			addArgument("rs", X.INFO);
			addArgument("offset", Type.CARD(12));

			addShortcut(new Info_instruction(), new String[]{"#root"});
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> imArgs) {
			final X rs = (X) getArgument("rs", imArgs);
			final Immediate offset = (Immediate) getArgument("offset", imArgs);

			return new bgez(rs, offset);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "bgez", instruction.class, null);

			addArgument("rs", X.INFO);
			addArgument("offset", Type.CARD(12));
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> imArgs) {
			final X rs = (X) getArgument("rs", imArgs);
			final Immediate offset = (Immediate) getArgument("offset", imArgs);

			return new instruction(new bgez(rs, offset));
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new bgez.Info();

	public final X rs;
	public final Immediate offset;

	public bgez(final X rs, final Immediate offset) {
		assert X.INFO.isSupported(rs);
		// Offset must be CARD(12), matching bge's assertion, since it is passed to bge as is.
		assert Type.CARD(12).equals(offset.getType());

		this.rs = rs;
		this.offset = offset;

		addArgument("rs", rs);
		addArgument("offset", offset);
	}

	@Override
	public String syntax(final TemporaryVariables temps) {
		final TempVars vars = (TempVars) temps;

		// Only rs and the decimal offset appear; the second operand used in image and action is
		// not printed.
		return String.format("bgez %s, <label>%d", this.rs.syntax(vars),
				this.offset.access().load().bigIntegerValue());
	}

	@Override
	public String image(final TemporaryVariables temps) {
		final TempVars vars = (TempVars) temps;

		// The string is exactly bge's image, with funct3 101 and the rs2 field coming from the X
		// built on immediate 0.
		return String.format("%s",
				new bge(rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset).image(vars));
	}

	public void action(final ProcessingElement newPE, final TemporaryVariables temps) {
		final PE pe = (PE) newPE;
		final TempVars vars = (TempVars) temps;

		// A fresh bge is built per call and run through execute with the same pe and vars, so the
		// decision and PC change are bge's.
		new bge(rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset).execute(pe, vars);
	}
}

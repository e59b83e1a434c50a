/*
 * Models a 16-bit AND of two general registers, with the result written back into the first.
 * action passes both register values to test_proc_word, then copies the low 16 bits of the shared
 * tmpw_res field into op1 and adds 2 to instr_size. Info and its "#root" shortcut Info_x86 build
 * the operation from "op1" and "op2" arguments, the latter wrapping it in an x86 instance.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;

public final class AND_R16R16 extends Operation {
	private static final class Info extends Operation.InfoAndRule {
		Info() {
			super(AND_R16R16.class, "AND_R16R16",
					new ArgumentDecls().add("op1", GPR16.INFO).add("op2", GPR16.INFO),
					new Operation.Shortcuts().addShortcut(new Info_x86(), "#root"));
		}

		@Override
		public Operation create(final Map<String, Primitive> args) {
			final GPR16 op1 = getArgument("op1", args);
			final GPR16 op2 = getArgument("op2", args);
			return new AND_R16R16(op1, op2);
		}
	}

	private static final class Info_x86 extends Operation.InfoAndRule {
		Info_x86() {
			super(x86.class, "AND_R16R16",
					new ArgumentDecls().add("op1", GPR16.INFO).add("op2", GPR16.INFO));
		}

		@Override
		public Operation create(final Map<String, Primitive> args) {
			final GPR16 op1 = getArgument("op1", args);
			final GPR16 op2 = getArgument("op2", args);
			return new x86(new AND_R16R16(op1, op2));
		}
	}

	public static final Operation.IInfo INFO = new Info();

	public final GPR16 op1;
	public final GPR16 op2;

	public AND_R16R16(final GPR16 op1, final GPR16 op2) {
		assert GPR16.INFO.isSupported(op1);
		assert GPR16.INFO.isSupported(op2);

		this.op1 = op1;
		this.op2 = op2;
	}

	@Override
	public String syntax(final PEState _x) {
		final PE x = (PE)_x;
		return String.format("AND %s, %s", op1.syntax(_x), op2.syntax(_x));
	}

	@Override
	public String image(final PEState _x) {
		final PE x = (PE)_x;
		// The image is a fixed bit prefix followed by op1's image and then op2's image, in the
		// same order as the syntax.
		return String.format("0010001111%s%s", op1.image(_x), op2.image(_x));
	}

	public void action(final PEState _x) {
		final PE x = (PE)_x;
		// This call must come before the store below, since op1 is then loaded from tmpw_res,
		// where the result of this call is expected.
		new test_proc_word(
				new Immediate(op1.access(x).load().add(Data.valueOf(TypeDefs.WORD, 0))),
				new Immediate(op2.access(x).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(x);
		// bitField(0, 15) selects bits 0 through 15 inclusive, which is the 16 bits that fit a
		// GPR16 register.
		op1.access(x).store(x.tmpw_res.access().bitField(0, 15).load());
		x.instr_size.access().store(x.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
	}
}

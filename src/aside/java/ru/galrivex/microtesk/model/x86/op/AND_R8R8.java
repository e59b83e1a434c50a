/*
 * Models an 8-bit AND of two byte registers, storing the result in the first. Info and its "#root"
 * shortcut Info_x86 build the operation from "op1" and "op2" arguments; the shortcut wraps it in
 * an x86 instance. action passes both register values to test_proc_byte and writes bits 0 to 7 of
 * tmpb_res into op1. It then adds 2 to instr_size, one less than the immediate and memory forms.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class AND_R8R8 extends Operation {
	private static final class Info extends Operation.InfoAndRule {
		Info() {
			super(AND_R8R8.class, "AND_R8R8",
					new ArgumentDecls().add("op1", R8.INFO).add("op2", R8.INFO),
					new Operation.Shortcuts().addShortcut(new Info_x86(), "#root"));
		}

		@Override
		public Operation create(final Map<String, Primitive> args) {
			final R8 op1 = getArgument("op1", args);
			final R8 op2 = getArgument("op2", args);
			return new AND_R8R8(op1, op2);
		}
	}

	private static final class Info_x86 extends Operation.InfoAndRule {
		Info_x86() {
			super(x86.class, "AND_R8R8",
					new ArgumentDecls().add("op1", R8.INFO).add("op2", R8.INFO));
		}

		@Override
		public Operation create(final Map<String, Primitive> args) {
			final R8 op1 = getArgument("op1", args);
			final R8 op2 = getArgument("op2", args);
			return new x86(new AND_R8R8(op1, op2));
		}
	}

	public static final Operation.IInfo INFO = new Info();

	public final R8 op1;
	public final R8 op2;

	public AND_R8R8(final R8 op1, final R8 op2) {
		assert R8.INFO.isSupported(op1);
		assert R8.INFO.isSupported(op2);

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
		// The image is a fixed bit prefix followed by op1's register image and then op2's, the
		// same order as the assembly text.
		return String.format("0010001011%s%s", op1.image(_x), op2.image(_x));
	}

	public void action(final PEState _x) {
		final PE x = (PE)_x;
		// Both values are summed with a zero of Type.CARD(8), which leaves each loaded number
		// unchanged. When op1 and op2 name the same register, both arguments carry the same value.
		new test_proc_byte(
				new Immediate(op1.access(x).load().add(Data.valueOf(Type.CARD(8), 0))),
				new Immediate(op2.access(x).load().add(Data.valueOf(Type.CARD(8), 0)))).execute(x);
		// This read depends on test_proc_byte having just run; only the low eight bits of tmpb_res
		// go into op1.
		op1.access(x).store(x.tmpb_res.access().bitField(0, 7).load());
		x.instr_size.access().store(x.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
	}
}

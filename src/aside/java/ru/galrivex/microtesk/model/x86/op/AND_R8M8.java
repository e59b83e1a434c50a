/*
 * Models an 8-bit AND of a byte register with a memory byte addressed by a segment register and an
 * offset, writing the result to the register. action shifts the segment value into x.base. It
 * reads the byte at base plus offset and passes it to test_proc_byte together with the register
 * value. Then it copies the low byte of tmpb_res into op1, runs op2 and adds 3 to instr_size. Info
 * and the "#root" shortcut Info_x86 build it from "seg_ovrd", "op1" and "op2".
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class AND_R8M8 extends Operation {
	private static final class Info extends Operation.InfoAndRule {
		Info() {
			super(AND_R8M8.class, "AND_R8M8",
					new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", R8.INFO).add("op2", MOFFS.INFO),
					new Operation.Shortcuts().addShortcut(new Info_x86(), "#root"));
		}

		@Override
		public Operation create(final Map<String, Primitive> args) {
			final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
			final R8 op1 = getArgument("op1", args);
			final AddressingMode op2 = getArgument("op2", args);
			return new AND_R8M8(seg_ovrd, op1, op2);
		}
	}

	private static final class Info_x86 extends Operation.InfoAndRule {
		Info_x86() {
			super(x86.class, "AND_R8M8",
					new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", R8.INFO).add("op2", MOFFS.INFO));
		}

		@Override
		public Operation create(final Map<String, Primitive> args) {
			final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
			final R8 op1 = getArgument("op1", args);
			final AddressingMode op2 = getArgument("op2", args);
			return new x86(new AND_R8M8(seg_ovrd, op1, op2));
		}
	}

	public static final Operation.IInfo INFO = new Info();

	public final RSEG16 seg_ovrd;
	public final R8 op1;
	public final AddressingMode op2;

	public AND_R8M8(final RSEG16 seg_ovrd, final R8 op1, final AddressingMode op2) {
		assert RSEG16.INFO.isSupported(seg_ovrd);
		assert R8.INFO.isSupported(op1);
		assert MOFFS.INFO.isSupported(op2);

		this.seg_ovrd = seg_ovrd;
		this.op1 = op1;
		this.op2 = op2;
	}

	@Override
	public String syntax(final PEState _x) {
		final PE x = (PE)_x;
		// Assembly text puts the register first and the memory operand second, written as
		// segment:offset.
		return String.format("AND %s, %s:%s", op1.syntax(_x), seg_ovrd.syntax(_x), op2.syntax(_x));
	}

	@Override
	public String image(final PEState _x) {
		final PE x = (PE)_x;
		// The loaded mod value precedes op1's register image, and the loaded rm value precedes
		// op2's image, after the segment image and the fixed literals.
		return String.format("001%s11000100010%s%s%s%s", seg_ovrd.image(_x), x.mod.access().load().toString(), op1
				.image(_x), x.rm.access().load().toString(), op2.image(_x));
	}

	public void action(final PEState _x) {
		final PE x = (PE)_x;
		// With segment 0x2000, the zero-extended value shifted left by 4 gives base 0x20000, so
		// offset 0x0100 reads the byte at 0x20100.
		x.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(x).load()).shiftLeft(
				Data.valueOf(TypeDefs.ADDR, 4)));
		// The memory byte is passed first and the register second, the reverse of the order in
		// which syntax prints them.
		new test_proc_byte(
				new Immediate(x.M.access(x.base.access().load().add(op2.access(x).load()))),
				new Immediate(op1.access(x).load().add(Data.valueOf(Type.CARD(8), 0)))).execute(x);
		// Only the register receives the result; the memory byte at base plus offset is read but
		// never stored to here.
		op1.access(x).store(x.tmpb_res.access().bitField(0, 7).load());
		// op2 runs last, after its offset has been used for the read above.
		op2.execute(x);
		x.instr_size.access().store(x.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
	}
}

/*
 * Models a 16-bit compare of a memory word, addressed by a segment register and an offset, with a
 * 16-bit immediate. The nested Info factory builds the operation from an argument map. It also
 * registers Info_x86 as a "#root" shortcut that builds the same operation wrapped in a new x86
 * instance. syntax and image render assembly text and a bit string. action stores a segment base
 * in the shared PE state, passes both operands to sub_proc_word, then runs op1 and adds to
 * instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class CMP_M16IMM16 extends Operation {
	private static final class Info extends Operation.InfoAndRule {
		Info() {
			super(CMP_M16IMM16.class, "CMP_M16IMM16",
					new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", MOFFS.INFO).add("op2", IMM16.INFO),
					new Operation.Shortcuts().addShortcut(new Info_x86(), "#root"));
		}

		/**
		 * The keys "seg_ovrd", "op1" and "op2" must match the names declared in the constructor
		 * above, since getArgument looks each one up in args by that name.
		 */
		@Override
		public Operation create(final Map<String, Primitive> args) {
			final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
			final AddressingMode op1 = getArgument("op1", args);
			final IMM16 op2 = getArgument("op2", args);
			return new CMP_M16IMM16(seg_ovrd, op1, op2);
		}
	}

	private static final class Info_x86 extends Operation.InfoAndRule {
		Info_x86() {
			super(x86.class, "CMP_M16IMM16",
					new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", MOFFS.INFO).add("op2", IMM16.INFO));
		}

		@Override
		public Operation create(final Map<String, Primitive> args) {
			final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
			final AddressingMode op1 = getArgument("op1", args);
			final IMM16 op2 = getArgument("op2", args);
			return new x86(new CMP_M16IMM16(seg_ovrd, op1, op2));
		}
	}

	public static final Operation.IInfo INFO = new Info();

	public final RSEG16 seg_ovrd;
	public final AddressingMode op1;
	public final IMM16 op2;

	/**
	 * These asserts run only when Java assertions are enabled; without them an operand of an
	 * unsupported kind is stored without any check.
	 */
	public CMP_M16IMM16(final RSEG16 seg_ovrd, final AddressingMode op1, final IMM16 op2) {
		assert RSEG16.INFO.isSupported(seg_ovrd);
		assert MOFFS.INFO.isSupported(op1);
		assert IMM16.INFO.isSupported(op2);

		this.seg_ovrd = seg_ovrd;
		this.op1 = op1;
		this.op2 = op2;
	}

	@Override
	public String syntax(final PEState _x) {
		final PE x = (PE)_x;
		return String.format("CMP %s:%s, %s", seg_ovrd.syntax(_x), op1.syntax(_x), op2.syntax(_x));
	}

	/**
	 * The bit string interleaves fixed literals with, in order, the segment image, the loaded mod
	 * value, the loaded rm value, op1's image and op2's image. mod and rm are read from the state,
	 * so the output depends on what the state holds when image is called.
	 */
	@Override
	public String image(final PEState _x) {
		final PE x = (PE)_x;
		return String.format("001%s11010000001%s111%s%s%s", seg_ovrd.image(_x),
				x.mod.access().load().toString(), x.rm.access().load().toString(), op1.image(_x), op2.image(_x));
	}

	public void action(final PEState _x) {
		final PE x = (PE)_x;
		// The base is the zero-extended segment value shifted left by 4, so segment 0x1234 gives
		// base 0x12340. It is stored in x.base because the two memory accesses below reload it
		// from there.
		x.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(x).load()).shiftLeft(
				Data.valueOf(TypeDefs.ADDR, 4)));
		// The word operand joins two byte locations at base plus offset and one past it; offset
		// 0x0010 on base 0x12340 gives addresses 0x12350 and 0x12351.
		new sub_proc_word(
				new Immediate(Location.concat(
						x.M.access(x.base.access().load().add(op1.access(x).load())),
						x.M.access(x.base.access().load().add(op1.access(x).load()).add(
								Data.valueOf(TypeDefs.ADDR, 1))))),
				new Immediate(op2.access(x).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(x);
		// op1's own action runs only after its offset has already been read for the memory operand
		// above.
		op1.execute(x);
		x.instr_size.access().store(x.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 5)));
	}
}

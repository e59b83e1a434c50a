/*
 * Models an 8-bit OR whose destination is one memory byte at a segment base plus a MOFFS offset
 * and whose source is an IMM8 value. Info and Info_x86 build it from seg_ovrd, op1 and op2, the
 * latter wrapping it in x86 for the "#root" shortcut. action computes the base into pe.base,
 * passes the memory byte and the immediate to or_proc_byte, writes the low 8 bits of tmpb_res back
 * to the same byte, runs op1 and advances instr_size.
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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class OR_M8IMM8 extends Operation
{
	private static final class Info extends Operation.InfoAndRule
	{
		Info()
		{
			super(
				OR_M8IMM8.class,
				"OR_M8IMM8",
				(new ArgumentDecls())
					.add("seg_ovrd", RSEG16.INFO)
					.add("op1", MOFFS.INFO)
					.add("op2", IMM8.INFO),
				(new Shortcuts())
					.addShortcut(new Info_x86(), new String[]{"#root"})
			);
		}

		@Override
		public Operation create(Map<String, Primitive> args)
		{
			final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
			final AddressingMode op1 = getArgument("op1", args);
			final IMM8 op2 = getArgument("op2", args);
			return new OR_M8IMM8(seg_ovrd, op1, op2);
		}
	}

	private static final class Info_x86 extends Operation.InfoAndRule
	{
		Info_x86()
		{
			super(
				x86.class,
				"OR_M8IMM8",
				(new ArgumentDecls())
					.add("seg_ovrd", RSEG16.INFO)
					.add("op1", MOFFS.INFO)
					.add("op2", IMM8.INFO)
			);
		}

		@Override
		public Operation create(Map<String, Primitive> args)
		{
			final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
			final AddressingMode op1 = getArgument("op1", args);
			final IMM8 op2 = getArgument("op2", args);
			return new x86(new OR_M8IMM8(seg_ovrd, op1, op2));
		}
	}

	public static final IInfo INFO = new Info();
	
	public final RSEG16 seg_ovrd;
	public final AddressingMode op1;
	public final IMM8 op2;

	public OR_M8IMM8(
		final RSEG16 seg_ovrd,
		final AddressingMode op1,
		final IMM8 op2
		)
	{
		assert RSEG16.INFO.isSupported(seg_ovrd);
		assert MOFFS.INFO.isSupported(op1);
		assert IMM8.INFO.isSupported(op2);

		this.seg_ovrd = seg_ovrd;
		this.op1 = op1;
		this.op2 = op2;
	}

	@Override
	public String syntax(final PEState peState)
	{
		final PE pe = (PE)peState;
		return (String.format(
			"OR %s:%s, %s",
			this.seg_ovrd.syntax(peState),
			this.op1.syntax(peState),
			this.op2.syntax(peState)
			));
	}

	@Override
	public String image(final PEState peState)
	{
		final PE pe = (PE)peState;
		// Here fixed bits sit between mod and rm, and the memory operand image precedes the
		// immediate image; mod and rm are read from PE state at call time.
		return (String.format(
			"001%s11010000000%s001%s%s%s",
			this.seg_ovrd.image(peState),
			pe.mod.access().load().toString(),
			pe.rm.access().load().toString(),
			this.op1.image(peState),
			this.op2.image(peState)
			));
	}

	public void action(final PEState peState)
	{
		final PE pe = (PE)peState;
		// Base is the segment value zero-extended to ADDR and shifted left by 4, e.g. 0x1234 gives
		// 0x12340.
		pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR,this.seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR,4)));
		// Only the single byte at base+op1 is read, e.g. 0x12350 for offset 0x0010; it is the
		// first argument to or_proc_byte.
		new or_proc_byte(new Immediate(pe.M.access(pe.base.access().load().add(this.op1.access(pe).load()))),new Immediate(this.op2.access(pe).load().add(Data.valueOf(TypeDefs.BYTE,0)))).execute(pe);
		// Uses tmpb_res, the byte result, and must follow the or_proc_byte call; the address is
		// recomputed, so pe.base must still hold the value set above.
		pe.M.access(pe.base.access().load().add(this.op1.access(pe).load())).store(pe.tmpb_res.access().bitField(0,7).load());
		// op1 is executed only after the store has used its offset.
		this.op1.execute(pe);
		// Adds 4 to instr_size, one more than the register-source memory forms.
		pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE,4)));
	}
}

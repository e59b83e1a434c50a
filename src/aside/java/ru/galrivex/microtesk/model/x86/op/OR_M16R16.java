/*
 * Models a 16-bit OR whose destination is a word in memory at a segment base plus a MOFFS offset
 * and whose source is a GPR16 register. Construction follows the same pattern as the other OR
 * forms: direct through Info or wrapped in x86 through the "#root" shortcut. action computes the
 * base, reads the two bytes, ORs them with the register via or_proc_word, then writes tmpw_res
 * back as two bytes, low byte at the lower address. Afterwards it runs op1 and advances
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
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class OR_M16R16 extends Operation
{
	private static final class Info extends Operation.InfoAndRule
	{
		Info()
		{
			super(
				OR_M16R16.class,
				"OR_M16R16",
				(new ArgumentDecls())
					.add("seg_ovrd", RSEG16.INFO)
					.add("op1", MOFFS.INFO)
					.add("op2", GPR16.INFO),
				(new Shortcuts())
					.addShortcut(new Info_x86(), new String[]{"#root"})
			);
		}

		@Override
		public Operation create(Map<String, Primitive> args)
		{
			final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
			final AddressingMode op1 = getArgument("op1", args);
			final GPR16 op2 = getArgument("op2", args);
			return new OR_M16R16(seg_ovrd, op1, op2);
		}
	}

	private static final class Info_x86 extends Operation.InfoAndRule
	{
		Info_x86()
		{
			super(
				x86.class,
				"OR_M16R16",
				(new ArgumentDecls())
					.add("seg_ovrd", RSEG16.INFO)
					.add("op1", MOFFS.INFO)
					.add("op2", GPR16.INFO)
			);
		}

		@Override
		public Operation create(Map<String, Primitive> args)
		{
			final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
			final AddressingMode op1 = getArgument("op1", args);
			final GPR16 op2 = getArgument("op2", args);
			return new x86(new OR_M16R16(seg_ovrd, op1, op2));
		}
	}

	public static final IInfo INFO = new Info();
	
	public final RSEG16 seg_ovrd;
	public final AddressingMode op1;
	public final GPR16 op2;

	public OR_M16R16(
		final RSEG16 seg_ovrd,
		final AddressingMode op1,
		final GPR16 op2
		)
	{
		assert RSEG16.INFO.isSupported(seg_ovrd);
		assert MOFFS.INFO.isSupported(op1);
		assert GPR16.INFO.isSupported(op2);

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
		// Field order differs from syntax: the register op2 comes before rm and the memory operand
		// op1 is last.
		return (String.format(
			"001%s11000001001%s%s%s%s",
			this.seg_ovrd.image(peState),
			pe.mod.access().load().toString(),
			this.op2.image(peState),
			pe.rm.access().load().toString(),
			this.op1.image(peState)
			));
	}

	public void action(final PEState peState)
	{
		final PE pe = (PE)peState;
		// Same base computation as the register-destination form, e.g. segment 0x1234 gives base
		// 0x12340.
		pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR,this.seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR,4)));
		// Every memory access recomputes base+op1, so pe.base and op1 must not change between this
		// read and the two stores below.
		new or_proc_word(new Immediate(Location.concat(pe.M.access(pe.base.access().load().add(this.op1.access(pe).load())),pe.M.access(pe.base.access().load().add(this.op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR,1))))),new Immediate(this.op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD,0)))).execute(pe);
		// Bits 0..7 of tmpw_res go to base+op1, e.g. 0x12350 for offset 0x0010.
		pe.M.access(pe.base.access().load().add(this.op1.access(pe).load())).store(pe.tmpw_res.access().bitField(0,7).load());
		// Bits 8..15 go to the next address, e.g. 0x12351, so the result is stored low byte first.
		pe.M.access(pe.base.access().load().add(this.op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR,1))).store(pe.tmpw_res.access().bitField(8,15).load());
		// op1 is executed only after both stores have used its offset.
		this.op1.execute(pe);
		// Adds 3 to instr_size.
		pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE,3)));
	}
}

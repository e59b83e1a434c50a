/*
 * Models a 16-bit OR of a GPR16 register with a word in memory, addressed by a segment value from
 * seg_ovrd plus a MOFFS offset. The two Info factories build it from seg_ovrd, op1 and op2, either
 * directly or wrapped in x86 through the "#root" shortcut. image reads the current mod and rm
 * fields from PE state as well as the operands. action computes the segment base into pe.base,
 * reads two bytes there, ORs them with the register via or_proc_word, stores the result in op1,
 * runs op2 and advances instr_size.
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

public final class OR_R16M16 extends Operation
{
	private static final class Info extends Operation.InfoAndRule
	{
		Info()
		{
			super(
				OR_R16M16.class,
				"OR_R16M16",
				(new ArgumentDecls())
					.add("seg_ovrd", RSEG16.INFO)
					.add("op1", GPR16.INFO)
					.add("op2", MOFFS.INFO),
				(new Shortcuts())
					.addShortcut(new Info_x86(), new String[]{"#root"})
			);
		}

		@Override
		public Operation create(Map<String, Primitive> args)
		{
			final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
			final GPR16 op1 = getArgument("op1", args);
			// op2 is typed as the general AddressingMode; only the constructor assertion narrows
			// it to MOFFS.
			final AddressingMode op2 = getArgument("op2", args);
			return new OR_R16M16(seg_ovrd, op1, op2);
		}
	}

	private static final class Info_x86 extends Operation.InfoAndRule
	{
		Info_x86()
		{
			super(
				x86.class,
				"OR_R16M16",
				(new ArgumentDecls())
					.add("seg_ovrd", RSEG16.INFO)
					.add("op1", GPR16.INFO)
					.add("op2", MOFFS.INFO)
			);
		}

		@Override
		public Operation create(Map<String, Primitive> args)
		{
			final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
			final GPR16 op1 = getArgument("op1", args);
			final AddressingMode op2 = getArgument("op2", args);
			return new x86(new OR_R16M16(seg_ovrd, op1, op2));
		}
	}

	public static final IInfo INFO = new Info();
	
	public final RSEG16 seg_ovrd;
	public final GPR16 op1;
	public final AddressingMode op2;

	public OR_R16M16(
		final RSEG16 seg_ovrd,
		final GPR16 op1,
		final AddressingMode op2
		)
	{
		assert RSEG16.INFO.isSupported(seg_ovrd);
		assert GPR16.INFO.isSupported(op1);
		assert MOFFS.INFO.isSupported(op2);

		this.seg_ovrd = seg_ovrd;
		this.op1 = op1;
		this.op2 = op2;
	}

	@Override
	public String syntax(final PEState peState)
	{
		final PE pe = (PE)peState;
		return (String.format(
			"OR %s, %s:%s",
			this.op1.syntax(peState),
			this.seg_ovrd.syntax(peState),
			this.op2.syntax(peState)
			));
	}

	@Override
	public String image(final PEState peState)
	{
		final PE pe = (PE)peState;
		// mod and rm come from PE state at call time rather than from the operands, so the image
		// depends on what those fields hold then; fields run seg_ovrd, mod, op1, rm, op2.
		return (String.format(
			"001%s11000001011%s%s%s%s",
			this.seg_ovrd.image(peState),
			pe.mod.access().load().toString(),
			this.op1.image(peState),
			pe.rm.access().load().toString(),
			this.op2.image(peState)
			));
	}

	public void action(final PEState peState)
	{
		final PE pe = (PE)peState;
		// Segment base: the segment value is zero-extended to ADDR width and shifted left by 4,
		// e.g. 0x1234 becomes 0x12340. It is kept in pe.base because the next line reads it back
		// twice.
		pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR,this.seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR,4)));
		// The memory word joins the bytes at base+offset and base+offset+1, e.g. 0x12350 and
		// 0x12351 for offset 0x0010. It is the first argument to or_proc_word and the register the
		// second.
		new or_proc_word(new Immediate(Location.concat(pe.M.access(pe.base.access().load().add(this.op2.access(pe).load())),pe.M.access(pe.base.access().load().add(this.op2.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR,1))))),new Immediate(this.op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD,0)))).execute(pe);
		// Writes the result word to the destination register.
		this.op1.access(pe).store(pe.tmpw_res.access().bitField(0,15).load());
		// op2 is executed only after its offset has been used for the memory read.
		this.op2.execute(pe);
		// Adds 3 to instr_size.
		pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE,3)));
	}
}

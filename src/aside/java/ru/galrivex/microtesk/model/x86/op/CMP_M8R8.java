/*
 * Models a byte compare of memory, addressed through a segment register plus an offset mode,
 * against an 8-bit register. Info builds the operation from named arguments and registers Info_x86
 * under "#root", which yields the same operation wrapped in an x86 object. syntax and image render
 * assembler text and a bit string from the operands and PE state. action forms the address, passes
 * both byte values to sub_proc_byte, runs op1, then advances instr_size.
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

public final class CMP_M8R8 extends Operation 
{
	/**
	 * Declares seg_ovrd, op1 and op2 in that order; create fetches each by that exact name, so
	 * renaming a declaration means changing the matching lookup.
	 */
	private static final class Info extends Operation.InfoAndRule
	{
		Info()
		{
			super(CMP_M8R8.class, "CMP_M8R8", 
				new ArgumentDecls()
					.add("seg_ovrd", RSEG16.INFO)
					.add("op1", MOFFS.INFO)
					.add("op2", R8.INFO), 
				new Operation.Shortcuts()
					.addShortcut(new Info_x86(), new String[] {"#root"}));
		}

		@Override
		public Operation
		create(Map<String, Primitive> args) 
		{
			final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
			final AddressingMode op1 = (AddressingMode)getArgument("op1", args);
			final R8 op2 = (R8)getArgument("op2", args);
			return new CMP_M8R8(seg_ovrd, op1, op2);
		}
	}

	private static final class Info_x86 extends Operation.InfoAndRule
	{
		Info_x86()
		{
			super(x86.class, "CMP_M8R8", 
				new ArgumentDecls()
					.add("seg_ovrd", RSEG16.INFO)
					.add("op1", MOFFS.INFO)
					.add("op2", R8.INFO));
		}

		@Override
		public Operation
		create(Map<String, Primitive> args) 
		{
			final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
			final AddressingMode op1 = (AddressingMode)getArgument("op1", args);
			final R8 op2 = (R8)getArgument("op2", args);
			return new x86(new CMP_M8R8(seg_ovrd, op1, op2));
		}
	}

	public static final Operation.IInfo INFO = new Info();

	public final RSEG16 seg_ovrd;
	public final AddressingMode op1;
	public final R8 op2;

	/**
	 * Each operand is checked against its mode's INFO, so op1 must be a MOFFS even though the
	 * field is typed as the wider AddressingMode.
	 */
	public CMP_M8R8(RSEG16 seg_ovrd, AddressingMode op1, R8 op2)
	{
		assert RSEG16.INFO.isSupported(seg_ovrd);
		assert MOFFS.INFO.isSupported(op1);
		assert R8.INFO.isSupported(op2);

		this.seg_ovrd = seg_ovrd;
		this.op1 = op1;
		this.op2 = op2;
	}

	@Override
	public String 
	syntax(PEState peState) 
	{
		final PE pe = (PE)peState;

		return String.format("CMP %s:%s, %s", 
			seg_ovrd.syntax(peState),
			op1.syntax(peState),
			op2.syntax(peState));
	}

	@Override
	public String 
	image(PEState peState) 
	{
		final PE pe = (PE)peState;

			// Fixed bits are interleaved with the segment image, the mod and rm values currently
			// held in PE, the register image and the offset image, in that order.
			return String.format("001%s11000111000%s%s%s%s",
			seg_ovrd.image(peState),
			pe.mod.access().load().toString(),
			op2.image(peState),
			pe.rm.access().load().toString(),
			op1.image(peState));
	}

	public void 
	action(PEState peState) 
	{
		final PE pe = (PE)peState;

		// The segment value is zero-extended to ADDR width and shifted left by 4, so segment
		// 0x1000 gives base 0x10000; base must be stored here because the next line reads it back.
		pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
		// The byte of M at base plus the op1 offset and the op2 value are wrapped as Immediates
		// for sub_proc_byte, and op1 itself is executed only after that call.
		new sub_proc_byte(new Immediate(pe.M.access(pe.base.access().load().add(op1.access(pe).load()))), new Immediate(op2.access(pe).load().add(Data.valueOf(Type.CARD(8), 0)))).execute(pe);
		op1.execute(pe);
		// Adds 3 to whatever instr_size already holds rather than setting it.
		pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
	}
}

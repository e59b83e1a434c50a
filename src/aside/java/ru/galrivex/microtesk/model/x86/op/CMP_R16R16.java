/*
 * Models a 16-bit compare of one general register against another. Info builds the operation from
 * the named arguments op1 and op2 and registers Info_x86 under "#root", which yields the same
 * operation wrapped in x86. syntax prints both registers in assembler form, and image joins a
 * fixed bit prefix with the two register images. action passes both register values to
 * sub_proc_word and then adds 2 to instr_size.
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

public final class CMP_R16R16 extends Operation 
{
	private static final class Info extends Operation.InfoAndRule
	{
		Info()
		{
			super(CMP_R16R16.class, "CMP_R16R16", 
				new ArgumentDecls()
					.add("op1", GPR16.INFO)
					.add("op2", GPR16.INFO), 
				new Operation.Shortcuts()
					.addShortcut(new Info_x86(), new String[] {"#root"}));
		}

		/**
		 * Both arguments use the same GPR16 mode, so op1 and op2 may name the same register.
		 */
		@Override
		public Operation
		create(Map<String, Primitive> args) 
		{
			final GPR16 op1 = (GPR16)getArgument("op1", args);
			final GPR16 op2 = (GPR16)getArgument("op2", args);
			return new CMP_R16R16(op1, op2);
		}
	}

	private static final class Info_x86 extends Operation.InfoAndRule
	{
		Info_x86()
		{
			super(x86.class, "CMP_R16R16", 
				new ArgumentDecls()
					.add("op1", GPR16.INFO)
					.add("op2", GPR16.INFO));
		}

		@Override
		public Operation
		create(Map<String, Primitive> args) 
		{
			final GPR16 op1 = (GPR16)getArgument("op1", args);
			final GPR16 op2 = (GPR16)getArgument("op2", args);
			return new x86(new CMP_R16R16(op1, op2));
		}
	}

	public static final Operation.IInfo INFO = new Info();

	public final GPR16 op1;
	public final GPR16 op2;

	public CMP_R16R16(GPR16 op1, GPR16 op2)
	{
		assert GPR16.INFO.isSupported(op1);
		assert GPR16.INFO.isSupported(op2);

		this.op1 = op1;
		this.op2 = op2;
	}

	@Override
	public String 
	syntax(PEState peState) 
	{
		final PE pe = (PE)peState;

		return String.format("CMP %s, %s", 
			op1.syntax(peState),
			op2.syntax(peState));
	}

	@Override
	public String 
	image(PEState peState) 
	{
		final PE pe = (PE)peState;

			// op1's image precedes op2's, so swapping the operands changes the encoding as well as
			// the printed text.
			return String.format("0011101111%s%s",
			op1.image(peState),
			op2.image(peState));
	}

	public void 
	action(PEState peState) 
	{
		final PE pe = (PE)peState;

		// Both registers are loaded and added to a WORD zero before being wrapped as Immediates,
		// so sub_proc_word sees their values at this point, with op1 first.
		new sub_proc_word(new Immediate(op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe);
		// Adds 2 to the running instr_size, not to zero.
		pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
	}
}

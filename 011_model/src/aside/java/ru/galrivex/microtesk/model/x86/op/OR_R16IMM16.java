/*
 * Models a 16-bit OR of a GPR16 register with an IMM16 value, which can be printed, encoded as a
 * bit string and run against PE state. Info registers the argument names op1 and op2 plus a
 * "#root" shortcut whose factory returns the same operation wrapped in x86. action passes both
 * operand values to or_proc_word, copies the low 16 bits of tmpw_res back into op1 and advances
 * instr_size.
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
import ru.galrivex.microtesk.model.x86.mode.IMM16;

public final class OR_R16IMM16 extends Operation
{
	/**
	 * INFO factory: the names given to ArgumentDecls here must match the keys that create looks up
	 * in the argument map.
	 */
	private static final class Info extends Operation.InfoAndRule
	{
		Info()
		{
			super(
				OR_R16IMM16.class,
				"OR_R16IMM16",
				(new ArgumentDecls())
					.add("op1", GPR16.INFO)
					.add("op2", IMM16.INFO),
				(new Shortcuts())
					.addShortcut(new Info_x86(), new String[]{"#root"})
			);
		}

		@Override
		public Operation create(Map<String, Primitive> args)
		{
			final GPR16 op1 = getArgument("op1", args);
			final IMM16 op2 = getArgument("op2", args);
			return new OR_R16IMM16(op1, op2);
		}
	}

	/**
	 * Same argument list as Info, but registered against x86.class, and create returns the new
	 * operation wrapped in an x86 instance.
	 */
	private static final class Info_x86 extends Operation.InfoAndRule
	{
		Info_x86()
		{
			super(
				x86.class,
				"OR_R16IMM16",
				(new ArgumentDecls())
					.add("op1", GPR16.INFO)
					.add("op2", IMM16.INFO)
			);
		}

		@Override
		public Operation create(Map<String, Primitive> args)
		{
			final GPR16 op1 = getArgument("op1", args);
			final IMM16 op2 = getArgument("op2", args);
			return new x86(new OR_R16IMM16(op1, op2));
		}
	}

	public static final IInfo INFO = new Info();
	
	public final GPR16 op1;
	public final IMM16 op2;

	public OR_R16IMM16(
		final GPR16 op1,
		final IMM16 op2
		)
	{
		// Checked only when the JVM runs with assertions enabled; otherwise an unsupported operand
		// is stored as given.
		assert GPR16.INFO.isSupported(op1);
		assert IMM16.INFO.isSupported(op2);

		this.op1 = op1;
		this.op2 = op2;
	}

	@Override
	public String syntax(final PEState peState)
	{
		final PE pe = (PE)peState;
		return (String.format(
			"OR %s, %s",
			this.op1.syntax(peState),
			this.op2.syntax(peState)
			));
	}

	@Override
	public String image(final PEState peState)
	{
		final PE pe = (PE)peState;
		// Fixed prefix bits, then the register image, then the immediate image.
		return (String.format(
			"1000000111001%s%s",
			this.op1.image(peState),
			this.op2.image(peState)
			));
	}

	public void action(final PEState peState)
	{
		final PE pe = (PE)peState;
		// Both operands are loaded before anything is written, so op1 still holds its old value
		// when it is passed in.
		new or_proc_word(new Immediate(this.op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD,0))),new Immediate(this.op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD,0)))).execute(pe);
		// tmpw_res is read after or_proc_word has executed, so this store must stay after the line
		// above.
		this.op1.access(pe).store(pe.tmpw_res.access().bitField(0,15).load());
		// Adds 4 to instr_size, e.g. 10 becomes 14.
		pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE,4)));
	}
}

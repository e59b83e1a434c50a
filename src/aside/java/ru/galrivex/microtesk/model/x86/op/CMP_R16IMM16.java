/*
 * Models a 16-bit compare of a general register against a 16-bit immediate. Info builds the
 * operation from the named arguments op1 and op2 and registers Info_x86 under "#root" to produce
 * the same operation wrapped in x86. syntax prints the assembler form and image a fixed bit prefix
 * followed by the register and immediate images. action hands both operand values to sub_proc_word
 * and then adds 4 to instr_size.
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

public final class CMP_R16IMM16 extends Operation 
{
	/**
	 * create casts each looked-up argument to GPR16 or IMM16, so a map entry of another mode fails
	 * with a cast error before the constructor's assertions run.
	 */
	private static final class Info extends Operation.InfoAndRule
	{
		Info()
		{
			super(CMP_R16IMM16.class, "CMP_R16IMM16", 
				new ArgumentDecls()
					.add("op1", GPR16.INFO)
					.add("op2", IMM16.INFO), 
				new Operation.Shortcuts()
					.addShortcut(new Info_x86(), new String[] {"#root"}));
		}

		@Override
		public Operation
		create(Map<String, Primitive> args) 
		{
			final GPR16 op1 = (GPR16)getArgument("op1", args);
			final IMM16 op2 = (IMM16)getArgument("op2", args);
			return new CMP_R16IMM16(op1, op2);
		}
	}

	private static final class Info_x86 extends Operation.InfoAndRule
	{
		Info_x86()
		{
			super(x86.class, "CMP_R16IMM16", 
				new ArgumentDecls()
					.add("op1", GPR16.INFO)
					.add("op2", IMM16.INFO));
		}

		@Override
		public Operation
		create(Map<String, Primitive> args) 
		{
			final GPR16 op1 = (GPR16)getArgument("op1", args);
			final IMM16 op2 = (IMM16)getArgument("op2", args);
			return new x86(new CMP_R16IMM16(op1, op2));
		}
	}

	public static final Operation.IInfo INFO = new Info();

	public final GPR16 op1;
	public final IMM16 op2;

	public CMP_R16IMM16(GPR16 op1, IMM16 op2)
	{
		assert GPR16.INFO.isSupported(op1);
		assert IMM16.INFO.isSupported(op2);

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

			// The register image comes before the immediate image, matching the op1, op2 order
			// used in syntax.
			return String.format("1000000111111%s%s",
			op1.image(peState),
			op2.image(peState));
	}

	public void 
	action(PEState peState) 
	{
		final PE pe = (PE)peState;

		// Each operand is loaded, added to a WORD zero and wrapped in an Immediate, so
		// sub_proc_word receives values read at this moment rather than the modes themselves.
		new sub_proc_word(new Immediate(op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe);
		// instr_size accumulates: 4 is added to the value left by earlier operations, which is
		// never reset here.
		pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 4)));
	}
}

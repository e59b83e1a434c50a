/*
 * Models a byte compare of an 8-bit register against an 8-bit immediate. Info builds the operation
 * from the named arguments op1 and op2 and registers Info_x86 under "#root" to return it wrapped
 * in x86. syntax prints the assembler form, and image appends the register and immediate images to
 * a fixed bit prefix. action passes both byte values to sub_proc_byte and then adds 3 to
 * instr_size.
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
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class CMP_R8IMM8 extends Operation 
{
	private static final class Info extends Operation.InfoAndRule
	{
		Info()
		{
			super(CMP_R8IMM8.class, "CMP_R8IMM8", 
				new ArgumentDecls()
					.add("op1", R8.INFO)
					.add("op2", IMM8.INFO), 
				new Operation.Shortcuts()
					.addShortcut(new Info_x86(), new String[] {"#root"}));
		}

		@Override
		public Operation
		create(Map<String, Primitive> args) 
		{
			final R8 op1 = (R8)getArgument("op1", args);
			final IMM8 op2 = (IMM8)getArgument("op2", args);
			return new CMP_R8IMM8(op1, op2);
		}
	}

	private static final class Info_x86 extends Operation.InfoAndRule
	{
		Info_x86()
		{
			super(x86.class, "CMP_R8IMM8", 
				new ArgumentDecls()
					.add("op1", R8.INFO)
					.add("op2", IMM8.INFO));
		}

		@Override
		public Operation
		create(Map<String, Primitive> args) 
		{
			final R8 op1 = (R8)getArgument("op1", args);
			final IMM8 op2 = (IMM8)getArgument("op2", args);
			return new x86(new CMP_R8IMM8(op1, op2));
		}
	}

	public static final Operation.IInfo INFO = new Info();

	public final R8 op1;
	public final IMM8 op2;

	/**
	 * Assertions require op1 and op2 to be accepted by R8.INFO and IMM8.INFO; they only run when
	 * Java assertions are enabled.
	 */
	public CMP_R8IMM8(R8 op1, IMM8 op2)
	{
		assert R8.INFO.isSupported(op1);
		assert IMM8.INFO.isSupported(op2);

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

			// The register image comes before the immediate image, following the declared argument
			// order.
			return String.format("1000000011111%s%s",
			op1.image(peState),
			op2.image(peState));
	}

	public void 
	action(PEState peState) 
	{
		final PE pe = (PE)peState;

		// The register value gets a CARD(8) zero added and the immediate a BYTE zero, each is
		// wrapped as an Immediate, and sub_proc_byte receives them with the register first.
		new sub_proc_byte(new Immediate(op1.access(pe).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe).load().add(Data.valueOf(TypeDefs.BYTE, 0)))).execute(pe);
		// Adds 3 to the value instr_size already holds.
		pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
	}
}

/*
 * Models a 16-bit test of a register operand (op1) against a 16-bit immediate (op2): it updates
 * flags and stores no result back. Info and its "#root" shortcut Info_instruction build the
 * operation bare or inside an instruction. syntax and image render the "test" text and a bit
 * string. action passes both loaded values to test_proc_word, which puts the AND into tmpw_res and
 * sets CF, OF, SF and ZF, and then records an image size of 4.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM16;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class test_r16i16 extends IsaPrimitive
{
	/**
	 * create casts the "op1" entry to R16 and the "op2" entry to IMM16; an entry of another class
	 * fails with ClassCastException.
	 */
	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "test_r16i16", test_r16i16.class, null);
			addArgument("op1", R16.INFO);
			addArgument("op2", IMM16.INFO);
			addShortcut(new Info_instruction(), new String [] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R16 op1 = (R16) getArgument("op1", args);
			final IMM16 op2 = (IMM16) getArgument("op2", args);
			return new test_r16i16(op1, op2);
		}
	}

	/**
	 * Shortcut form for "#root" whose create returns the operation wrapped in an instruction.
	 */
	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "test_r16i16", instruction.class, null);
			addArgument("op1", R16.INFO);
			addArgument("op2", IMM16.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R16 op1 = (R16) getArgument("op1", args);
			final IMM16 op2 = (IMM16) getArgument("op2", args);
			return new instruction(new test_r16i16(op1, op2));
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final R16 op1;
	public final IMM16 op2;

	public test_r16i16(final R16 op1, final IMM16 op2)
	{
		this.modifier = Primitive.Modifier.NORMAL;

		this.op1 = op1;
		this.op2 = op2;

		addArgument("op1", this.op1);
		addArgument("op2", this.op2);
	}

	@Override
	public void init(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
	}

	@Override
	public String syntax(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		return String.format("test %s, %s", this.op1.text(vars__), this.op2.text(vars__));
	}

	@Override
	public String image(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		// Fixed prefix first, then the register image, then the immediate image.
		return String.format("1111011111000%s%s", this.op1.image(vars__), this.op2.image(vars__));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		// Each operand gets a WORD zero added, which leaves its value unchanged, and is wrapped as
		// an Immediate, the argument type test_proc_word's create expects for both operands.
		new test_proc_word(new Immediate(this.op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))),
				new Immediate(this.op2.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0)))
			).execute(pe__, vars__);
		// Set to 4. Apart from this, only tmpw_res and the four flags written by test_proc_word
		// change, and op1 keeps its value.
		vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));
	}

	@Override
	public void decode(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
	}
}

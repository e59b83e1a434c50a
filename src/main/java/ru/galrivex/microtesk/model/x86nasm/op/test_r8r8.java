/*
 * Models an 8-bit test between two register operands, setting flags without writing either
 * register. Info and its "#root" shortcut Info_instruction build the operation bare or inside an
 * instruction. syntax and image render the "test" text and a bit string. action hands both loaded
 * values to test_proc_byte and then records an image size of 2. It follows test_r16i16 step for
 * step, but with 8-bit register operands and the byte helper.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class test_r8r8 extends IsaPrimitive
{
	/**
	 * Both arguments use R8.INFO, so create casts each entry to R8; an entry of another class
	 * fails with ClassCastException.
	 */
	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "test_r8r8", test_r8r8.class, null);
			addArgument("op1", R8.INFO);
			addArgument("op2", R8.INFO);
			addShortcut(new Info_instruction(), new String [] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R8 op1 = (R8) getArgument("op1", args);
			final R8 op2 = (R8) getArgument("op2", args);
			return new test_r8r8(op1, op2);
		}
	}

	/**
	 * Same operands as Info; create returns the operation wrapped in an instruction for the
	 * "#root" context.
	 */
	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "test_r8r8", instruction.class, null);
			addArgument("op1", R8.INFO);
			addArgument("op2", R8.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R8 op1 = (R8) getArgument("op1", args);
			final R8 op2 = (R8) getArgument("op2", args);
			return new instruction(new test_r8r8(op1, op2));
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final R8 op1;
	public final R8 op2;

	public test_r8r8(final R8 op1, final R8 op2)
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

		// Fixed prefix, then op1's image, then op2's; the prefix differs from the one used by the
		// 16-bit immediate form.
		return String.format("1000010011%s%s", this.op1.image(vars__), this.op2.image(vars__));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		// A CARD(8) zero is added to each loaded value, leaving it unchanged, and both become
		// Immediate arguments of test_proc_byte, whose execute does the test itself.
		new test_proc_byte(new Immediate(this.op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))),
				new Immediate(this.op2.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0)))
			).execute(pe__, vars__);
		// Unlike sub_r8r8, no store back to op1 or op2 follows the helper; only the image size, 2,
		// is set here.
		vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
	}

	@Override
	public void decode(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
	}
}

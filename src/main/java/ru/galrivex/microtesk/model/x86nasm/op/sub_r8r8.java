/*
 * Models an 8-bit subtract where both operands, op1 and op2, are register operands of the same
 * kind. The flow matches the immediate form. Info and its "#root" shortcut Info_instruction build
 * the operation bare or wrapped in an instruction. syntax and image render text and a bit string.
 * action feeds both loaded values to sub_proc_byte, stores the low byte of tmpb_res into op1 and
 * records an image size of 2.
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

public final class sub_r8r8 extends IsaPrimitive
{
	/**
	 * Both arguments use R8.INFO, so create casts each entry to R8; an entry of another class
	 * fails with ClassCastException.
	 */
	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "sub_r8r8", sub_r8r8.class, null);
			addArgument("op1", R8.INFO);
			addArgument("op2", R8.INFO);
			addShortcut(new Info_instruction(), new String [] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R8 op1 = (R8) getArgument("op1", args);
			final R8 op2 = (R8) getArgument("op2", args);
			return new sub_r8r8(op1, op2);
		}
	}

	/**
	 * Shortcut form whose create returns the operation inside an instruction rather than on its
	 * own.
	 */
	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "sub_r8r8", instruction.class, null);
			addArgument("op1", R8.INFO);
			addArgument("op2", R8.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R8 op1 = (R8) getArgument("op1", args);
			final R8 op2 = (R8) getArgument("op2", args);
			return new instruction(new sub_r8r8(op1, op2));
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final R8 op1;
	public final R8 op2;

	public sub_r8r8(final R8 op1, final R8 op2)
	{
		this.modifier = Primitive.Modifier.NORMAL;

		this.op1 = op1;
		this.op2 = op2;

		// Registration names mirror Info, which looks the operands up as "op1" and "op2" when
		// building this object.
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

		return String.format("sub %s, %s", this.op1.text(vars__), this.op2.text(vars__));
	}

	@Override
	public String image(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		// A shorter fixed prefix than the immediate form, followed by the two operand images in
		// op1, op2 order; op2 contributes a register image here, not an immediate.
		return String.format("0010101011%s%s", this.op1.image(vars__), this.op2.image(vars__));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		// op2 is padded with a CARD(8) zero just like op1, which leaves both values unchanged; the
		// immediate form adds a TypeDefs.BYTE zero to op2 instead.
		new sub_proc_byte(new Immediate(this.op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))),
				new Immediate(this.op2.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0)))
			).execute(pe__, vars__);

		// Only op1 is written: it receives bits 7 to 0 of tmpb_res after the execute call, and op2
		// is read but left as it was.
		this.op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
		// 2 here, one less than the immediate form records.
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

/*
 * Models an 8-bit subtract of an 8-bit immediate (op2) from a register operand (op1). Info
 * declares the two operands. Through a "#root" shortcut, Info_instruction builds the same
 * operation already wrapped in an instruction. syntax and image render assembler text and a bit
 * string. action runs sub_proc_byte on the two loaded values, writes the low byte of tmpb_res back
 * into op1 and records an image size of 3. Each of these three methods calls init first.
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
import ru.galrivex.microtesk.model.x86nasm.mode.IMM8;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class sub_r8i8 extends IsaPrimitive
{
	/**
	 * Descriptor published as INFO. create fetches op1 and op2 by the names declared here, and
	 * each cast throws ClassCastException if the entry under that name is of another class.
	 */
	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "sub_r8i8", sub_r8i8.class, null);
			addArgument("op1", R8.INFO);
			addArgument("op2", IMM8.INFO);
			addShortcut(new Info_instruction(), new String [] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R8 op1 = (R8) getArgument("op1", args);
			final IMM8 op2 = (IMM8) getArgument("op2", args);
			return new sub_r8i8(op1, op2);
		}
	}

	/**
	 * Takes the same two operands as Info, but create wraps the new operation in an instruction,
	 * so the "#root" context gets a whole instruction straight from the operands.
	 */
	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "sub_r8i8", instruction.class, null);
			addArgument("op1", R8.INFO);
			addArgument("op2", IMM8.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R8 op1 = (R8) getArgument("op1", args);
			final IMM8 op2 = (IMM8) getArgument("op2", args);
			return new instruction(new sub_r8i8(op1, op2));
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final R8 op1;
	public final IMM8 op2;

	public sub_r8i8(final R8 op1, final IMM8 op2)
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

		return String.format("sub %s, %s", this.op1.text(vars__), this.op2.text(vars__));
	}

	@Override
	public String image(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		// The fixed bit prefix comes first, then op1's image, then op2's, so the operand order
		// here fixes the encoding.
		return String.format("1000000011101%s%s", this.op1.image(vars__), this.op2.image(vars__));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		// Adding zero keeps each loaded value unchanged before it is wrapped as an Immediate for
		// sub_proc_byte; the subtraction itself happens inside that execute call.
		new sub_proc_byte(new Immediate(this.op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))),
				 new Immediate(this.op2.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.BYTE, 0)))
			 ).execute(pe__, vars__);

		// Placed after the execute call so that it reads tmpb_res as that call leaves it. Only
		// bits 7 to 0 reach op1, so a held value of 0x1F0 stores 0xF0.
		this.op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
		// Fixed per form: 3 here, 2 for the register-register subtract.
		vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
	}

	@Override
	public void decode(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
	}
}

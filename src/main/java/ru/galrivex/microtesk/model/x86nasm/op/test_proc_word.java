/*
 * Internal helper that ANDs two word values and sets flags from the result without writing either
 * operand. It has no Info_instruction shortcut and no syntax or image method. A caller builds it
 * from two Immediate values and runs execute, as test_r16i16 does. action writes the AND result to
 * tmpw_res and then sets CF, OF, SF and ZF from it.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class test_proc_word extends IsaPrimitive
{
	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "test_proc_word", test_proc_word.class, null);
			// Unlike the register operations, the arguments are described by the data type
			// TypeDefs.WORD, and create expects Immediate objects under "op1" and "op2".
			addArgument("op1", TypeDefs.WORD);
			addArgument("op2", TypeDefs.WORD);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final Immediate op1 = (Immediate) getArgument("op1", args);
			final Immediate op2 = (Immediate) getArgument("op2", args);
			return new test_proc_word(op1, op2);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate op1;
	public final Immediate op2;

	public test_proc_word(final Immediate op1, final Immediate op2)
	{
		// INTERNAL here, where the operations in the other files use NORMAL.
		this.modifier = Primitive.Modifier.INTERNAL;

		this.op1 = op1;
		this.op2 = op2;

		addArgument("op1", this.op1);
		addArgument("op2", this.op2);
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// The AND is zero-extended to 17 bits before storing; the flags below read only bits 15 to
		// 0, so bit 16 never affects them.
		vars__.tmpw_res.access().store(Data.zeroExtend(Type.CARD(17), this.op1.access().load().and(this.op2.access().load())));

		// CF and OF are cleared whatever the operands are.
		pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
		pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
		// SF copies bit 15 of the result. With op1=0x8001 and op2=0x8000 the result is 0x8000, so
		// SF=1.
		pe__.SF.access().store(vars__.tmpw_res.access().bitField(15, 15).load());
		// ZF is 1 only when bits 15 to 0 are all zero. With 0x00FF and 0xFF00 the AND is 0, so
		// ZF=1 and SF=0; with 0x8001 and 0x8000, ZF=0.
		pe__.ZF.access().store(Data.valueOf(
				TypeDefs.BIT,
				vars__.tmpw_res.access().bitField(15, 0).load().equals(Data.valueOf(Type.CARD(16), 0)))
		);
	}

	@Override
	public void init(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
	}

	@Override
	public void decode(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
	}
}

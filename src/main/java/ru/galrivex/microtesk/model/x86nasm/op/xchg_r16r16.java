/*
 * dst and src are both 16-bit register operands. Info declares them and attaches Info_instruction
 * as a "#root" shortcut that builds the operation inside an instruction. syntax and image render
 * "xchg" text and a bit string from the operands. action loads both values, derives the swapped
 * pair and stores it back, then records an image size of 2. Unlike sub_r8r8 or test_r16i16, it
 * calls no helper primitive and uses no temporary result.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Operation "xchg" that swaps two 16-bit registers using three XOR steps on values read beforehand.
 * No flags are touched.
 */
public final class xchg_r16r16 extends IsaPrimitive
{
	/**
	 * Operand names here are "dst" and "src", not op1 and op2. create and the constructor use the
	 * same pair, so a rename must change all three places. A map entry of another class fails the
	 * R16 cast with ClassCastException.
	 */
	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "xchg_r16r16", xchg_r16r16.class, null);
			addArgument("dst", R16.INFO);
			addArgument("src", R16.INFO);
			addShortcut(new Info_instruction(), new String [] {"#root"});
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R16 dst = (R16) getArgument("dst", args);
			final R16 src = (R16) getArgument("src", args);
			return new xchg_r16r16(dst, src);
		}
	}

	/**
	 * create returns the operation wrapped in an instruction, with the same dst and src arguments
	 * as Info.
	 */
	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "xchg_r16r16", instruction.class, null);
			addArgument("dst", R16.INFO);
			addArgument("src", R16.INFO);
		}
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			final R16 dst = (R16) getArgument("dst", args);
			final R16 src = (R16) getArgument("src", args);
			return new instruction(new xchg_r16r16(dst, src));
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final R16 dst;
	public final R16 src;

	public xchg_r16r16(final R16 dst, final R16 src)
	{
		this.modifier = Primitive.Modifier.NORMAL;

		this.dst = dst;
		this.src = src;

		// Registered under the names that Info and Info_instruction look up.
		addArgument("dst", this.dst);
		addArgument("src", this.src);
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

		return String.format("xchg %s, %s", this.dst.text(vars__), this.src.text(vars__));
	}

	@Override
	public String image(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		// Fixed prefix, then dst's image, then src's, so the operand order is part of the
		// encoding.
		return String.format("1000011111%s%s", this.dst.image(vars__), this.src.image(vars__));
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe__ = (PE) procElem;
		final TempVars vars__ = (TempVars)tempVars;

		init(vars__);

		// Both registers are read before either is written, so exchanging a register with itself
		// keeps its value. For example, with dst=0x1234 and src=0x00FF, the first step gives 0x12CB,
		// then src becomes 0x1234, then dst becomes 0x00FF.
		final Data dstValue = this.dst.access(pe__, vars__).load();
		final Data srcValue = this.src.access(pe__, vars__).load();
		// mixedValue holds dst XOR src; each of the next two steps cancels one side of it.
		final Data mixedValue = dstValue.xor(srcValue);
		// src XOR (dst XOR src) equals the old dst, so newSrcValue is the old dst value.
		final Data newSrcValue = srcValue.xor(mixedValue);
		// (dst XOR src) XOR old dst equals the old src, so newDstValue is the old src value.
		final Data newDstValue = mixedValue.xor(newSrcValue);
		// Both stores come only after all three values are computed from the loaded values, so for
		// distinct registers the order of the two stores does not change what is written.
		this.dst.access(pe__, vars__).store(newDstValue);
		this.src.access(pe__, vars__).store(newSrcValue);
		// 2, the same as the other register-register forms here.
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

/*
 * Models an unsigned divide of AX by one byte read from memory, addressed by a 16-bit segment
 * register plus an offset operand. Info builds the operation from the named arguments "seg_ovrd"
 * and "op1", and its shortcut builds the same operation wrapped as an instruction. syntax, image
 * and action all call init first. init zeroes the mod and rm temporaries and then lets op1
 * initialise itself. action writes AH and AL only when the quotient fits in a byte.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.MOFFS;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class div_m8 extends IsaPrimitive {

	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "div_m8", div_m8.class, null);
			addArgument("seg_ovrd", RSEG16.INFO);
			addArgument("op1", MOFFS.INFO);

			// The "#root" shortcut lets div_m8 be created directly as a top-level instruction
			// through Info_instruction.
			addShortcut(new Info_instruction(), "#root");
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
			final IsaPrimitive op1 = getArgument("op1", args);

			return new div_m8(seg_ovrd, op1);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "div_m8", instruction.class, null);
			addArgument("seg_ovrd", RSEG16.INFO);
			addArgument("op1", MOFFS.INFO);
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
			final IsaPrimitive op1 = getArgument("op1", args);

			return new instruction(new div_m8(seg_ovrd, op1));
		}
	}

	final static public IsaPrimitiveInfoAnd INFO = new Info();

	final public RSEG16 seg_ovrd;
	final public IsaPrimitive op1;

	public div_m8(RSEG16 seg_ovrd, IsaPrimitive op1) {
		this.modifier = Primitive.Modifier.NORMAL;
		this.seg_ovrd = seg_ovrd;
		this.op1 = op1;
		this.addArgument("seg_ovrd", seg_ovrd);
		this.addArgument("op1", op1);
	}

	@Override
	public void init(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;
		// mod is a 2-bit field and rm a 3-bit field. Both are reset to zero before op1.init runs,
		// so image reads whatever op1 leaves in them and no value left over from an earlier
		// instruction.
		tempVars.mod.access().store(Data.valueOf(Type.CARD(2), 0));
		tempVars.rm.access().store(Data.valueOf(Type.CARD(3), 0));

		op1.init(tempVars);
	};

	public String syntax(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;

		init(tempVars);

		return String.format(
			"div %s:%s",
			seg_ovrd.text(tempVars),
			op1.text(tempVars)
		);
	};

	@Override
	public String image(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;

		init(tempVars);

		// The bits come in this order: a fixed prefix, the segment register image, a fixed run,
		// mod, three fixed bits, rm, and last the offset image.
		return String.format(
			"001%s11011110110%s110%s%s",
			seg_ovrd.image(tempVars),
			tempVars.mod.access().load().toString(),
			tempVars.rm.access().load().toString(),
			op1.image(tempVars)
		);
	};

	public void action(final ProcessingElement _pe, final TemporaryVariables _tempVars) {
		PE pe = (PE)_pe;
		TempVars tempVars = (TempVars)_tempVars;

		// The address is the segment value zero-extended to addR and shifted left by 4, plus the
		// offset; segment 0x1000 and offset 0x20 give 0x10020. AX is divided by the memory byte
		// zero-extended to a word, the quotient goes to tmpw_op1, and the image size is set to 3.
		init(_tempVars);

		(tempVars.base.access()).store((Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe, tempVars).load())).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
		(tempVars.tmpw_op1.access()).store((pe.AX.access().load()).divide(Data.zeroExtend(TypeDefs.WORD, pe.MEM.access(tempVars.base.access().load().add(op1.access(pe, tempVars).load())).load())));
		(tempVars.instruction_image_size.access()).store(Data.valueOf(TypeDefs.SIZE, 3));
		// The remainder below recomputes the address from base and op1. With AX=1000 and a divisor
		// of 7 the quotient is 142, so AH becomes 6 and AL becomes 142. With a divisor of 3 the
		// quotient is 333, which exceeds 255, so AH and AL keep their old values.
		op1.execute(pe, tempVars);
		// Results are stored only if the quotient fits into a byte
		if (((tempVars.tmpw_op1.access().load())).compareTo(Data.valueOf(TypeDefs.WORD, 255)) <= 0)
		{
			(pe.AH.access()).store(Data.coerce(TypeDefs.BYTE, (pe.AX.access().load()).mod(Data.zeroExtend(TypeDefs.WORD, pe.MEM.access(tempVars.base.access().load().add(op1.access(pe, tempVars).load())).load()))));
			(pe.AL.access()).store(Data.coerce(TypeDefs.BYTE, (tempVars.tmpw_op1.access().load())));
		}
	};

	public void decode(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;
	};
}

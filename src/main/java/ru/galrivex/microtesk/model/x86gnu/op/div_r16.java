/*
 * Models an unsigned divide of the 32-bit value DX:AX by a 16-bit register. Info creates it from
 * the "op1" argument, and its "#root" shortcut creates it wrapped as an instruction. init does
 * nothing, so syntax and image depend only on op1. action keeps the dividend and the quotient in
 * the tmpdw_op1 and tmpdw_op2 temporaries, which are shared through TempVars.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class div_r16 extends IsaPrimitive {

	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "div_r16", div_r16.class, null);
			addArgument("op1", R16.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			// The cast requires the "op1" argument to be an R16; any other primitive type fails
			// here with a ClassCastException.
			final R16 op1 = (R16)getArgument("op1", args);

			return new div_r16(op1);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "div_r16", instruction.class, null);
			addArgument("op1", R16.INFO);
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final R16 op1 = (R16)getArgument("op1", args);

			// Info_instruction returns an instruction wrapping a fresh div_r16, while Info returns
			// the bare operation.
			return new instruction(new div_r16(op1));
		}
	}

	/**
	 * INFO holds the single Info descriptor, built when the class loads.
	 */
	final static public IsaPrimitiveInfoAnd INFO = new Info();

	final public R16 op1;

	public div_r16(R16 op1) {
		this.modifier = Primitive.Modifier.NORMAL;
		this.op1 = op1;
		this.addArgument("op1", op1);
	}

	@Override
	public void init(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;

	};

	public String syntax(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;

		init(tempVars);

		return String.format(
			"div %s",
			op1.text(tempVars)
		);
	};

	@Override
	public String image(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;

		init(tempVars);

		// The image is a fixed 13-bit prefix followed by the register's own image.
		return String.format(
			"1111011111110%s",
			op1.image(tempVars)
		);
	};

	/**
	 * AX fills bits 15..0 of the dividend and DX fills bits 31..16, e.g. DX=1 and AX=0 give 65536.
	 * Dividing that by 2 gives AX=32768 and DX=0. Dividing by 1 gives 65536, which is above 65535,
	 * so AX and DX keep their old values. The remainder is taken from tmpdw_op1, the saved
	 * dividend, and stored before AX, which op1 may be.
	 */
	public void action(final ProcessingElement _pe, final TemporaryVariables _tempVars) {
		PE pe = (PE)_pe;
		TempVars tempVars = (TempVars)_tempVars;

		// Both halves of tmpdw_op1 are written before the divide reads it. The image size is
		// stored as 2 whether or not the quotient fits.
		init(_tempVars);

		(tempVars.tmpdw_op1.access().bitField(15, 0)).store(pe.AX.access().load());
		(tempVars.tmpdw_op1.access().bitField(31, 16)).store(pe.DX.access().load());
		(tempVars.tmpdw_op2.access()).store((tempVars.tmpdw_op1.access().load()).divide(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe, tempVars).load())));
		(tempVars.instruction_image_size.access()).store(Data.valueOf(TypeDefs.SIZE, 2));
		// Results are stored only if the quotient fits into a word
		if (((tempVars.tmpdw_op2.access().load())).compareTo(Data.valueOf(TypeDefs.DWORD, 65535)) <= 0)
		{
			(pe.DX.access()).store(Data.coerce(TypeDefs.WORD, (tempVars.tmpdw_op1.access().load()).mod(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe, tempVars).load()))));
			(pe.AX.access()).store(Data.coerce(TypeDefs.WORD, (tempVars.tmpdw_op2.access().load())));
		}
	};

	public void decode(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;
	};
}

/*
 * Models a signed multiply of AX by a 16-bit register, giving a 32-bit product split across DX and
 * AX. Info and its "#root" shortcut build either the bare operation or one wrapped as an
 * instruction from the "op1" argument. init does nothing. action keeps the full product in the
 * shared tmpdw_op1 temporary, so the flag check can still compare against it after AX and DX are
 * overwritten.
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

public final class imul_r16 extends IsaPrimitive {

	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "imul_r16", imul_r16.class, null);
			addArgument("op1", R16.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final R16 op1 = (R16)getArgument("op1", args);

			return new imul_r16(op1);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "imul_r16", instruction.class, null);
			addArgument("op1", R16.INFO);
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final R16 op1 = (R16)getArgument("op1", args);

			return new instruction(new imul_r16(op1));
		}
	}

	final static public IsaPrimitiveInfoAnd INFO = new Info();

	final public R16 op1;

	public imul_r16(R16 op1) {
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
			"imul %s",
			op1.text(tempVars)
		);
	};

	@Override
	public String image(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;

		init(tempVars);

		// A fixed 13-bit prefix is followed by the register's image.
		return String.format(
			"1111011111101%s",
			op1.image(tempVars)
		);
	};

	/**
	 * The flag test sign-extends the new AX, which is the product's low half, and compares it with
	 * the full product. AX=-2 and op1=3 give -6, so DX=0xFFFF, AX=0xFFFA and OF=CF=0. AX=0x4000
	 * and op1=4 give 0x10000, so DX=1, AX=0 and OF=CF=1.
	 */
	public void action(final ProcessingElement _pe, final TemporaryVariables _tempVars) {
		PE pe = (PE)_pe;
		TempVars tempVars = (TempVars)_tempVars;

		// Both factors are cast to SWORD and sign-extended to DWORD before multiplying. op1 is
		// read before AX is overwritten, so op1 may itself be AX. AX gets bits 15..0 of the
		// product, DX gets bits 31..16, and the image size is 2.
		init(_tempVars);

		(tempVars.tmpdw_op1.access()).store((Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, pe.AX.access().load()))).multiply(Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, op1.access(pe, tempVars).load()))));
		(tempVars.instruction_image_size.access()).store(Data.valueOf(TypeDefs.SIZE, 2));
		(pe.AX.access()).store((tempVars.tmpdw_op1.access().bitField(15, 0)).load());
		(pe.DX.access()).store((tempVars.tmpdw_op1.access().bitField(31, 16)).load());
		// OF and CF are cleared when DX holds only the sign extension of AX
		if (tempVars.tmpdw_op1.access().load().equals(Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, pe.AX.access().load()))))
		{
			(pe.OF.access()).store(Data.valueOf(TypeDefs.BIT, 0));
			(pe.CF.access()).store(Data.valueOf(TypeDefs.BIT, 0));
		} else
		{
			(pe.OF.access()).store(Data.valueOf(TypeDefs.BIT, 1));
			(pe.CF.access()).store(Data.valueOf(TypeDefs.BIT, 1));
		}
	};

	public void decode(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;
	};
}

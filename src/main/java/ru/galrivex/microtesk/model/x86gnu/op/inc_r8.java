/*
 * Models incrementing an 8-bit register. Info creates it from "op1", and its "#root" shortcut
 * creates it wrapped as an instruction. action runs inc_proc_byte on the register's value, which
 * sets OF, ZF and SF and leaves the sum in tmpb_res. It then stores the low 8 bits back into the
 * register; CF is not written.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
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
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class inc_r8 extends IsaPrimitive {

	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "inc_r8", inc_r8.class, null);
			addArgument("op1", R8.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		/**
		 * The cast requires the "op1" argument to be an R8; any other primitive type fails here
		 * with a ClassCastException.
		 */
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final R8 op1 = (R8)getArgument("op1", args);

			return new inc_r8(op1);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "inc_r8", instruction.class, null);
			addArgument("op1", R8.INFO);
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final R8 op1 = (R8)getArgument("op1", args);

			return new instruction(new inc_r8(op1));
		}
	}

	final static public IsaPrimitiveInfoAnd INFO = new Info();

	final public R8 op1;

	public inc_r8(R8 op1) {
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
			"inc %s",
			op1.text(tempVars)
		);
	};

	@Override
	public String image(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;

		init(tempVars);

		// A fixed 13-bit prefix is followed by the register image.
		return String.format(
			"1111111011000%s",
			op1.image(tempVars)
		);
	};

	public void action(final ProcessingElement _pe, final TemporaryVariables _tempVars) {
		PE pe = (PE)_pe;
		TempVars tempVars = (TempVars)_tempVars;

		init(_tempVars);

		// The loaded register value plus zero in CARD(8) becomes the helper's Immediate, so
		// inc_proc_byte reads a value and never touches the register itself. A register holding
		// 0x7F produces 0x80 with OF=1 and SF=1.
		new inc_proc_byte(new Immediate((op1.access(pe, tempVars).load()).add(Data.valueOf(Type.CARD(8), 0)))).execute(pe, tempVars);
		// Only bits 7..0 of tmpb_res are stored back, so 0xFF becomes 0x00 with ZF=1.
		op1.access(pe, tempVars).store(tempVars.tmpb_res.access().bitField(7, 0).load());
		(tempVars.instruction_image_size.access()).store(Data.valueOf(TypeDefs.SIZE, 2));
	};

	public void decode(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;
	};
}

/*
 * Models incrementing a 16-bit register. Info creates it from "op1", and its "#root" shortcut
 * creates it wrapped as an instruction. action hands the register's current value to inc_proc_word
 * and then copies the low 16 bits of the tmpw_res temporary back into the same register. It
 * therefore relies on that helper leaving its result in tmpw_res.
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
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class inc_r16 extends IsaPrimitive {

	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "inc_r16", inc_r16.class, null);
			addArgument("op1", R16.INFO);

			addShortcut(new Info_instruction(), "#root");
		}

		/**
		 * The cast requires the "op1" argument to be an R16; any other primitive type fails here
		 * with a ClassCastException.
		 */
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final R16 op1 = (R16)getArgument("op1", args);

			return new inc_r16(op1);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "inc_r16", instruction.class, null);
			addArgument("op1", R16.INFO);
		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final R16 op1 = (R16)getArgument("op1", args);

			return new instruction(new inc_r16(op1));
		}
	}

	final static public IsaPrimitiveInfoAnd INFO = new Info();

	final public R16 op1;

	public inc_r16(R16 op1) {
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

		// The register image is emitted twice, once after the "1000" prefix and again after
		// "11001".
		return String.format(
			"1000%s11001%s",
			op1.image(tempVars),
			op1.image(tempVars)
		);
	};

	public void action(final ProcessingElement _pe, final TemporaryVariables _tempVars) {
		PE pe = (PE)_pe;
		TempVars tempVars = (TempVars)_tempVars;

		init(_tempVars);

		// The register is loaded and the value is wrapped in an Immediate, so the helper gets a
		// value rather than the register location.
		new inc_proc_word(new Immediate((op1.access(pe, tempVars).load()).add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe, tempVars);
		// Write-back goes through op1.access again, so the result lands in the register that was
		// read. The image size stored next is 2.
		op1.access(pe, tempVars).store(tempVars.tmpw_res.access().bitField(15, 0).load());
		(tempVars.instruction_image_size.access()).store(Data.valueOf(TypeDefs.SIZE, 2));
	};

	public void decode(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;
	};
}

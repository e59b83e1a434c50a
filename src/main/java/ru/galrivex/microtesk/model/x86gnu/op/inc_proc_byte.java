/*
 * Computes the byte increment of an immediate value along with the OF, ZF and SF flags, and leaves
 * the result in the tmpb_res temporary for the caller to read. It is marked INTERNAL and has no
 * instruction shortcut, syntax or image. inc_r8 passes it a register value and copies tmpb_res
 * back afterwards.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class inc_proc_byte extends IsaPrimitive {

	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "inc_proc_byte", inc_proc_byte.class, null);
			// op1 is declared with the data type BYTE rather than an addressing mode, which is why
			// create casts it to Immediate.
			addArgument("op1", TypeDefs.BYTE);

		}

		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			final Immediate op1 = (Immediate)getArgument("op1", args);

			return new inc_proc_byte(op1);
		}
	}

	final static public IsaPrimitiveInfoAnd INFO = new Info();

	final public Immediate op1;

	public inc_proc_byte(Immediate op1) {
		this.modifier = Primitive.Modifier.INTERNAL;
		this.op1 = op1;
		this.addArgument("op1", op1);
	}

	/**
	 * action does not call init. OF is set only when bit 7 goes from 0 to 1: 0x7F gives 0x80 with
	 * OF=1, SF=1 and ZF=0. 0xFF gives low bits 0x00, so ZF=1 and SF=0. CF is never written.
	 */
	public void action(final ProcessingElement _pe, final TemporaryVariables _tempVars) {
		PE pe = (PE)_pe;
		TempVars tempVars = (TempVars)_tempVars;

		(tempVars.tmpb_res.access()).store(Data.zeroExtend(Type.CARD(9), (op1.access().load()).add(Data.valueOf(TypeDefs.BYTE, 1))));
		(pe.OF.access()).store(Data.valueOf(TypeDefs.BIT, (op1.access().bitField(7, 7).load()).equals(Data.valueOf(Type.CARD(1), 0)) && (tempVars.tmpb_res.access().bitField(7, 7).load()).equals(Data.valueOf(Type.CARD(1), 1))));
		(pe.ZF.access()).store(Data.valueOf(TypeDefs.BIT, (tempVars.tmpb_res.access().bitField(7, 0).load()).equals(Data.valueOf(Type.CARD(8), 0))));
		(pe.SF.access()).store(Data.valueOf(TypeDefs.BIT, (tempVars.tmpb_res.access().bitField(7, 7).load()).equals(Data.valueOf(Type.CARD(1), 1))));
		//PF ignored
		//AF ignored
	};

	@Override
	public void init(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;

	};

	public void decode(final TemporaryVariables _tempVars) {
		PE pe = null;
		TempVars tempVars = (TempVars)_tempVars;
	};
}

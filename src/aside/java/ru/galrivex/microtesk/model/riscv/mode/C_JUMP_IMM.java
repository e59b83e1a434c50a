/*
 * Addressing mode that takes a compressed jump offset as a signed INT(11) immediate. init copies
 * the immediate into the c_jump_imm11 temporary, which C_JUMP_LABEL also writes. syntax and image
 * both run init before formatting. access hands back the immediate's own location, annotated.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class C_JUMP_IMM extends IsaPrimitive {
	public final static String NAME = "C_JUMP_IMM";

	private final static class Info extends IsaPrimitiveInfoAnd  {
		Info() {
			// Unlike the CARD result types of the label modes, this mode declares INT(11) for both
			// its result and its argument.
			super(IsaPrimitiveKind.MODE, NAME, C_JUMP_IMM.class, Type.INT(11));
			addArgument("imm", Type.INT(11));
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			Immediate imm = (Immediate) getArgument("imm", args);

			return new C_JUMP_IMM(imm);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final  Immediate imm;

	public C_JUMP_IMM(
			 Immediate imm			
	) {
		this.imm = imm;
		addArgument("imm", imm);
	}

	@Override
	public void init( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars;

		// The value is stored without any bit slicing or subtraction, unlike C_JUMP_LABEL, which
		// derives the same temporary from two addresses.
		__tempVars.c_jump_imm11.access().store(imm.access().load());
	}

	public String syntax( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
                init(__tempVars);

		// The assembler text is hexadecimal with a 0x prefix, taken from bigIntegerValue(false).
		// image below uses the value's toString form.
		return String.format("0x%x", imm.access().load().bigIntegerValue(false));
	}

	 @Override
	public String image( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
		init(__tempVars);

		return String.format("%s", imm.access().load().toString());
	}

    public Location access( ProcessingElement __pe,  TemporaryVariables tempVars) {
		final PE pe = (PE) __pe; 
		final TempVars __tempVars = (TempVars) tempVars;
		
		return annotate(imm.access(), __tempVars);
	}

}

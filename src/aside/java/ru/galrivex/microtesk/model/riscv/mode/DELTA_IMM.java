/*
 * Addressing mode that takes a delta value directly as a CARD(32) immediate. init copies it
 * unchanged into the tmp_delta temporary, which DELTA_LABEL also writes. syntax and image both
 * call init first, so formatting also sets that temporary. access returns the immediate's own
 * location, annotated.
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

public final class DELTA_IMM extends IsaPrimitive {
	public final static String NAME = "DELTA_IMM";

	private final static class Info extends IsaPrimitiveInfoAnd  {
		Info() {
			// Result and argument are both CARD(32), so no width change happens between input and
			// stored value.
			super(IsaPrimitiveKind.MODE, NAME, DELTA_IMM.class, Type.CARD(32));
			addArgument("imm", Type.CARD(32));
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			Immediate imm = (Immediate) getArgument("imm", args);

			return new DELTA_IMM(imm);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final  Immediate imm;

	public DELTA_IMM(
			 Immediate imm			
	) {
		this.imm = imm;
		addArgument("imm", imm);
	}

	@Override
	public void init( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars;

		// Plain copy: there is no slicing or subtraction, unlike DELTA_LABEL, which derives
		// tmp_delta from two addresses.
		__tempVars.tmp_delta.access().store(imm.access().load());
	}

	public String syntax( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
                init(__tempVars);

		// The assembler text is hexadecimal with a 0x prefix, taken from bigIntegerValue(false).
		// image below prints toString instead.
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

/*
 * Addressing mode that takes a compressed-branch offset as a raw CARD(8) immediate. init copies
 * the immediate unchanged into the c_jump_imm8 temporary, which C_BRANCH_LABEL_M2 also writes, so
 * whichever mode ran init last decides its value. syntax and image each call init before they
 * format anything. access returns the immediate's own location, annotated.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class C_BRANCH_IMM extends IsaPrimitive {
	public final static String NAME = "C_BRANCH_IMM";

	/**
	 * The result type and the single argument type are both CARD(8), so the value passes through
	 * with the same width.
	 */
	private final static class Info extends IsaPrimitiveInfoAnd  {
		Info() {
			super(IsaPrimitiveKind.MODE, NAME, C_BRANCH_IMM.class, Type.CARD(8));
			addArgument("imm", Type.CARD(8));
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			// The cast throws ClassCastException if the map holds a non-Immediate primitive under
			// "imm".
			Immediate imm = (Immediate) getArgument("imm", args);

			return new C_BRANCH_IMM(imm);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final  Immediate imm;

	public C_BRANCH_IMM(
			 Immediate imm			
	) {
		this.imm = imm;
		addArgument("imm", imm);
	}

	@Override
	public void init( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars;

		__tempVars.c_jump_imm8.access().store(imm.access().load());
	}

	public String syntax( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
                init(__tempVars);

		// The assembler text is decimal after Data.cast to INT(8), so it follows the INT(8)
		// reading of the bits, not the CARD(8) argument type. image below prints the value's own
		// toString instead.
		return String.format("%d", Data.cast(Type.INT(8), imm.access().load()).bigIntegerValue());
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

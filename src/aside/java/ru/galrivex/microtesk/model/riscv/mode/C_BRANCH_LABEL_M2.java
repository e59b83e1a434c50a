/*
 * Label form of the compressed branch offset: it subtracts the bitField(8, 1) slice of the current
 * address from that of the target address, both given as WORD immediates. init writes the result
 * into c_jump_imm8, the same temporary that C_BRANCH_IMM fills. syntax and image call init before
 * formatting, so any rendering updates that temporary. access wraps a freshly computed difference
 * in a new Location instead of pointing at the temporary.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class C_BRANCH_LABEL_M2 extends IsaPrimitive {
	public final static String NAME = "C_BRANCH_LABEL_M2";

	private final static class Info extends IsaPrimitiveInfoAnd  {
		Info() {
			// Declared result type is CARD(8), matching the eight-bit width of the c_jump_imm8
			// field it fills.
			super(IsaPrimitiveKind.MODE, NAME, C_BRANCH_LABEL_M2.class, Type.CARD(8));
			addArgument("target", TypeDefs.WORD);
			addArgument("current", TypeDefs.WORD);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			Immediate target = (Immediate) getArgument("target", args);
			Immediate current = (Immediate) getArgument("current", args);

			return new C_BRANCH_LABEL_M2(target, current);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final  Immediate target;
	public final  Immediate current;

	public C_BRANCH_LABEL_M2(
			 Immediate target, 
			 Immediate current			
	) {
		this.target = target;
		this.current = current;
		addArgument("target", target);
		addArgument("current", current);
	}

	@Override
	public void init( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars;

		// Each address is narrowed by bitField(8, 1) before the subtraction, so the offset comes
		// only from those slices and not from the full WORD values.
		__tempVars.c_jump_imm8.access().store(target.access().bitField( 8 , 1 ).load().subtract(current.access().bitField( 8 , 1 ).load()));
	}

	public String syntax( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
                init(__tempVars);

		// The text is always empty. The preceding init call is what stores the offset into
		// c_jump_imm8.
		return String.format("%s", "");
	}

	 @Override
	public String image( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
		init(__tempVars);

		// image prints the recomputed difference, not the stored temporary, so its output does not
		// depend on what is in c_jump_imm8.
		return String.format("%s", target.access().bitField( 8 , 1 ).load().subtract(current.access().bitField( 8 , 1 ).load()).toString());
	}

    public Location access( ProcessingElement __pe,  TemporaryVariables tempVars) {
		final PE pe = (PE) __pe; 
		final TempVars __tempVars = (TempVars) tempVars;
		
		return annotate(new Location(target.access().bitField( 8 , 1 ).load().subtract(current.access().bitField( 8 , 1 ).load())), __tempVars);
	}

}

/*
 * Label form of the compressed jump offset. It subtracts the bitField(11, 1) slice of the current
 * address from the same slice of the target address, both WORD immediates. init stores the
 * difference in c_jump_imm11, the temporary that C_JUMP_IMM also fills. syntax and image call init
 * before formatting, so rendering has that store as a side effect. access returns a new Location
 * built from a freshly computed difference.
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

public final class C_JUMP_LABEL extends IsaPrimitive {
	public final static String NAME = "C_JUMP_LABEL";

	private final static class Info extends IsaPrimitiveInfoAnd  {
		Info() {
			// Declared result is CARD(11), while C_JUMP_IMM declares INT(11) for the same
			// temporary.
			super(IsaPrimitiveKind.MODE, NAME, C_JUMP_LABEL.class, Type.CARD(11));
			addArgument("target", TypeDefs.WORD);
			addArgument("current", TypeDefs.WORD);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			Immediate target = (Immediate) getArgument("target", args);
			Immediate current = (Immediate) getArgument("current", args);

			return new C_JUMP_LABEL(target, current);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final  Immediate target;
	public final  Immediate current;

	public C_JUMP_LABEL(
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

		// Both operands are narrowed with bitField(11, 1) before subtracting, so the two addresses
		// contribute only their matching slices.
		__tempVars.c_jump_imm11.access().store(target.access().bitField( 11 , 1 ).load().subtract(current.access().bitField( 11 , 1 ).load()));
	}

	public String syntax( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
                init(__tempVars);

		// Nothing is printed, but init has already written c_jump_imm11 by this point.
		return String.format("%s", "");
	}

	 @Override
	public String image( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
		init(__tempVars);

		return String.format("%s", target.access().bitField( 11 , 1 ).load().subtract(current.access().bitField( 11 , 1 ).load()).toString());
	}

    public Location access( ProcessingElement __pe,  TemporaryVariables tempVars) {
		final PE pe = (PE) __pe; 
		final TempVars __tempVars = (TempVars) tempVars;
		
		// The difference is computed again here, not read back from c_jump_imm11.
		return annotate(new Location(target.access().bitField( 11 , 1 ).load().subtract(current.access().bitField( 11 , 1 ).load())), __tempVars);
	}

}

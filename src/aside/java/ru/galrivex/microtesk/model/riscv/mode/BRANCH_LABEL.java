/*
 * Addressing mode that turns a target address and a current address, both WORD immediates, into a
 * branch offset: the difference of their bitField(12, 1) slices. init stores that difference in
 * the shared jump_imm12 temporary. image and syntax both call init first, so rendering an instance
 * also rewrites that temporary. access computes the same difference again and wraps it in a new
 * Location. The static INFO descriptor rebuilds instances from a map of named arguments.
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

public final class BRANCH_LABEL extends IsaPrimitive {
	public final static String NAME = "BRANCH_LABEL";

	/**
	 * Registers the mode as kind MODE with a CARD(12) result. The names "target" and "current"
	 * must match the keys read in create and the names passed to addArgument in the constructor.
	 */
	private final static class Info extends IsaPrimitiveInfoAnd  {
		Info() {
			super(IsaPrimitiveKind.MODE, NAME, BRANCH_LABEL.class, Type.CARD(12));
			addArgument("target", TypeDefs.WORD);
			addArgument("current", TypeDefs.WORD);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			Immediate target = (Immediate) getArgument("target", args);
			Immediate current = (Immediate) getArgument("current", args);

			return new BRANCH_LABEL(target, current);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final  Immediate target;
	public final  Immediate current;

	public BRANCH_LABEL(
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

		// Both addresses are cut with the same bitField(12, 1) slice before subtracting, so only
		// that slice of each address takes part in the offset.
		__tempVars.jump_imm12.access().store(target.access().bitField( 12 , 1 ).load().subtract(current.access().bitField( 12 , 1 ).load()));
	}

	public String syntax( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
                init(__tempVars);

		// Nothing is printed as assembler text, but the init call above still runs, so jump_imm12
		// is set anyway.
		return String.format("%s", "");
	}

	 @Override
	public String image( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
		init(__tempVars);

		return String.format("%s", target.access().bitField( 12 , 1 ).load().subtract(current.access().bitField( 12 , 1 ).load()).toString());
	}

    public Location access( ProcessingElement __pe,  TemporaryVariables tempVars) {
		final PE pe = (PE) __pe; 
		final TempVars __tempVars = (TempVars) tempVars;
		
		// Recomputes the difference rather than reading jump_imm12, so the returned location does
		// not depend on init having run.
		return annotate(new Location(target.access().bitField( 12 , 1 ).load().subtract(current.access().bitField( 12 , 1 ).load())), __tempVars);
	}

}

/*
 * Label form of the delta mode: it subtracts the bitField(31, 0) slice of the current address from
 * that of the target address, both XWORD immediates. init stores the difference in tmp_delta, the
 * temporary that DELTA_IMM also fills. Unlike the other label modes here, image reads the result
 * back from tmp_delta, so it depends on the init call it makes first. access recomputes the
 * difference and wraps it in a new Location.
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

public final class DELTA_LABEL extends IsaPrimitive {
	public final static String NAME = "DELTA_LABEL";

	private final static class Info extends IsaPrimitiveInfoAnd  {
		Info() {
			// Arguments are XWORD rather than the WORD used by the other label modes. The declared
			// result is CARD(32).
			super(IsaPrimitiveKind.MODE, NAME, DELTA_LABEL.class, Type.CARD(32));
			addArgument("target", TypeDefs.XWORD);
			addArgument("current", TypeDefs.XWORD);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			Immediate target = (Immediate) getArgument("target", args);
			Immediate current = (Immediate) getArgument("current", args);

			return new DELTA_LABEL(target, current);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final  Immediate target;
	public final  Immediate current;

	public DELTA_LABEL(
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

		// Both addresses are cut to their bitField(31, 0) slice before subtracting, so only that
		// slice enters tmp_delta.
		__tempVars.tmp_delta.access().store(target.access().bitField( 31 , 0 ).load().subtract(current.access().bitField( 31 , 0 ).load()));
	}

	public String syntax( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
                init(__tempVars);

		// The assembler text is empty. The init call above still stores the delta.
		return String.format("%s", "");
	}

	 @Override
	public String image( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 
		init(__tempVars);

		// This load is correct only because init ran on the line before. Without that call it
		// would print whatever tmp_delta held from an earlier use.
		return String.format("%s", __tempVars.tmp_delta.access().load().toString());
	}

    public Location access( ProcessingElement __pe,  TemporaryVariables tempVars) {
		final PE pe = (PE) __pe; 
		final TempVars __tempVars = (TempVars) tempVars;
		
		return annotate(new Location(target.access().bitField( 31 , 0 ).load().subtract(current.access().bitField( 31 , 0 ).load())), __tempVars);
	}

}

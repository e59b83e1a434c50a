/*
 * Floating-point register mode selected by a five-bit index i, giving a CARD(64) result. access
 * reads from the processing element's FPR store at index i. syntax maps i onto one of three
 * register-name groups by range, rebasing the index within the group and handing it to that
 * group's text method. image prints the raw index. There is no init override, so this mode writes
 * no temporaries.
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

public final class F extends IsaPrimitive {
	public final static String NAME = "F";

	private final static class Info extends IsaPrimitiveInfoAnd  {
		Info() {
			super(IsaPrimitiveKind.MODE, NAME, F.class, Type.CARD(64));
			addArgument("i", Type.CARD(5));
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
			Immediate i = (Immediate) getArgument("i", args);

			return new F(i);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final  Immediate i;

	public F(
			 Immediate i			
	) {
		this.i = i;
		addArgument("i", i);
	}

	public String syntax( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 

		// The ranges 0–7, 8–9, 10–17, 18–27 and 28–31 cover every CARD(5) value, and any other
		// value yields "error". Saved and temporary names are split across two ranges each but
		// numbered continuously. For example, i=9 gives 9−8=1 and i=20 gives 20−16=4, both for
		// FPSavedCallee. i=12 gives 12−10=2 for FPArgumentsCaller. i=30 gives 30−20=10 for
		// FPTemporariesCaller. The rebased values fit their coerced widths: 0–11 in CARD(4) and
		// 0–7 in CARD(3).
		return String.format("%s", i.access().load().compareTo(Data.valueOf(Type.CARD(5), 0)) >= 0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5), 7)) <= 0 ? 
					new FPTemporariesCaller(new Immediate(Data.coerce(Type.CARD(4), i.access().load()))).text(__tempVars) 
						: i.access().load().compareTo(Data.valueOf(Type.CARD(5), 8)) >= 0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5), 9)) <= 0 ? 
							new FPSavedCallee(new Immediate(Data.coerce(Type.CARD(4), i.access().load().subtract(Data.valueOf(Type.CARD(5), 8))))).text(__tempVars) 
							: i.access().load().compareTo(Data.valueOf(Type.CARD(5), 10)) >= 0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5), 17)) <= 0 ? 
									new FPArgumentsCaller(new Immediate(Data.coerce(Type.CARD(3), i.access().load().subtract(Data.valueOf(Type.CARD(5), 10))))).text(__tempVars) 
									: i.access().load().compareTo(Data.valueOf(Type.CARD(5), 18)) >= 0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5), 27)) <= 0 ? 
										new FPSavedCallee(new Immediate(Data.coerce(Type.CARD(4), i.access().load().subtract(Data.valueOf(Type.CARD(5), 16))))).text(__tempVars) 
										: i.access().load().compareTo(Data.valueOf(Type.CARD(5), 28)) >= 0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5), 31)) <= 0 ? new FPTemporariesCaller(new Immediate(Data.coerce(Type.CARD(4), i.access().load().subtract(Data.valueOf(Type.CARD(5), 20))))).text(__tempVars) : "error");
	}

	 @Override
	public String image( TemporaryVariables tempVars) {
		final TempVars __tempVars = (TempVars) tempVars; 

		// %5s right-justifies the index text in a field at least five characters wide.
		return String.format("%5s", i.access().load().toString());
	}

    public Location access( ProcessingElement __pe,  TemporaryVariables tempVars) {
		final PE pe = (PE) __pe; 
		final TempVars __tempVars = (TempVars) tempVars;
		
		// The register is looked up with the loaded index value, so access needs the index, not
		// the name that syntax produces.
		return annotate(pe.FPR.access(i.access().load()), __tempVars);
	}

}

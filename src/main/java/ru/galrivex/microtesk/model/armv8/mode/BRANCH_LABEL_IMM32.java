/*
 * Defines a 32-bit branch-label mode that, unlike the offset modes beside it, takes its result
 * from target alone. Info declares target and current as DWORD arguments and rebuilds the
 * primitive from a map keyed by those names, and the constructor registers both. image prints the
 * full value of target. access hands back bits 31 to 0 taken from target's own location, annotated
 * with the temporaries, rather than a new Location holding a computed value.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class BRANCH_LABEL_IMM32 extends IsaPrimitive
{

	public final static String NAME = "BRANCH_LABEL_IMM32";

	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			// The value type is a 32-bit CARD, the width of the bits 31..0 that access exposes.
			super(IsaPrimitiveKind.MODE, NAME, BRANCH_LABEL_IMM32.class, Type.CARD(32));

			addArgument("target", TypeDefs.DWORD);
			addArgument(
					"current", TypeDefs.DWORD);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args)
		{
			// Lookup is by the declared names, and a non-Immediate argument makes the cast throw
			// ClassCastException.
			final Immediate target = (Immediate)getArgument("target", args);
			final Immediate current = (Immediate)getArgument("current", args);
			return new BRANCH_LABEL_IMM32(target, current);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	//field declararion
	public final Immediate target;
	public final Immediate current;

	//constructor
	public BRANCH_LABEL_IMM32(Immediate target, Immediate current)
	{

		this.target = target;
		this.current = current;

		addArgument("target", target);
		addArgument("current", current);
	}

	//methods
	public String syntax(final TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;

		return String.format(
				""
				);
	}

	@Override
	public String image(final TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;

		// This prints target's full loaded value, without the bits 31..0 cut that access applies.
		return String.format(
				"%s",
				target.access().load().toString()
				);
	}

	@Override
	public void init(final TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}

	public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
	{
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;
	}

	public void decode(final TemporaryVariables tempVars) 
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;
	}

	@Override
	public Location access(
			final ProcessingElement procElem,
			final TemporaryVariables tempVars)
	{
		final PE pe = (PE)procElem;
		final TempVars vars = (TempVars)tempVars;

		// No subtraction happens here. The returned Location comes from target's own access,
		// narrowed to bits 31..0.
		return annotate(
				target.access().bitField(32-1,0),
				vars
				);
	}

}

/*
 * Builds the 21-bit byte-offset mode as bits 20 to 0 of target minus the same bits of current,
 * with no division by four. init writes that difference into label_tmp of the TempVars passed in,
 * and syntax and image each run init first, so image prints a freshly computed value. access
 * recomputes the difference on its own and never reads label_tmp. Info declares the two DWORD
 * arguments and rebuilds an instance from a map keyed by their names.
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

public final class BRANCH_LABEL_IMM21 extends IsaPrimitive
{

	public final static String NAME = "BRANCH_LABEL_IMM21";

	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			// The value type is a 21-bit CARD, the width of bits 20..0.
			super(IsaPrimitiveKind.MODE, NAME, BRANCH_LABEL_IMM21.class, Type.CARD(21));

			addArgument("target", TypeDefs.DWORD);
			addArgument(
					"current", TypeDefs.DWORD);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args)
		{
			// The lookup uses the declared names, and the cast throws ClassCastException if an
			// argument is not an Immediate.
			final Immediate target = (Immediate)getArgument("target", args);
			final Immediate current = (Immediate)getArgument("current", args);
			return new BRANCH_LABEL_IMM21(target, current);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	//field declararion
	public final Immediate target;
	public final Immediate current;

	//constructor
	public BRANCH_LABEL_IMM21(Immediate target, Immediate current)
	{

		this.target = target;
		this.current = current;

		addArgument("target", target);
		addArgument("current", current);
	}

	//methods
	/* переменная label_tmp нужна для вычисления и хранения разницы как при вызове syntax, так и при
	 * вызове image. Метод init может не вызываться вообще, поэтому он вызывается из syntax и image */
	@Override
	public void init(final TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;

		// For example, target 0x1010 and current 0x1000 give 0x10, which is 16 bytes. Because
		// label_tmp belongs to the TempVars the caller passes in, each call overwrites whatever
		// value was stored there before.
		vars.label_tmp.access().store(
				target.access().bitField(21-1,0).load()
				.subtract(current.access().bitField(21-1,0).load())
				);
	}

	public String syntax(final TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;

		// init is called here only for its effect on label_tmp, since the returned text is empty.
		init(vars);

		return String.format(
				""
				);
	}

	@Override
	public String image(final TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;

		// This call must come before the load below, or the text would show whatever label_tmp
		// last held.
		init(vars);
		
		return String.format(
				"%s",
				vars.label_tmp.access().load().toString()
				);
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

		// The difference is computed inline instead of read from label_tmp, so access gives the
		// right value even if init never ran.
		return annotate(
				new Location(
						target.access().bitField(21-1,0).load()
						.subtract(current.access().bitField(21-1,0).load()) 
						),
				vars
				);
}

}

/*
 * Builds the 21-bit page-offset mode as bits 32 to 12 of target minus the same bits of current,
 * which is the distance in 4096-byte pages with the in-page part dropped. init stores that
 * difference in label_tmp of the TempVars passed in, and syntax and image call init before using
 * it. image splits the stored value into its low two bits and bits 20 to 2 and places the fixed
 * text 10000 between them. access computes the difference afresh into a new annotated Location.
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

public final class BRANCH_LABEL_IMM21_PAGE extends IsaPrimitive
{

	public final static String NAME = "BRANCH_LABEL_IMM21_PAGE";

	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			// The mode's value is a 21-bit CARD, matching the 21 bits from 32 down to 12.
			super(IsaPrimitiveKind.MODE, NAME, BRANCH_LABEL_IMM21_PAGE.class, Type.CARD(21));

			addArgument("target", TypeDefs.DWORD);
			addArgument(
					"current", TypeDefs.DWORD);
		}

		@Override
		public IsaPrimitive create(final Map<String, IsaPrimitive> args)
		{
			// Arguments are resolved by name and cast to Immediate, so any other primitive type
			// throws ClassCastException.
			final Immediate target = (Immediate)getArgument("target", args);
			final Immediate current = (Immediate)getArgument("current", args);
			return new BRANCH_LABEL_IMM21_PAGE(target, current);
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	//field declararion
	public final Immediate target;
	public final Immediate current;

	//constructor
	public BRANCH_LABEL_IMM21_PAGE(Immediate target, Immediate current)
	{

		this.target = target;
		this.current = current;

		addArgument("target", target);
		addArgument("current", current);
	}

	//methods
	/* переменная label_tmp нужна для вычисления и хранения разницы в страницах как при вызове syntax, так и при
	 * вызове image. Метод init может не вызываться вообще, поэтому он вызывается из syntax и image */
	@Override
	public void init(final TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;

		// For example, target 0x5A34 and current 0x3FFF lie in pages 0x5 and 0x3, so label_tmp
		// holds 2. The offsets inside each page have no effect on the result.
		vars.label_tmp.access().store(
				target.access().bitField(32,12).load()
				.subtract(current.access().bitField(32,12).load())
				);
	}

	public String syntax(final TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars)tempVars;

		// This call refreshes label_tmp for any later reader, even though syntax itself returns
		// empty text.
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

		// This call refreshes label_tmp, which both bitField reads below depend on.
		init(vars);
		
		// The output has bits 1..0 of label_tmp in a field of width 2, then the fixed characters
		// 10000, then bits 20..2 in a field of width 19, so the two parts of the value are
		// separated and reordered around the literal.
		return String.format(
				"%2s10000%19s",
				vars.label_tmp.access().bitField(1,0).load().toString()
				,
				vars.label_tmp.access().bitField(21-1,2).load().toString()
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

		// This uses the same page arithmetic as init but neither reads nor writes label_tmp.
		return annotate(
				new Location(
						target.access().bitField(32,12).load()
						.subtract(current.access().bitField(32,12).load()) 
						),
				vars
				);
}

}

/*
 * Lazily builds one description of addic_general with four operands: Rc_op typed TypeDefs.BIT, rd
 * as output and ra as input typed by R.get(), and simm typed TypeDefs.SHORT.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class addic_general extends MetaOperation
{
	private static addic_general instance = null;

	public static addic_general get()
	{
		if (null == instance)
			instance = new addic_general();

		return instance;
	}

	private addic_general()
	{
		// Only the first flag is true here, and no "#root" shortcut or nested description is
		// added.
		super("addic_general", "addic_general", true, false, false, false, false, false, 0);

		addArgument(new MetaArgument("Rc_op", TypeDefs.BIT));
		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("simm", TypeDefs.SHORT));
	}
}

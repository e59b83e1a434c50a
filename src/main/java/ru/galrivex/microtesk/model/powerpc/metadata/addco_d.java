/*
 * Builds, on first request, the single description of addco_d. It lists rd written and ra and rb
 * read, all typed by R.get(). It attaches a private nested "instruction" description with the same
 * three operands as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class addco_d extends MetaOperation
{
	private static addco_d instance = null;

	public static addco_d get()
	{
		if (null == instance)
			instance = new addco_d();

		return instance;
	}

	private addco_d()
	{
		super("addco_d", "addco_d", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

		// The shortcut target is fetched through its own get(), so repeated construction paths
		// would still reuse one nested object rather than making a new one.
		addShortcut("#root", instruction_addco_d.get());
	}

	private static final class instruction_addco_d extends MetaOperation
	{
		private static instruction_addco_d instance = null;

		public static instruction_addco_d get()
		{
			if (null == instance)
				instance = new instruction_addco_d();

			return instance;
		}

		private instruction_addco_d()
		{
			super("addco_d", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		}
	}
}

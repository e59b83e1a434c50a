/*
 * Provides the shared description of addeo_d, built on the first get() call, with rd written and
 * ra and rb read, each typed by R.get(). Its constructor fetches the private nested "instruction"
 * singleton, which repeats those operands, and adds it under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class addeo_d extends MetaOperation
{
	private static addeo_d instance = null;

	public static addeo_d get()
	{
		if (null == instance)
			instance = new addeo_d();

		return instance;
	}

	private addeo_d()
	{
		super("addeo_d", "addeo_d", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

		// The nested class is private, so this call is the only point where its instance is
		// obtained.
		addShortcut("#root", instruction_addeo_d.get());
	}

	private static final class instruction_addeo_d extends MetaOperation
	{
		private static instruction_addeo_d instance = null;

		public static instruction_addeo_d get()
		{
			if (null == instance)
				instance = new instruction_addeo_d();

			return instance;
		}

		private instruction_addeo_d()
		{
			super("addeo_d", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		}
	}
}

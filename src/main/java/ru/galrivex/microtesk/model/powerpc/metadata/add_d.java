/*
 * Describes the add_d operation as a lazily built singleton with three operands: rd is written,
 * and ra and rb are read, all typed by R.get(). Its constructor also builds a private nested
 * singleton of kind "instruction" with the same operands and attaches it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class add_d extends MetaOperation
{
	private static add_d instance = null;

	public static add_d get()
	{
		// The first call runs the private constructor. Every later call returns that same object,
		// so all callers share one description.
		if (null == instance)
			instance = new add_d();

		return instance;
	}

	private add_d()
	{
		super("add_d", "add_d", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

		addShortcut("#root", instruction_add_d.get());
	}

	private static final class instruction_add_d extends MetaOperation
	{
		private static instruction_add_d instance = null;

		public static instruction_add_d get()
		{
			if (null == instance)
				instance = new instruction_add_d();

			return instance;
		}

		private instruction_add_d()
		{
			super("add_d", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		}
	}
}

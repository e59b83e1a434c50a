/*
 * Keeps a lazily constructed singleton description of addo, with rd as output and ra and rb as
 * inputs, each typed by R.get(). A private nested "instruction" description declaring the same
 * operands is obtained and registered under "#root" during construction.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class addo extends MetaOperation
{
	private static addo instance = null;

	public static addo get()
	{
		if (null == instance)
			instance = new addo();

		return instance;
	}

	private addo()
	{
		super("addo", "addo", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

		addShortcut("#root", instruction_addo.get());
	}

	private static final class instruction_addo extends MetaOperation
	{
		private static instruction_addo instance = null;

		public static instruction_addo get()
		{
			// The nested instance is built on its first request, which the outer constructor
			// triggers. Later requests return the same object.
			if (null == instance)
				instance = new instruction_addo();

			return instance;
		}

		private instruction_addo()
		{
			super("addo", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		}
	}
}

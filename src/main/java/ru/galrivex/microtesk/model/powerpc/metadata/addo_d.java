/*
 * Describes addo_d as a single shared object built on demand. It has three R.get()-typed operands:
 * rd for output, ra and rb for input. Its constructor attaches a private nested "instruction"
 * description with the same operand list as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class addo_d extends MetaOperation
{
	private static addo_d instance = null;

	public static addo_d get()
	{
		if (null == instance)
			instance = new addo_d();

		return instance;
	}

	private addo_d()
	{
		super("addo_d", "addo_d", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

		// Building the outer instance therefore also forces creation of the nested singleton,
		// since this is the only place the private nested class is requested.
		addShortcut("#root", instruction_addo_d.get());
	}

	private static final class instruction_addo_d extends MetaOperation
	{
		private static instruction_addo_d instance = null;

		public static instruction_addo_d get()
		{
			if (null == instance)
				instance = new instruction_addo_d();

			return instance;
		}

		private instruction_addo_d()
		{
			super("addo_d", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		}
	}
}

/*
 * Describes the addc operation as a lazily created singleton. It declares rd as an output and ra
 * and rb as inputs, each typed by R.get(). It links a private nested "instruction" description
 * with an identical operand list through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class addc extends MetaOperation
{
	private static addc instance = null;

	public static addc get()
	{
		if (null == instance)
			instance = new addc();

		return instance;
	}

	private addc()
	{
		super("addc", "addc", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

		// Calling instruction_addc.get() here means the nested singleton exists as soon as the
		// outer one does. Because the nested class is private, this is the only place it is
		// requested.
		addShortcut("#root", instruction_addc.get());
	}

	private static final class instruction_addc extends MetaOperation
	{
		private static instruction_addc instance = null;

		public static instruction_addc get()
		{
			if (null == instance)
				instance = new instruction_addc();

			return instance;
		}

		private instruction_addc()
		{
			super("addc", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		}
	}
}

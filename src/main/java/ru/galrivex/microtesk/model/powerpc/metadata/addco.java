/*
 * Provides one lazily built description of addco with operands rd (output), ra and rb (inputs),
 * each typed by R.get(). Constructing it also creates the private nested "instruction"
 * description, which repeats those operands, and registers it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class addco extends MetaOperation
{
	private static addco instance = null;

	public static addco get()
	{
		// The instance is created on the first call only. Subsequent calls skip construction and
		// return the cached object.
		if (null == instance)
			instance = new addco();

		return instance;
	}

	private addco()
	{
		super("addco", "addco", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

		addShortcut("#root", instruction_addco.get());
	}

	private static final class instruction_addco extends MetaOperation
	{
		private static instruction_addco instance = null;

		public static instruction_addco get()
		{
			if (null == instance)
				instance = new instruction_addco();

			return instance;
		}

		private instruction_addco()
		{
			super("addco", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		}
	}
}

/*
 * Lazily creates the single description of addeo. It declares rd as output and ra and rb as
 * inputs, all typed by R.get(). It registers a private nested "instruction" description with
 * identical operands as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class addeo extends MetaOperation
{
	private static addeo instance = null;

	public static addeo get()
	{
		if (null == instance)
			instance = new addeo();

		return instance;
	}

	private addeo()
	{
		super("addeo", "addeo", false, false, false, false, false, false, 0);

		// Operands are added in the order rd, ra, rb, the same order the nested description uses
		// below.
		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

		addShortcut("#root", instruction_addeo.get());
	}

	private static final class instruction_addeo extends MetaOperation
	{
		private static instruction_addeo instance = null;

		public static instruction_addeo get()
		{
			if (null == instance)
				instance = new instruction_addeo();

			return instance;
		}

		private instruction_addeo()
		{
			super("addeo", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		}
	}
}

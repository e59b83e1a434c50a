/*
 * Supplies a shared, lazily constructed description of adde with operands rd (out), ra and rb
 * (in), typed by R.get(). During construction it obtains the private nested "instruction"
 * singleton, which declares the same operands, and adds it under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class adde extends MetaOperation
{
	private static adde instance = null;

	public static adde get()
	{
		if (null == instance)
			instance = new adde();

		return instance;
	}

	private adde()
	{
		super("adde", "adde", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

		addShortcut("#root", instruction_adde.get());
	}

	private static final class instruction_adde extends MetaOperation
	{
		private static instruction_adde instance = null;

		public static instruction_adde get()
		{
			// The nested singleton follows the same lazy rule as the outer one. It is first built
			// when the outer constructor asks for it.
			if (null == instance)
				instance = new instruction_adde();

			return instance;
		}

		private instruction_adde()
		{
			super("adde", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		}
	}
}

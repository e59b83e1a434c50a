/*
 * Holds the single shared description of addc_d. It has three R.get()-typed operands: rd as
 * output, ra and rb as inputs. A private nested description of kind "instruction", carrying the
 * same operands, is hung under the "#root" shortcut during construction.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class addc_d extends MetaOperation
{
	private static addc_d instance = null;

	public static addc_d get()
	{
		if (null == instance)
			instance = new addc_d();

		return instance;
	}

	private addc_d()
	{
		super("addc_d", "addc_d", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

		addShortcut("#root", instruction_addc_d.get());
	}

	private static final class instruction_addc_d extends MetaOperation
	{
		private static instruction_addc_d instance = null;

		public static instruction_addc_d get()
		{
			if (null == instance)
				instance = new instruction_addc_d();

			return instance;
		}

		private instruction_addc_d()
		{
			// The nested description keeps the name addc_d but passes "instruction" as its second
			// string and true for the first three flags. The outer one passes false for all six
			// flags.
			super("addc_d", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		}
	}
}

/*
 * Keeps one description of adde_d, created on demand, with three R.get()-typed operands: rd for
 * output and ra and rb for input. A private nested description of kind "instruction" carrying the
 * same operand list becomes its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class adde_d extends MetaOperation
{
	private static adde_d instance = null;

	public static adde_d get()
	{
		if (null == instance)
			instance = new adde_d();

		return instance;
	}

	private adde_d()
	{
		super("adde_d", "adde_d", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

		addShortcut("#root", instruction_adde_d.get());
	}

	private static final class instruction_adde_d extends MetaOperation
	{
		private static instruction_adde_d instance = null;

		public static instruction_adde_d get()
		{
			if (null == instance)
				instance = new instruction_adde_d();

			return instance;
		}

		private instruction_adde_d()
		{
			// Unlike the outer call, which passes false for every flag, this one sets the first
			// three flags to true and uses "instruction" as the second string.
			super("adde_d", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
		}
	}
}

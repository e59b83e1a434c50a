/*
 * Holds the single description of addic, created on first request. Its operands are rd (output)
 * and ra (input), both typed by R.get(), plus simm typed TypeDefs.SHORT. A private nested
 * "instruction" description with the same operands is registered as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class addic extends MetaOperation
{
	private static addic instance = null;

	public static addic get()
	{
		// Construction happens once. Afterwards every call returns the stored instance, including
		// for the shortcut wiring.
		if (null == instance)
			instance = new addic();

		return instance;
	}

	private addic()
	{
		super("addic", "addic", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("simm", TypeDefs.SHORT));

		addShortcut("#root", instruction_addic.get());
	}

	private static final class instruction_addic extends MetaOperation
	{
		private static instruction_addic instance = null;

		public static instruction_addic get()
		{
			if (null == instance)
				instance = new instruction_addic();

			return instance;
		}

		private instruction_addic()
		{
			super("addic", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("simm", TypeDefs.SHORT));
		}
	}
}

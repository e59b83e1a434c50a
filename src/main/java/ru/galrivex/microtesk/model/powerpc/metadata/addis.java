/*
 * Provides the single description of addis, created on the first get() call. It has rd written and
 * ra read, both typed by R.get(), and a simm operand typed TypeDefs.SHORT. Construction also
 * attaches a private nested "instruction" description with those operands as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class addis extends MetaOperation
{
	private static addis instance = null;

	public static addis get()
	{
		if (null == instance)
			instance = new addis();

		return instance;
	}

	private addis()
	{
		super("addis", "addis", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("simm", TypeDefs.SHORT));

		addShortcut("#root", instruction_addis.get());
	}

	private static final class instruction_addis extends MetaOperation
	{
		private static instruction_addis instance = null;

		public static instruction_addis get()
		{
			if (null == instance)
				instance = new instruction_addis();

			return instance;
		}

		private instruction_addis()
		{
			// The nested description uses the same name, addis, so the two objects are told apart
			// by the second string and the first three flags.
			super("addis", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("simm", TypeDefs.SHORT));
		}
	}
}

/*
 * Describes addi as a lazily built singleton with rd as output, ra as input, both typed by
 * R.get(), and an immediate simm typed TypeDefs.SHORT. A private nested "instruction" description
 * with the same three operands is attached as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class addi extends MetaOperation
{
	private static addi instance = null;

	public static addi get()
	{
		if (null == instance)
			instance = new addi();

		return instance;
	}

	private addi()
	{
		super("addi", "addi", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		// simm is declared without an ArgumentMode, unlike the two R.get() operands, and takes its
		// type from TypeDefs.SHORT.
		addArgument(new MetaArgument("simm", TypeDefs.SHORT));

		addShortcut("#root", instruction_addi.get());
	}

	private static final class instruction_addi extends MetaOperation
	{
		private static instruction_addi instance = null;

		public static instruction_addi get()
		{
			if (null == instance)
				instance = new instruction_addi();

			return instance;
		}

		private instruction_addi()
		{
			super("addi", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("simm", TypeDefs.SHORT));
		}
	}
}

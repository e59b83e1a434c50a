/*
 * Lazily builds the shared description of addic_d, with R.get()-typed rd as output and ra as
 * input, and a simm operand typed TypeDefs.SHORT and given no mode. A private nested "instruction"
 * description repeating these operands is linked under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class addic_d extends MetaOperation
{
	private static addic_d instance = null;

	public static addic_d get()
	{
		if (null == instance)
			instance = new addic_d();

		return instance;
	}

	private addic_d()
	{
		super("addic_d", "addic_d", false, false, false, false, false, false, 0);

		addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("simm", TypeDefs.SHORT));

		addShortcut("#root", instruction_addic_d.get());
	}

	private static final class instruction_addic_d extends MetaOperation
	{
		private static instruction_addic_d instance = null;

		public static instruction_addic_d get()
		{
			if (null == instance)
				instance = new instruction_addic_d();

			return instance;
		}

		private instruction_addic_d()
		{
			// Besides the "instruction" string, this call differs from the outer one only in
			// setting the first three flags to true. The name, trailing zero and operand list stay
			// the same.
			super("addic_d", "instruction", true, true, true, false, false, false, 0);

			addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("simm", TypeDefs.SHORT));
		}
	}
}

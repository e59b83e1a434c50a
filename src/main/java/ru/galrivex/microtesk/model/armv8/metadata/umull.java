/*
 * Describes the umull operation as metadata: a lazily built singleton with three register
 * arguments, rd written and rn, rm read, linked under "#root" to a nested instruction entry with
 * the same arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class umull extends MetaOperation {
	/**
	 * Builds the instance on the first call and returns that same object afterwards.
	 */
	public static umull get() {
		if (null == instance)
			instance = new umull();
		return instance;
	}

	private static umull instance = null;

	private umull() {
		super("umull", "umull",
			false,
			false,
			false,
			false,
			false,
			false,
			0);

		addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
		// Calling the nested get() here means that building umull also builds its instruction
		// entry.
		addShortcut("#root", instruction_umull.get());
	}


	/**
	 * Same name and arguments as the outer entry, but it passes "instruction" as the second string
	 * and true as the first flag.
	 */
	private static final class instruction_umull extends MetaOperation {
		public static instruction_umull get() {
		  if (null == instance)
		    instance = new instruction_umull();
		  return instance;
	  }

		private static instruction_umull instance = null;

		private instruction_umull() {
			super("umull", "instruction",
				true,
				false,
				false,
				false,
				false,
				false,
				0);

			addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
		}
	} // instruction_umull
} // umull

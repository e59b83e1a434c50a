/*
 * Describes the argument-less wfi operation as metadata: a lazily built singleton whose "#root"
 * shortcut points to a nested instruction entry.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class wfi extends MetaOperation {
	public static wfi get() {
		if (null == instance)
			instance = new wfi();
		return instance;
	}

	private static wfi instance = null;

	private wfi() {
		super("wfi", "wfi",
			false,
			false,
			false,
			false,
			false,
			false,
			0);

		// The nested entry is built here, during the first wfi.get() call.
		addShortcut("#root", instruction_wfi.get());
	}


	/**
	 * Differs from the outer entry only in its "instruction" second string and its true first
	 * flag. It declares no arguments.
	 */
	private static final class instruction_wfi extends MetaOperation {
		public static instruction_wfi get() {
		  if (null == instance)
		    instance = new instruction_wfi();
		  return instance;
	  }

		private static instruction_wfi instance = null;

		private instruction_wfi() {
			super("wfi", "instruction",
				true,
				false,
				false,
				false,
				false,
				false,
				0);

		}
	} // instruction_wfi
} // wfi

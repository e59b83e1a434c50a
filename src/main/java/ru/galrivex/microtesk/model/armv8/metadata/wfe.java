/*
 * Describes the argument-less wfe operation as metadata: a lazily built singleton whose "#root"
 * shortcut points to a nested instruction entry.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class wfe extends MetaOperation {
	public static wfe get() {
		if (null == instance)
			instance = new wfe();
		return instance;
	}

	private static wfe instance = null;

	private wfe() {
		super("wfe", "wfe",
			false,
			false,
			false,
			false,
			false,
			false,
			0);

		// The nested entry is built here, during the first wfe.get() call.
		addShortcut("#root", instruction_wfe.get());
	}


	/**
	 * Differs from the outer entry only in its "instruction" second string and its true first
	 * flag. It declares no arguments.
	 */
	private static final class instruction_wfe extends MetaOperation {
		public static instruction_wfe get() {
		  if (null == instance)
		    instance = new instruction_wfe();
		  return instance;
	  }

		private static instruction_wfe instance = null;

		private instruction_wfe() {
			super("wfe", "instruction",
				true,
				false,
				false,
				false,
				false,
				false,
				0);

		}
	} // instruction_wfe
} // wfe

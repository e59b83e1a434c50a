/*
 * Describes the argument-less yield_op operation as metadata: a lazily built singleton whose
 * "#root" shortcut points to a nested instruction entry; both entries use the name "yield_op".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class yield_op extends MetaOperation {
	public static yield_op get() {
		if (null == instance)
			instance = new yield_op();
		return instance;
	}

	private static yield_op instance = null;

	private yield_op() {
		super("yield_op", "yield_op",
			false,
			false,
			false,
			false,
			false,
			false,
			0);

		// The nested entry is built here, during the first yield_op.get() call.
		addShortcut("#root", instruction_yield_op.get());
	}


	/**
	 * Differs from the outer entry only in its "instruction" second string and its true first
	 * flag. It declares no arguments.
	 */
	private static final class instruction_yield_op extends MetaOperation {
		public static instruction_yield_op get() {
		  if (null == instance)
		    instance = new instruction_yield_op();
		  return instance;
	  }

		private static instruction_yield_op instance = null;

		private instruction_yield_op() {
			super("yield_op", "instruction",
				true,
				false,
				false,
				false,
				false,
				false,
				0);

		}
	} // instruction_yield_op
} // yield_op

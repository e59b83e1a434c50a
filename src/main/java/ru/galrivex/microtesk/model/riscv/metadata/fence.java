/*
 * Declares metadata for fence, an operation with no arguments. Its only content is a nested
 * instruction-level description registered under the shortcut key "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fence extends MetaOperation {

	private static fence instance = null;

	public static fence get() {
		if (null == instance)
			instance = new fence();
		return instance;
	}

	private fence() {
		super("fence", "fence", false, false, false, false, false, false, 0);

		// The outer constructor adds no arguments before this, so the shortcut is its only
		// registration.
		addShortcut("#root", instruction_fence.get());
	}

	private static final class instruction_fence extends MetaOperation {

		private static instruction_fence instance = null;

		public static instruction_fence get() {
			if (null == instance)
				instance = new instruction_fence();
			return instance;
		}

		private instruction_fence() {
			// This constructor adds no arguments, matching the outer one.
			super("fence", "instruction", true, false, false, false, false, false, 0);
		}
	}
}

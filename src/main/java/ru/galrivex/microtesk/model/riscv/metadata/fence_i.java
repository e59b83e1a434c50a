/*
 * Declares metadata for fence_i, an operation with no arguments. Its only content is a nested
 * instruction-level description linked under the shortcut key "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fence_i extends MetaOperation {

	private static fence_i instance = null;

	public static fence_i get() {
		if (null == instance)
			instance = new fence_i();
		return instance;
	}

	private fence_i() {
		super("fence_i", "fence_i", false, false, false, false, false, false, 0);

		// The outer constructor adds no arguments, so this shortcut is the only thing it
		// registers.
		addShortcut("#root", instruction_fence_i.get());
	}

	private static final class instruction_fence_i extends MetaOperation {

		private static instruction_fence_i instance = null;

		public static instruction_fence_i get() {
			if (null == instance)
				instance = new instruction_fence_i();
			return instance;
		}

		private instruction_fence_i() {
			// This constructor adds no arguments, matching the outer one.
			super("fence_i", "instruction", true, false, false, false, false, false, 0);
		}
	}
}

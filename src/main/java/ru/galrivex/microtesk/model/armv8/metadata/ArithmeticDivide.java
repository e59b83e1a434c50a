/*
 * Lazily created singleton Kind.OP group named ArithmeticDivide holding four descriptors, sdiv,
 * sdiv_32, udiv and udiv_32, in that order. Building it calls each member's get(), which creates
 * any member not yet built.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArithmeticDivide extends MetaGroup {
	private static ArithmeticDivide instance = null;
	
	public static ArithmeticDivide get() {
		if (null == instance) {
			instance = new ArithmeticDivide();
		}
		
		return instance;
	}

	private ArithmeticDivide() {
		super(MetaGroup.Kind.OP, "ArithmeticDivide", new MetaData[] {
				sdiv.get(),
				sdiv_32.get(),
				udiv.get(),
				udiv_32.get(),
				});
	}
}

/*
 * Lazily created singleton Kind.OP group named ArithmeticImm holding thirteen descriptors. The
 * seven forms without _32 (add, add_lo12, adds, sub, subs, cmp, cmn) come first, then six _32
 * forms; add_lo12 has no _32 partner in the list.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArithmeticImm extends MetaGroup {
	private static ArithmeticImm instance = null;
	
	public static ArithmeticImm get() {
		if (null == instance) {
			instance = new ArithmeticImm();
		}
		
		return instance;
	}

	private ArithmeticImm() {
		super(MetaGroup.Kind.OP, "ArithmeticImm", new MetaData[] {
				add.get(),
				add_lo12.get(),
				adds.get(),
				sub.get(),
				subs.get(),
				cmp.get(),
				cmn.get(),
				add_32.get(),
				adds_32.get(),
				sub_32.get(),
				subs_32.get(),
				cmp_32.get(),
				cmn_32.get() });
	}
}

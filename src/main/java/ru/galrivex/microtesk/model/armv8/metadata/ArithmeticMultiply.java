/*
 * Lazily created singleton Kind.OP group named ArithmeticMultiply holding eighteen descriptors.
 * madd, msub, mneg and mul each come with a _32 partner; they are followed by five sm-prefixed and
 * then five um-prefixed operations, none of which has a _32 form.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArithmeticMultiply extends MetaGroup {
	private static ArithmeticMultiply instance = null;
	
	public static ArithmeticMultiply get() {
		if (null == instance) {
			instance = new ArithmeticMultiply();
		}
		
		return instance;
	}

	private ArithmeticMultiply() {
		super(MetaGroup.Kind.OP, "ArithmeticMultiply", new MetaData[] {
				madd.get(),
				madd_32.get(),
				msub.get(),
				msub_32.get(),
				mneg.get(),
				mneg_32.get(),
				mul.get(),
				mul_32.get(),
				smaddl.get(),
				smsubl.get(),
				smnegl.get(),
				smull.get(),
				smulh.get(),
				umaddl.get(),
				umsubl.get(),
				umnegl.get(),
				umull.get(),
				umulh.get()
				});
	}
}

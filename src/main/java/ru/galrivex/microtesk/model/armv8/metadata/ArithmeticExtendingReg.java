/*
 * Lazily created singleton Kind.OP group named ArithmeticExtendingReg holding twelve descriptors:
 * for each of add, adds, sub, subs, cmn and cmp, the _ex_reg form followed by its _32 form.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArithmeticExtendingReg extends MetaGroup {
	private static ArithmeticExtendingReg instance = null;
	
	public static ArithmeticExtendingReg get() {
		if (null == instance) {
			instance = new ArithmeticExtendingReg();
		}
		
		return instance;
	}

	/**
	 * The array elements are evaluated left to right before super runs, so constructing this group
	 * first creates each missing member singleton, in array order.
	 */
	private ArithmeticExtendingReg() {
		super(MetaGroup.Kind.OP, "ArithmeticExtendingReg", new MetaData[] {
				add_ex_reg.get(),
				add_ex_reg_32.get(),
				adds_ex_reg.get(),
				adds_ex_reg_32.get(),
				sub_ex_reg.get(),
				sub_ex_reg_32.get(),
				subs_ex_reg.get(),
				subs_ex_reg_32.get(),
				cmn_ex_reg.get(),
				cmn_ex_reg_32.get(),
				cmp_ex_reg.get(),
				cmp_ex_reg_32.get(),
				});
	}
}

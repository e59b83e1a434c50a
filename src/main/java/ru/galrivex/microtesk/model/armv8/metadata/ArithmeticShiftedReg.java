/*
 * Lazily created singleton Kind.OP group named ArithmeticShiftedReg holding twelve descriptors:
 * add, adds, sub, subs, cmn and cmp in _sh_reg form, each followed by its _32 variant. It follows
 * ArithmeticExtendingReg member for member and in the same order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArithmeticShiftedReg extends MetaGroup {
	private static ArithmeticShiftedReg instance = null;
	
	public static ArithmeticShiftedReg get() {
		if (null == instance) {
			instance = new ArithmeticShiftedReg();
		}
		
		return instance;
	}

	private ArithmeticShiftedReg() {
		super(MetaGroup.Kind.OP, "ArithmeticShiftedReg", new MetaData[] {
				add_sh_reg.get(),
				add_sh_reg_32.get(),
				adds_sh_reg.get(),
				adds_sh_reg_32.get(),
				sub_sh_reg.get(),
				sub_sh_reg_32.get(),
				subs_sh_reg.get(),
				subs_sh_reg_32.get(),
				cmn_sh_reg.get(),
				cmn_sh_reg_32.get(),
				cmp_sh_reg.get(),
				cmp_sh_reg_32.get()
				});
	}
}

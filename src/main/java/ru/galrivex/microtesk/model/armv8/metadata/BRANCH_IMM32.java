/*
 * Lazily created singleton group named BRANCH_IMM32 offering two alternatives, BRANCH_LABEL_IMM32
 * and BRANCH__IMM32, in that order. Its kind is MODE rather than OP, matching BRANCH_LABEL_IMM32
 * being an addressing mode.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class BRANCH_IMM32 extends MetaGroup
{
	private static BRANCH_IMM32 instance = null;
	
	public static BRANCH_IMM32 get()
	{
		if (null == instance)
		{
			instance = new BRANCH_IMM32();
		}

		return instance;
	}
	
	private BRANCH_IMM32()
	{
		super(MetaGroup.Kind.MODE, "BRANCH_IMM32", new MetaData[] { 
			BRANCH_LABEL_IMM32.get(),
			BRANCH__IMM32.get()
		});
	}
}

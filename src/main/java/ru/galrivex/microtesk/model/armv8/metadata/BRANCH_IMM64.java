/*
 * Lazily created singleton group named BRANCH_IMM64 offering two alternatives, BRANCH_LABEL_IMM64
 * and BRANCH__IMM64, in that order. Its kind is MODE rather than OP, matching BRANCH_LABEL_IMM64
 * being an addressing mode.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class BRANCH_IMM64 extends MetaGroup
{
	private static BRANCH_IMM64 instance = null;
	
	public static BRANCH_IMM64 get()
	{
		if (null == instance)
		{
			instance = new BRANCH_IMM64();
		}

		return instance;
	}
	
	private BRANCH_IMM64()
	{
		super(MetaGroup.Kind.MODE, "BRANCH_IMM64", new MetaData[] { 
			BRANCH_LABEL_IMM64.get(),
			BRANCH__IMM64.get()
		});
	}
}

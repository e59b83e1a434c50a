/*
 * Collects the twenty-two singletons MVAE1IS through MVALE3 into one shared MODE-kind group named
 * SYS_TLBI_INST_REG. It is the last of the six subgroups that SYS_INST lists.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SYS_TLBI_INST_REG extends MetaGroup 
{
	private static SYS_TLBI_INST_REG instance = null;
	
	public static SYS_TLBI_INST_REG get()
	{
	  // Construction happens only while instance is null, so the member get() calls in the
	  // constructor run only on the first call.
	  if(null == instance)
	    instance = new SYS_TLBI_INST_REG();
	  return instance;
	}

	private SYS_TLBI_INST_REG() 
	{
		super(Kind.MODE, "SYS_TLBI_INST_REG", 
				 MVAE1IS.get(),
				 MASIDE1IS.get(),
				 MVAAE1IS.get(),
				 MVALE1IS.get(),
				 MVAALE1IS.get(),
				 MVAE1.get(),
				 MASIDE1.get(),
				 MVAAE1.get(),
				 MVALE1.get(),
				 MVAALE1.get(),
				 MIPAS2E1IS.get(),
				 MIPAS2LE1IS.get(),
				 MVAE2IS.get(),
				 MVALE2IS.get(),
				 MIPAS2E1.get(),
				 MIPAS2LE1.get(),
				 MVAE2.get(),
				 MVALE2.get(),
				 MVAE3IS.get(),
				 MVALE3IS.get(),
				 MVAE3.get(),
				 MVALE3.get()
		);
	}	
}

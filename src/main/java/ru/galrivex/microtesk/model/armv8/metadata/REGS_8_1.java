/*
 * Builds one shared MODE-kind group named REGS_8_1 from the 23 singletons returned by the listed
 * get() calls. SYSREG includes it as the last of its four subgroups.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class REGS_8_1 extends MetaGroup 
{
	private static REGS_8_1 instance = null;
	
	public static REGS_8_1 get()
	{
	  // The first call constructs the group, and constructing it obtains every member singleton.
	  // Later calls return that same object.
	  if(null == instance)
	    instance = new REGS_8_1();
	  return instance;
	}

	private REGS_8_1() 
	{
		super(Kind.MODE, "REGS_8_1", 
				 MCONTEXTIDR_EL2.get(),
				 MLORC_EL1.get(),
				 MLOREA_EL1.get(),
				 MLORID_EL1.get(),
				 MLORN_EL1.get(),
				 MLORSA_EL1.get(),
				 MPAN.get(),
				 MTTBR1_EL2.get(),
				 MAFSR0_EL12.get(),
				 MAFSR1_EL12.get(),
				 MAMAIR_EL12.get(),
				 MCONTEXTIDR_EL12.get(),
				 MCPACR_EL12.get(),
				 MELR_EL12.get(),
				 MESR_EL12.get(),
				 MFAR_EL12.get(),
				 MMAIR_EL12.get(),
				 MSCTLR_EL12.get(),
				 MSPSR_EL12.get(),
				 MTCR_EL12.get(),
				 MTTBR0_EL12.get(),
				 MTTBR1_EL12.get(),
				 MVBAR_EL12.get()
		);
	}	
}

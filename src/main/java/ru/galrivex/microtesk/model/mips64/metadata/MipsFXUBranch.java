/*
 * Collects eight entries whose names start with MIPSBpu into the OP group "MipsFXUBranch", the
 * only child of MipsBpuOp. The three entries with a Compact prefix come last, in the order I, RI
 * and RRI.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsFXUBranch extends MetaGroup
{
  private static MipsFXUBranch instance = null;

  public static MipsFXUBranch get()
  {
    if (null == instance)
      instance = new MipsFXUBranch();
    return instance;
  }

  private MipsFXUBranch()
  {
    super(Kind.OP,
          "MipsFXUBranch",
          new MetaData[]{
              MIPSBpuI.get(), 
              MIPSBpuR.get(), 
              MIPSBpuRR.get(),
              MIPSBpuRI.get(),
              MIPSBpuRRI.get(), 
              MIPSBpuCompactI.get(),
              MIPSBpuCompactRI.get(), 
              MIPSBpuCompactRRI.get()});
  }
}

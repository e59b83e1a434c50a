/*
 * Defines the OP group "MipsSysC2Op" with eight members in four pairs, where each name is followed
 * by a variant ending in an extra 2, such as dmfc2 and dmfc22.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsSysC2Op extends MetaGroup
{
  private static MipsSysC2Op instance = null;

  public static MipsSysC2Op get()
  {
    // Only the first get() builds the group, and MipsSysOp then reuses it as its fourth member.
    if (null == instance)
      instance = new MipsSysC2Op();
    return instance;
  }

  private MipsSysC2Op()
  {
    super(Kind.OP,
          "MipsSysC2Op",
          new MetaData[]{
              dmfc2.get(),
              dmfc22.get(), 
              dmtc2.get(), 
              dmtc22.get(),
              mfc2.get(), 
              mfc22.get(), 
              mtc2.get(), 
              mtc22.get()});
  }
}

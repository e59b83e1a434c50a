/*
 * Gathers eighteen entries into the OP group "MipsSysC0Op". Many come in numbered variants, such
 * as mfc0, mfc0_2 and mfc0_3, and each variant counts as a separate member.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsSysC0Op extends MetaGroup
{
  private static MipsSysC0Op instance = null;

  public static MipsSysC0Op get()
  {
    if (null == instance)
      instance = new MipsSysC0Op();
    return instance;
  }

  private MipsSysC0Op()
  {
    // eret and dmfc0 share one line of the array, but layout has no effect: the group still gets
    // eighteen members in the listed order.
    super(Kind.OP,
          "MipsSysC0Op",
          new MetaData[]{
              di.get(),
              di2.get(), 
              ei.get(), 
              ei2.get(),
              eret.get(), dmfc0.get(),
              dmfc0_2.get(),
              dmtc0.get(),
              dmtc0_2.get(), 
              mfc0.get(), 
              mfc0_2.get(), 
              mfc0_3.get(), 
              mtc0.get(),
              mtc0_2.get(), 
              mtc0_3.get(), 
              tlbwr.get(), 
              tlbp.get(),
              tlbr.get()});
  }
}

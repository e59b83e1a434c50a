/*
 * Combines five nested groups, MipsSysTrapOp, MipsSysDebugOp, MipsSysC0Op, MipsSysC2Op and
 * MipsSysLSOp, with eight further entries into one OP group named "MipsSysOp".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsSysOp extends MetaGroup
{
  private static MipsSysOp instance = null;

  public static MipsSysOp get()
  {
    if (null == instance)
      instance = new MipsSysOp();
    return instance;
  }

  private MipsSysOp()
  {
    // Creating this group on first use also creates all five subgroups and, through their
    // constructors, their members. tlbwi is listed here, while tlbwr, tlbp and tlbr sit in
    // MipsSysC0Op.
    super(Kind.OP,
          "MipsSysOp",
          new MetaData[]{
              MipsSysTrapOp.get(),
              MipsSysDebugOp.get(),
              MipsSysC0Op.get(),
              MipsSysC2Op.get(),
              MipsSysLSOp.get(),
              cache.get(),
              mfhi.get(),
              mflo.get(),
              mthi.get(),
              mtlo.get(),
              tlbwi.get(),
              wait.get(),
              ehb.get()});
  }
}

/*
 * Holds the OP group "MipsSysDebugOp" with the two members deret and sdbbp. It is created on first
 * request and nested as the second child of MipsSysOp.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsSysDebugOp extends MetaGroup
{
  private static MipsSysDebugOp instance = null;

  public static MipsSysDebugOp get()
  {
    if (null == instance)
      instance = new MipsSysDebugOp();
    return instance;
  }

  private MipsSysDebugOp()
  {
    super(Kind.OP,
          "MipsSysDebugOp",
          new MetaData[]{deret.get(), sdbbp.get()});
  }
}

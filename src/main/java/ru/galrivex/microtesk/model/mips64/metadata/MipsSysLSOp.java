/*
 * Declares the OP group "MipsSysLSOp" holding ldc2 and lwc2. It is built lazily and listed fifth
 * among the members of MipsSysOp.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsSysLSOp extends MetaGroup
{
  private static MipsSysLSOp instance = null;

  public static MipsSysLSOp get()
  {
    if (null == instance)
      instance = new MipsSysLSOp();
    return instance;
  }

  private MipsSysLSOp()
  {
    super(Kind.OP,
          "MipsSysLSOp",
          new MetaData[]{ldc2.get(), lwc2.get()});
  }
}

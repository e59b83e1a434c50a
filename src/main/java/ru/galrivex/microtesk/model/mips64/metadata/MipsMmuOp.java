/*
 * Provides the OP group "MipsMmuOp" as one shared instance. Its seven members, from ld to sb, are
 * fixed in the array passed to the superclass constructor.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsMmuOp extends MetaGroup
{
  private static MipsMmuOp instance = null;

  public static MipsMmuOp get()
  {
    if (null == instance)
      instance = new MipsMmuOp();
    return instance;
  }

  private MipsMmuOp()
  {
    super(Kind.OP,
          "MipsMmuOp",
          new MetaData[]{ld.get(), sd.get(), lw.get(), lwu.get(), sw.get(), lb.get(), sb.get()});
  }
}

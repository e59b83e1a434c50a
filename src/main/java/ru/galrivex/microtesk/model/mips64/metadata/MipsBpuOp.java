/*
 * Wraps MipsFXUBranch as the only member of a lazily built OP group named "MipsBpuOp". This adds
 * one level of nesting with no other entries.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MipsBpuOp extends MetaGroup
{
  private static MipsBpuOp instance = null;

  public static MipsBpuOp get()
  {
    if (null == instance)
      instance = new MipsBpuOp();
    return instance;
  }

  private MipsBpuOp()
  {
    super(Kind.OP,
          "MipsBpuOp",
          new MetaData[]{MipsFXUBranch.get()});
  }
}

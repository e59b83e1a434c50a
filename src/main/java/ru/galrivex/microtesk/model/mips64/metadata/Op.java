/*
 * Forms the top group "Op" of kind OP. Its six members, MIPS64NopOp through MIPS64FpuOp, are each
 * fetched by get() when Op is first built, and they keep the listed order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Op extends MetaGroup
{
  private static Op instance = null;

  public static Op get()
  {
    if (null == instance)
      instance = new Op();
    return instance;
  }

  private Op()
  {
    super(Kind.OP,
          "Op",
          new MetaData[]{
              MIPS64NopOp.get(),
              MIPS64AluOp.get(),
              MIPS64BpuOp.get(),
              MIPS64MmuOp.get(),
              MIPS64SysOp.get(),
              MIPS64FpuOp.get()});
  }
}

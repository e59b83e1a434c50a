/*
 * Declares metadata for SBB_R16R16, whose two arguments are both typed by GPR16: op1 is read-write
 * and op2 is input only. The outer singleton attaches a nested singleton named "x86" as its
 * "#root" shortcut. That nested object repeats both arguments in the same order and differs only
 * in passing true as its first flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class SBB_R16R16 extends MetaOperation
{
  private static SBB_R16R16 instance = null;

  public static SBB_R16R16 get()
  {
    // The instance is created on the first call and returned unchanged afterwards.
    if (null == instance)
      instance = new SBB_R16R16();

    return instance;
  }

  private SBB_R16R16()
  {
    super("SBB_R16R16", "SBB_R16R16", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    // Only op1 is INOUT, so op2 is read but not written.
    addArgument(new MetaArgument("op2", GPR16.get(), ArgumentMode.IN));
    
    addShortcut("#root", x86_SBB_R16R16.get());
  }

  private static final class x86_SBB_R16R16 extends MetaOperation
  {
    private static x86_SBB_R16R16 instance = null;

    public static x86_SBB_R16R16 get()
    {
      if (null == instance)
        instance = new x86_SBB_R16R16();

      return instance;
    }

    private x86_SBB_R16R16()
    {
      super("SBB_R16R16", "x86", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", GPR16.get(), ArgumentMode.IN));
    }
  }
}

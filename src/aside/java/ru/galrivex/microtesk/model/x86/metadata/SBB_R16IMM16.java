/*
 * Declares metadata for SBB_R16IMM16, with a read-write op1 typed by GPR16 and an input op2 typed
 * by IMM16. Its argument list is the same as OR_R16IMM16 and SUB_R16IMM16. A nested singleton
 * named "x86" is attached under "#root" and repeats both arguments. The two objects differ only in
 * the first boolean flag, false outside and true inside.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class SBB_R16IMM16 extends MetaOperation
{
  private static SBB_R16IMM16 instance = null;

  public static SBB_R16IMM16 get()
  {
    // Lazy creation: the first call builds the object, and later calls return the same one.
    if (null == instance)
      instance = new SBB_R16IMM16();

    return instance;
  }

  private SBB_R16IMM16()
  {
    super("SBB_R16IMM16", "SBB_R16IMM16", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", IMM16.get(), ArgumentMode.IN));
    
    // The nested singleton is built here through its get() if it has not been created yet.
    addShortcut("#root", x86_SBB_R16IMM16.get());
  }

  private static final class x86_SBB_R16IMM16 extends MetaOperation
  {
    private static x86_SBB_R16IMM16 instance = null;

    public static x86_SBB_R16IMM16 get()
    {
      if (null == instance)
        instance = new x86_SBB_R16IMM16();

      return instance;
    }

    private x86_SBB_R16IMM16()
    {
      super("SBB_R16IMM16", "x86", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", IMM16.get(), ArgumentMode.IN));
    }
  }
}

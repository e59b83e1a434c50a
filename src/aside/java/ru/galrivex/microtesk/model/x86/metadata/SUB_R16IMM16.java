/*
 * Declares metadata for SUB_R16IMM16, with a read-write op1 typed by GPR16 and an input op2 typed
 * by IMM16, the same layout as SBB_R16IMM16. The outer singleton links a nested singleton named
 * "x86" under "#root". The nested object repeats both arguments and passes true as its first flag
 * where the outer object passes false.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class SUB_R16IMM16 extends MetaOperation
{
  private static SUB_R16IMM16 instance = null;

  public static SUB_R16IMM16 get()
  {
    // The object is built on the first call and reused after that.
    if (null == instance)
      instance = new SUB_R16IMM16();

    return instance;
  }

  private SUB_R16IMM16()
  {
    super("SUB_R16IMM16", "SUB_R16IMM16", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", IMM16.get(), ArgumentMode.IN));
    
    // The shortcut target is fetched through its own get(), so the nested singleton is created at
    // most once per stored instance.
    addShortcut("#root", x86_SUB_R16IMM16.get());
  }

  private static final class x86_SUB_R16IMM16 extends MetaOperation
  {
    private static x86_SUB_R16IMM16 instance = null;

    public static x86_SUB_R16IMM16 get()
    {
      if (null == instance)
        instance = new x86_SUB_R16IMM16();

      return instance;
    }

    private x86_SUB_R16IMM16()
    {
      super("SUB_R16IMM16", "x86", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", IMM16.get(), ArgumentMode.IN));
    }
  }
}

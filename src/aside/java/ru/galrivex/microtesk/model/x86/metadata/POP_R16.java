/*
 * Declares metadata for POP_R16, which has a single argument dst typed by GPR16 and marked OUT
 * only. The outer singleton and its nested "#root" shortcut, named "x86", use the same flag
 * pattern as POPA: the fifth flag is true, the sixth false, and the final number is 8.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class POP_R16 extends MetaOperation
{
  private static POP_R16 instance = null;

  public static POP_R16 get()
  {
    // The instance is created on the first call, and the stored one is returned after that.
    if (null == instance)
      instance = new POP_R16();

    return instance;
  }

  private POP_R16()
  {
    super("POP_R16", "POP_R16", false, false, false, false, true, false, 8);

    addArgument(new MetaArgument("dst", GPR16.get(), ArgumentMode.OUT));
    
    addShortcut("#root", x86_POP_R16.get());
  }

  private static final class x86_POP_R16 extends MetaOperation
  {
    private static x86_POP_R16 instance = null;

    public static x86_POP_R16 get()
    {
      if (null == instance)
        instance = new x86_POP_R16();

      return instance;
    }

    private x86_POP_R16()
    {
      super("POP_R16", "x86", true, false, false, false, true, false, 8);

      // The nested copy repeats dst with the same type and mode, so both objects describe one
      // argument list.
      addArgument(new MetaArgument("dst", GPR16.get(), ArgumentMode.OUT));
    }
  }
}

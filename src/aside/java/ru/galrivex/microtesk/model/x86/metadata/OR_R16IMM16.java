/*
 * Declares metadata for the operation named OR_R16IMM16, which has a read-write argument op1 typed
 * by GPR16 and an input argument op2 typed by IMM16. The outer singleton and a nested singleton
 * attached as its "#root" shortcut list the same arguments in the same order. They differ only in
 * the second name ("x86" inside) and in the first boolean flag, which is false outside and true
 * inside.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class OR_R16IMM16 extends MetaOperation
{
  private static OR_R16IMM16 instance = null;

  public static OR_R16IMM16 get()
  {
    // The object is built on the first call, and later calls return the stored reference, so
    // argument registration runs once.
    if (null == instance)
      instance = new OR_R16IMM16();

    return instance;
  }

  private OR_R16IMM16()
  {
    super("OR_R16IMM16", "OR_R16IMM16", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", IMM16.get(), ArgumentMode.IN));
    
    // Fetching the target through its own get() builds the nested object during this constructor
    // if it does not exist yet.
    addShortcut("#root", x86_OR_R16IMM16.get());
  }

  private static final class x86_OR_R16IMM16 extends MetaOperation
  {
    private static x86_OR_R16IMM16 instance = null;

    public static x86_OR_R16IMM16 get()
    {
      if (null == instance)
        instance = new x86_OR_R16IMM16();

      return instance;
    }

    private x86_OR_R16IMM16()
    {
      super("OR_R16IMM16", "x86", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", IMM16.get(), ArgumentMode.IN));
    }
  }
}

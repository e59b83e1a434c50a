/*
 * Declares metadata for OR_R16R16, whose two arguments are both typed by GPR16: op1 is read-write
 * and op2 is input only. A nested singleton named "x86" is attached as the "#root" shortcut and
 * repeats both arguments. The two objects differ only in the first boolean flag, false outside and
 * true inside, and both pass 0 as the final number.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class OR_R16R16 extends MetaOperation
{
  private static OR_R16R16 instance = null;

  public static OR_R16R16 get()
  {
    // Lazy creation means the instance exists only after the first get() call.
    if (null == instance)
      instance = new OR_R16R16();

    return instance;
  }

  private OR_R16R16()
  {
    super("OR_R16R16", "OR_R16R16", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    // op2 has the same type as op1 but is IN, so op1 is the only argument marked as written.
    addArgument(new MetaArgument("op2", GPR16.get(), ArgumentMode.IN));
    
    addShortcut("#root", x86_OR_R16R16.get());
  }

  private static final class x86_OR_R16R16 extends MetaOperation
  {
    private static x86_OR_R16R16 instance = null;

    public static x86_OR_R16R16 get()
    {
      if (null == instance)
        instance = new x86_OR_R16R16();

      return instance;
    }

    private x86_OR_R16R16()
    {
      super("OR_R16R16", "x86", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", GPR16.get(), ArgumentMode.IN));
    }
  }
}

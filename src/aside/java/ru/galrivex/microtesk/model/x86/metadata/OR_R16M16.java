/*
 * Declares metadata for OR_R16M16, which takes seg_ovrd typed by RSEG16, a read-write GPR16
 * operand and an input operand typed by MOFFS. Unlike the register-only OR forms, it passes true
 * as the last flag and 16 as the final number to MetaOperation. Its nested "#root" shortcut, named
 * "x86", repeats those values and the three arguments, and differs only in the first flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class OR_R16M16 extends MetaOperation
{
  private static OR_R16M16 instance = null;

  public static OR_R16M16 get()
  {
    // The first call creates and stores the instance, and later calls reuse it, so the three
    // arguments are added once.
    if (null == instance)
      instance = new OR_R16M16();

    return instance;
  }

  private OR_R16M16()
  {
    // Keep these flags and the 16 equal to the nested constructor's values, except the first flag,
    // which is false here and true there.
    super("OR_R16M16", "OR_R16M16", false, false, false, false, false, true, 16);

    // seg_ovrd comes before the two operands. op1 is read and written, the others are input only,
    // and the nested copy repeats them in this order.
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));
    
    // The shortcut key "#root" is the same string every operation in this package uses for its
    // nested object.
    addShortcut("#root", x86_OR_R16M16.get());
  }

  private static final class x86_OR_R16M16 extends MetaOperation
  {
    private static x86_OR_R16M16 instance = null;

    public static x86_OR_R16M16 get()
    {
      if (null == instance)
        instance = new x86_OR_R16M16();

      return instance;
    }

    private x86_OR_R16M16()
    {
      super("OR_R16M16", "x86", true, false, false, false, false, true, 16);

      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));
    }
  }
}

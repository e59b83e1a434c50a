/*
 * Describes NEG_R16 with one argument "op1" from GPR16 that is both read and written, plus a
 * "#root" shortcut to a nested x86 description declaring the same argument. Each level is a
 * singleton made on its first get() call.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Negates a 16-bit register operand.
 */

public final class NEG_R16 extends MetaOperation
{
  private static NEG_R16 instance = null;

  public static NEG_R16 get()
  {
    // The instance is created once, on demand, and reused afterwards.
    if(null == instance)
      instance = new NEG_R16();
    return instance;
  }

  private NEG_R16()
  {
    super("NEG_R16", "NEG_R16", false, false, false, false, false, false, 0);

    // INOUT marks op1 as both source and destination, unlike MUL_R16, where the same GPR16 operand
    // is IN only.
    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));

    // Fetching the nested singleton here means building NEG_R16 also builds x86_NEG_R16.
    addShortcut("#root", x86_NEG_R16.get());
  }

  private static final class x86_NEG_R16 extends MetaOperation
  {
    private static x86_NEG_R16 instance = null;

    public static x86_NEG_R16 get()
    {
      if(null == instance)
        instance = new x86_NEG_R16();
      return instance;
    }

    private x86_NEG_R16()
    {
      // Only the second string and the first flag differ from the outer call.
      super("NEG_R16", "x86", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    }
  }
}

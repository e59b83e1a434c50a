package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class XOR_R16M16 extends MetaOperation
{
  private static XOR_R16M16 instance = null;

  public static XOR_R16M16 get()
  {
    if (null == instance)
      instance = new XOR_R16M16();

    return instance;
  }

  private XOR_R16M16()
  {
    super
    (
      "XOR_R16M16", "XOR_R16M16",
      true, false, false, false, false, true, 16
    );

    /* Arguments. */
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    // seg_ovrd is added first, then op1, then the MOFFS operand op2; op1 is INOUT, the others are IN.
    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));
  }
}

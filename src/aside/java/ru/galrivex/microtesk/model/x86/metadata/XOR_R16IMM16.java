/*
 * Singleton metadata for XOR of a 16-bit general register with a 16-bit immediate: op1 is INOUT
 * (read and written) and op2 is IN only. Unlike the memory form it has no segment override, passes
 * 0 last and registers no shortcut.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class XOR_R16IMM16 extends MetaOperation
{
  private static XOR_R16IMM16 instance = null;

  public static XOR_R16IMM16 get()
  {
    if (null == instance)
      instance = new XOR_R16IMM16();

    return instance;
  }

  private XOR_R16IMM16()
  {
    super
    (
      "XOR_R16IMM16", "XOR_R16IMM16",
      true, false, false, false, false, false, 0
    );

    /* Arguments. */
    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", IMM16.get(), ArgumentMode.IN));
  }
}

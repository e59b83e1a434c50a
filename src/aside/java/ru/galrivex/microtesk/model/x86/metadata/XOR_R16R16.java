/*
 * Singleton metadata for XOR between two 16-bit general registers: op1 is INOUT while op2 is IN
 * only, unlike XCHG_R8R8 where both registers are INOUT. No segment override or shortcut is
 * registered.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class XOR_R16R16 extends MetaOperation
{
  private static XOR_R16R16 instance = null;

  public static XOR_R16R16 get()
  {
    if (null == instance)
      instance = new XOR_R16R16();

    return instance;
  }

  private XOR_R16R16()
  {
    super
    (
      "XOR_R16R16", "XOR_R16R16",
      true, false, false, false, false, false, 0
    );

    /* Arguments. */
    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", GPR16.get(), ArgumentMode.IN));
  }
}

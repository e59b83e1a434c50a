/*
 * Describes a mov_bitmask_32 operation as metadata held in one lazily built object. It declares a
 * 32-bit destination register and two immediates typed Type.CARD(6), and registers no nested
 * instruction shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_bitmask_32 extends MetaOperation
{
  /**
   * Null until the first get() call, then the one shared object returned from then on.
   */
  private static mov_bitmask_32 instance = null;
  public static mov_bitmask_32 get()
  {
    if (null == instance)
      instance = new mov_bitmask_32();
    return instance;
  }

  private mov_bitmask_32()
  {
    // Name and label are the same string; the first flag is true here, while the wide-immediate
    // operations pass false there.
    super("mov_bitmask_32", "mov_bitmask_32", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    // imms is added before immr, and mov_bitmask_32n keeps that same relative order.
    addArgument(new MetaArgument("imms", Type.CARD(6)));
    addArgument(new MetaArgument("immr", Type.CARD(6)));
  }
}

/*
 * Describes the addressing mode LOW_REG_32. It takes the same argument i of type TypeDefs.INDEX as
 * LOW_REG, but its value type is Type.CARD(32) instead of TypeDefs.DWORD. get() caches one
 * instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class LOW_REG_32 extends MetaAddressingMode {
  private static LOW_REG_32 instance = null;

  public static LOW_REG_32 get() {
    if (null == instance)
      instance = new LOW_REG_32();
    return instance;
  }

  private LOW_REG_32() {
    super("LOW_REG_32", Type.CARD(32), false, false, false, false, false, 0);
    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}

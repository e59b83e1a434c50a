/*
 * Describes the addressing mode LOW_REG, typed TypeDefs.DWORD with one argument i of type
 * TypeDefs.INDEX. get() creates the single instance on the first call and returns it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class LOW_REG extends MetaAddressingMode {
  private static LOW_REG instance = null;

  public static LOW_REG get() {
    if (null == instance)
      instance = new LOW_REG();
    return instance;
  }

  private LOW_REG() {
    super("LOW_REG", TypeDefs.DWORD, false, false, false, false, false, 0);
    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}

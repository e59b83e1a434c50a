/*
 * Describes the addressing mode "REG" as metadata whose value type is TypeDefs.DWORD and which
 * takes one argument; get() lazily creates and caches the single instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class REG extends MetaAddressingMode {
  private static REG instance = null;

  public static REG get() {
    if (null == instance) {
      instance = new REG();
    }
    return instance;
  }

  private REG() {
    super("REG", TypeDefs.DWORD, false, false, false, false, false, 0);
    // Adds the one argument, named "i" and typed TypeDefs.INDEX, after the superclass constructor
    // has run.
    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}

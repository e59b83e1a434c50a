/*
 * Metadata for the addressing mode "MCurrentEL", typed TypeDefs.DWORD. get lazily builds the
 * single instance and returns that same object on every later call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCurrentEL extends MetaAddressingMode {

  private static MCurrentEL instance = null;

  public static MCurrentEL get() {
    if (null == instance) {
      instance = new MCurrentEL();
    }
    return instance;
  }

  private MCurrentEL() {
    super("MCurrentEL", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}

/*
 * Metadata for the addressing mode "MCSW", with a null data type. get lazily creates the single
 * instance and then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCSW extends MetaAddressingMode {

  private static MCSW instance = null;

  public static MCSW get() {
    if (null == instance) {
      instance = new MCSW();
    }
    return instance;
  }

  private MCSW() {
    super("MCSW", null, false, false, false, false, false, 0);
  }
}

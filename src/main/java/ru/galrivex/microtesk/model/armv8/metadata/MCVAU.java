/*
 * Metadata for the addressing mode "MCVAU", with the type passed as null. The private constructor
 * is reached only through get, which creates one shared instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCVAU extends MetaAddressingMode {

  private static MCVAU instance = null;

  public static MCVAU get() {
    if (null == instance) {
      instance = new MCVAU();
    }
    return instance;
  }

  private MCVAU() {
    super("MCVAU", null, false, false, false, false, false, 0);
  }
}

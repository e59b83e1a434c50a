/*
 * Metadata for the addressing mode "MCVAP", with a null data type. get builds the instance when
 * its static field is empty and returns it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MCVAP extends MetaAddressingMode {

  private static MCVAP instance = null;

  public static MCVAP get() {
    if (null == instance) {
      instance = new MCVAP();
    }
    return instance;
  }

  private MCVAP() {
    super("MCVAP", null, false, false, false, false, false, 0);
  }
}

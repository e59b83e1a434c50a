/*
 * Declares the CPRSET addressing mode's metadata as a singleton built on the first get call; apart
 * from its name it matches CPRGET, with null and one argument i of type CARD(8).
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;

public final class CPRSET extends MetaAddressingMode {
  private static CPRSET instance = null;
  public static CPRSET get() {
    if(null == instance) instance = new CPRSET();
    return instance;
  }

  private CPRSET() {
    super("CPRSET", null, false, false, false, false, 0);
    addArgument(new MetaArgument("i", Type.CARD(8)));
  }
}

/*
 * Declares the CPRGET addressing mode's metadata as a singleton created on the first get call,
 * with one argument i of type CARD(8) and null as its second constructor value.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;

public final class CPRGET extends MetaAddressingMode {
  private static CPRGET instance = null;
  public static CPRGET get() {
    if(null == instance) instance = new CPRGET();
    return instance;
  }

  private CPRGET() {
    super("CPRGET", null, false, false, false, false, 0);
    addArgument(new MetaArgument("i", Type.CARD(8)));
  }
}

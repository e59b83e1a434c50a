/*
 * Declares the C0_R addressing mode's metadata as a singleton created on the first get call, with
 * two arguments, r of type CARD(5) and s of type CARD(3), and Shared.WORD as its second
 * constructor value.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class C0_R extends MetaAddressingMode {
  private static C0_R instance = null;
  public static C0_R get() {
    if(null == instance) instance = new C0_R();
    return instance;
  }

  private C0_R() {
    super("C0_R", Shared.WORD, false, false, false, false, 0);
    addArgument(new MetaArgument("r", Type.CARD(5)));
    addArgument(new MetaArgument("s", Type.CARD(3)));
  }
}

package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * General-purpose register mode: GPR[i].
 */
public final class R extends MetaAddressingMode {
  private static R instance = null;

  public static R get() {
    if (null == instance)
      instance = new R();
    return instance;
  }

  private R() {
    super("R", TypeDefs.WORD, false, false, false, false, false, 0);

    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}

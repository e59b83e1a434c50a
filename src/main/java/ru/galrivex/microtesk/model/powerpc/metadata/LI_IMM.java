/*
 * Describes LI_IMM, a mode whose type and whose sole argument, value, are both CARD(24); the
 * LI_ABS and LI_REL groups hold this same instance.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class LI_IMM extends MetaAddressingMode {
  private static LI_IMM instance = null;

  public static LI_IMM get() {
    if (null == instance) instance = new LI_IMM();
    return instance;
  }

  private LI_IMM() {
    super("LI_IMM", Type.CARD(24), false, false, false, false, false, 0);

    addArgument(new MetaArgument("value", Type.CARD(24)));
  }
}

/*
 * Describes the addressing mode LO12_LABEL, typed Type.CARD(12) but taking one argument target of
 * type TypeDefs.DWORD. get() creates it once, and LO12_LABEL_IMM12 groups it with LO12_IMM12.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class LO12_LABEL extends MetaAddressingMode {
  private static LO12_LABEL instance = null;

  public static LO12_LABEL get() {
    if (null == instance)
      instance = new LO12_LABEL();
    return instance;
  }

  private LO12_LABEL() {
    super("LO12_LABEL", Type.CARD(12), true, false, false, false, false, 0);
    addArgument(new MetaArgument("target", TypeDefs.DWORD));
  }
}

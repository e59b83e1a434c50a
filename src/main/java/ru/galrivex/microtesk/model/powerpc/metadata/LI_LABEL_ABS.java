/*
 * Describes LI_LABEL_ABS, a CARD(24) mode whose one argument, target, is DWORD-typed. Its first
 * flag is true where LI_IMM passes false; the remaining flags and the final 0 match LI_IMM's.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class LI_LABEL_ABS extends MetaAddressingMode {
  private static LI_LABEL_ABS instance = null;

  public static LI_LABEL_ABS get() {
    if (null == instance) instance = new LI_LABEL_ABS();
    return instance;
  }

  private LI_LABEL_ABS() {
    super("LI_LABEL_ABS", Type.CARD(24), true, false, false, false, false, 0);

    addArgument(new MetaArgument("target", TypeDefs.DWORD));
  }
}

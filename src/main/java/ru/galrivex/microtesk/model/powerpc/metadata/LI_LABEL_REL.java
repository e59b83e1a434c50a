/*
 * Describes LI_LABEL_REL, a CARD(24) mode that, like LI_LABEL_ABS, has its first flag true, but
 * takes two WORD arguments, target then current, instead of one DWORD target.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class LI_LABEL_REL extends MetaAddressingMode {
  private static LI_LABEL_REL instance = null;

  public static LI_LABEL_REL get() {
    if (null == instance) instance = new LI_LABEL_REL();
    return instance;
  }

  private LI_LABEL_REL() {
    super("LI_LABEL_REL", Type.CARD(24), true, false, false, false, false, 0);

    addArgument(new MetaArgument("target", TypeDefs.WORD));
    addArgument(new MetaArgument("current", TypeDefs.WORD));
  }
}

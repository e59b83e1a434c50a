/*
 * Groups modes under LI_REL the same way LI_ABS does, but with LI_LABEL_REL in place of
 * LI_LABEL_ABS; both groups hold the same LI_IMM instance.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class LI_REL extends MetaGroup {
  private static LI_REL instance = null;

  public static LI_REL get() {
    if (null == instance) instance = new LI_REL();
    return instance;
  }

  private LI_REL() {
    super(Kind.MODE, "LI_REL", new MetaData[] {
      LI_IMM.get(),
      LI_LABEL_REL.get()
    });
  }
}

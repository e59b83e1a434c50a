/*
 * Groups LI_ABS and LI_REL as modes under LI_GENERAL, so the first get() builds a two-level tree
 * reaching LI_IMM, LI_LABEL_ABS and LI_LABEL_REL.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class LI_GENERAL extends MetaGroup {
  private static LI_GENERAL instance = null;

  public static LI_GENERAL get() {
    if (null == instance) instance = new LI_GENERAL();
    return instance;
  }

  private LI_GENERAL() {
    super(Kind.MODE, "LI_GENERAL", new MetaData[] {
      LI_ABS.get(),
      LI_REL.get()
    });
  }
}

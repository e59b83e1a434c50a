/*
 * Groups the LI_IMM and LI_LABEL_ABS mode metadata under the name LI_ABS; building it first builds
 * both members through their get() calls.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class LI_ABS extends MetaGroup {
  private static LI_ABS instance = null;

  public static LI_ABS get() {
    if (null == instance) instance = new LI_ABS();
    return instance;
  }

  private LI_ABS() {
    super(Kind.MODE, "LI_ABS", new MetaData[] {
      LI_IMM.get(),
      LI_LABEL_ABS.get()
    });
  }
}

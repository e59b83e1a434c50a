/*
 * Builds a MODE-kind group LO12_LABEL_IMM12 that pairs LO12_LABEL with LO12_IMM12. The first get()
 * call constructs it after fetching both modes through their own get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class LO12_LABEL_IMM12 extends MetaGroup {
  private static LO12_LABEL_IMM12 instance = null;

  public static LO12_LABEL_IMM12 get() {
    if (null == instance)
      instance = new LO12_LABEL_IMM12();
    return instance;
  }

  private LO12_LABEL_IMM12() {
    super(MetaGroup.Kind.MODE, "LO12_LABEL_IMM12", new MetaData[]{LO12_LABEL.get(), LO12_IMM12.get()});
  }
}

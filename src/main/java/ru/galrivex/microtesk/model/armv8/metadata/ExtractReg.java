/*
 * Builds an OP-kind group ExtractReg over extr and extr_32. It is created on the first get() call
 * and shared by all later callers.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ExtractReg extends MetaGroup {
  private static ExtractReg instance = null;

  public static ExtractReg get() {
    if (null == instance)
      instance = new ExtractReg();
    return instance;
  }

  private ExtractReg() {
    super(MetaGroup.Kind.OP, "ExtractReg", new MetaData[]{extr.get(), extr_32.get()});
  }
}

/*
 * Builds an OP-kind group HintInstructions over seven operations: nop, yield_op, wfe, wfi, sev,
 * sevl and hint. The first get() call constructs it, and later calls return the same object.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class HintInstructions extends MetaGroup {
  private static HintInstructions instance = null;

  public static HintInstructions get() {
    if (null == instance)
      instance = new HintInstructions();
    return instance;
  }

  private HintInstructions() {
    super(MetaGroup.Kind.OP, "HintInstructions", new MetaData[]{nop.get(), yield_op.get(), wfe.get(), wfi.get(), sev.get(), sevl.get(), hint.get()});
  }
}

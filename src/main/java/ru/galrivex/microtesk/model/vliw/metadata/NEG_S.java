/*
 * Metadata singleton for NEG_S: fd is written and fs is read through the shared F mode, the same
 * argument shape as MOV_S and ABS-style unary operations.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of NEG_S.
 */
public final class NEG_S extends MetaOperation {
  private static NEG_S instance = null;

  public static NEG_S get() {
    // Built on the first get() and shared after that.
    if (null == instance)
      instance = new NEG_S();
    return instance;
  }

  private NEG_S() {
    super("NEG_S", "NEG_S", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("fd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
  }
}

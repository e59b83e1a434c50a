/*
 * Describes ABS_S as a lazily created singleton whose arguments are an output F register fd and an
 * input F register fs, in that order.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of ABS_S.
 */
public final class ABS_S extends MetaOperation {
  private static ABS_S instance = null;

  public static ABS_S get() {
    if (null == instance)
      instance = new ABS_S();
    return instance;
  }

  private ABS_S() {
    // Every flag is false and the last value is 0, as in ADD_S.
    super("ABS_S", "ABS_S", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("fd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
  }
}

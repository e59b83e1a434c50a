/*
 * Describes ADD_S as a singleton with one output F register fd and two inputs fs and ft, the
 * layout of ADD with F in place of R.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of ADD_S.
 */
public final class ADD_S extends MetaOperation {
  private static ADD_S instance = null;

  public static ADD_S get() {
    if (null == instance)
      instance = new ADD_S();
    return instance;
  }

  private ADD_S() {
    // Every flag is false, unlike ADD, whose fourth flag is set.
    super("ADD_S", "ADD_S", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("fd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", F.get(), ArgumentMode.IN));
  }
}

/*
 * Metadata singleton for OR: rd is written, and rs and rt are read through mode R. XOR, MUL and
 * SLT declare the same arguments.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of OR.
 */
public final class OR extends MetaOperation {
  private static OR instance = null;

  public static OR get() {
    // Only the first call creates the instance; every later call returns it.
    if (null == instance)
      instance = new OR();
    return instance;
  }

  private OR() {
    super("OR", "OR", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
  }
}

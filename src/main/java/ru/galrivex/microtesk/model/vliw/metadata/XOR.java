/*
 * Metadata singleton for XOR: rd is written, and rs and rt are read through mode R. OR, MUL and
 * SLT declare the same three arguments.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of XOR.
 */
public final class XOR extends MetaOperation {
  private static XOR instance = null;

  public static XOR get() {
    // Only the first call constructs the instance.
    if (null == instance)
      instance = new XOR();
    return instance;
  }

  private XOR() {
    super("XOR", "XOR", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
  }
}

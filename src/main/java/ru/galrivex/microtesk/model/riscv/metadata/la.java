/*
 * Metadata for la: a single operation, with no nested class or shortcut, taking an output argument
 * rd and an input argument delta typed by DELTA.get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class la extends MetaOperation {
  private la() {
    super("la", "la", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
  }

  private static la instance = null;

  /**
   * Lazily builds the single instance on the first call and returns it afterwards.
   */
  public static la get() {
    if (null == instance)
      instance = new la();
    return instance;
  }
}

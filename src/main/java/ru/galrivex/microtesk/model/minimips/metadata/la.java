/*
 * Singleton for la built on first use, with rt written and an input addr typed LA_ADDR. Unlike add
 * or lw, it registers no "#root" shortcut and sets the first boolean in its own constructor.
 * Operations does not list it.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the la pseudo instruction.
 */
public final class la extends MetaOperation {
  private static la instance = null;

  public static la get() {
    if (null == instance)
      instance = new la();
    return instance;
  }

  private la() {
    super("la", "la", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("addr", LA_ADDR.get(), ArgumentMode.IN));
  }
}

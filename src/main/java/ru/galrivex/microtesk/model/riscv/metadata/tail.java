/*
 * Describes tail as a flat metadata singleton whose only argument is delta, typed by DELTA.get()
 * with mode IN. Its first flag is true and the others are false, and it registers no shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class tail extends MetaOperation {
  private static tail instance = null;

  public static tail get() {
    if (null == instance)
      instance = new tail();
    return instance;
  }

  private tail() {
    super("tail", "tail", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
  }
}

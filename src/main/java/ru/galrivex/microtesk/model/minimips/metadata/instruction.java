/*
 * Provides the instruction operation's metadata as a lazily created singleton whose one argument,
 * command, takes its type from Operations.get().
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class instruction extends MetaOperation {
  public static instruction get() {
    if (null == instance) {
      instance = new instruction();
    }
    return instance;
  }
  private static instruction instance = null;
  private instruction() {
    super("instruction", "instruction", true, true, true, false, false, false, 0);
    // command is declared with ArgumentMode.NA, unlike the register arguments elsewhere, which use
    // IN or OUT.
    addArgument(new MetaArgument("command", Operations.get(), ArgumentMode.NA));
  }
}

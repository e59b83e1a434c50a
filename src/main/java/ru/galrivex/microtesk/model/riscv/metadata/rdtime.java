/*
 * Builds the rdtime operation metadata lazily, with rd as its only argument, an output typed by
 * X.get(). The constructor also builds the nested instruction record and links it under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rdtime extends MetaOperation {
  private static rdtime instance = null;

  /**
   * Returns the cached instance, running the private constructor only when none exists yet.
   */
  public static rdtime get() {
    if (null == instance)
      instance = new rdtime();
    return instance;
  }

  private rdtime() {
    super("rdtime", "rdtime", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addShortcut("#root", instruction_rdtime.get());
  }

  private static final class instruction_rdtime extends MetaOperation {
    private static instruction_rdtime instance = null;

    public static instruction_rdtime get() {
      if (null == instance)
        instance = new instruction_rdtime();
      return instance;
    }

    private instruction_rdtime() {
      super("rdtime", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    }

  }
}

/*
 * Describes the add operation as a lazily created singleton. It takes an output register rd and
 * input registers ra and rb, each through the R addressing mode. A nested instruction_add
 * operation is registered as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * The {@link add} class implements the {@code add} meta data.
 * 
 */

public final class add extends MetaOperation {
  private static add instance = null;

  public static add get() {
    if (null == instance) {
      instance = new add();
    }
    return instance;
  }

  /**
   * All three arguments share one R mode instance, whose index argument i is a CARD(5) value.
   */
  private add() {
    super("add", "add", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // The shortcut target is built during this call, so the first get() leaves both add and
    // instruction_add in existence.
    addShortcut("#root", instruction_add.get());
  }

  private static final class instruction_add extends MetaOperation {
    private static instruction_add instance = null;

    public static instruction_add get() {
      if (null == instance) {
        instance = new instruction_add();
      }
      return instance;
    }

    /**
     * Repeats the same three arguments with identical names and modes, so the shortcut carries the
     * same operand list as add itself.
     */
    private instruction_add() {
      super("add", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}

/*
 * Describes or with one register output, rd, and two register inputs, rs then rt. The outer
 * operation registers a nested "instruction" variant under "#root" that carries the same
 * arguments.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of or.
 */
public final class or extends MetaOperation {
  private static or instance = null;

  public static or get() {
    if (null == instance)
      instance = new or();
    return instance;
  }

  /**
   * Private, so get() is the only way to obtain an instance.
   */
  private or() {
    super("or", "or", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));

    // Calling get() here builds the nested instance during the outer construction if it does not
    // yet exist.
    addShortcut("#root", instruction_or.get());
  }

  private static final class instruction_or extends MetaOperation {
    private static instruction_or instance = null;

    public static instruction_or get() {
      if (null == instance)
        instance = new instruction_or();
      return instance;
    }

    private instruction_or() {
      // Only the second name and the first flag differ from the outer call.
      super("or", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    }
  }
}

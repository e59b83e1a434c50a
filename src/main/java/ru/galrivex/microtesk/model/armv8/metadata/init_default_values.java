/*
 * Registers metadata for "init_default_values", an operation with no arguments. The outer
 * singleton has every flag false and a final 0. It links under "#root" to a nested "instruction"
 * singleton whose only difference is a true first flag.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class init_default_values extends MetaOperation {
  private static init_default_values instance = null;

  public static init_default_values get() {
    if (null == instance)
      instance = new init_default_values();
    return instance;
  }

  private init_default_values() {
    super("init_default_values", "init_default_values",
        false, false, false, false, false, false, 0);
    // No arguments are added, so this shortcut is all the constructor sets up beyond the super
    // call.
    addShortcut("#root", instruction_init_default_values.get());
  }

  private static final class instruction_init_default_values extends
      MetaOperation {
    private static instruction_init_default_values instance = null;

    public static instruction_init_default_values get() {
      if (null == instance)
        instance = new instruction_init_default_values();
      return instance;
    }

    private instruction_init_default_values() {
      super("init_default_values", "instruction", true, false, false,
          false, false, false, 0);
    }
  }
}

/*
 * Registers metadata for "init_default_values_el1_bigend", another operation with no arguments.
 * The outer singleton holds all-false flags and 0, and through "#root" it reaches a nested
 * "instruction" singleton whose first flag is true.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class init_default_values_el1_bigend extends MetaOperation {
  private static init_default_values_el1_bigend instance = null;

  public static init_default_values_el1_bigend get() {
    if (null == instance)
      instance = new init_default_values_el1_bigend();
    return instance;
  }

  private init_default_values_el1_bigend() {
    super("init_default_values_el1_bigend",
        "init_default_values_el1_bigend", false, false, false,
        false, false, false, 0);
    addShortcut("#root", instruction_init_default_values_el1_bigend.get());
  }

  private static final class instruction_init_default_values_el1_bigend extends
      MetaOperation {
    private static instruction_init_default_values_el1_bigend instance = null;

    public static instruction_init_default_values_el1_bigend get() {
      if (null == instance)
        instance = new instruction_init_default_values_el1_bigend();
      return instance;
    }

    private instruction_init_default_values_el1_bigend() {
      // Names the operation exactly as the outer class does, so the two entries share one name and
      // differ only in the second string and the first flag.
      super("init_default_values_el1_bigend", "instruction", true, false,
          false, false, false, false, 0);
    }
  }
}

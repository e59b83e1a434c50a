/*
 * Registers metadata for "init_default_values_el1", an operation with no arguments, built the same
 * way as init_default_values. An outer singleton and a nested "instruction" singleton are tied
 * together by the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class init_default_values_el1 extends MetaOperation {
  private static init_default_values_el1 instance = null;

  public static init_default_values_el1 get() {
    if (null == instance)
      instance = new init_default_values_el1();
    return instance;
  }

  private init_default_values_el1() {
    super("init_default_values_el1",
        "init_default_values_el1", false, false, false,
        false, false, false, 0);
    // Fetching the nested singleton here creates it on the outer constructor's first run. Later
    // calls to get() on either class return the stored objects.
    addShortcut("#root", instruction_init_default_values_el1.get());
  }

  private static final class instruction_init_default_values_el1 extends
      MetaOperation {
    private static instruction_init_default_values_el1 instance = null;

    public static instruction_init_default_values_el1 get() {
      if (null == instance)
        instance = new instruction_init_default_values_el1();
      return instance;
    }

    private instruction_init_default_values_el1() {
      super("init_default_values_el1", "instruction", true, false, false,
          false, false, false, 0);
    }
  }
}

/*
 * Describes nego_d with an outer metadata object and a nested "instruction" object, neither of
 * which declares any argument. The outer constructor fetches the nested singleton and adds it as
 * the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for nego_d, kept as one instance that is built lazily.
 */
public final class nego_d extends MetaOperation {
  private static nego_d instance = null;

  public static nego_d get() {
    if (null == instance) {
      instance = new nego_d();
    }
    return instance;
  }

  private nego_d() {
    super("nego_d", "nego_d", false, false, false, false, false, false, 0);

    addShortcut("#root", instruction_nego_d.get());
  }

  private static final class instruction_nego_d extends MetaOperation {
    private static instruction_nego_d instance = null;

    public static instruction_nego_d get() {
      if (null == instance) {
        instance = new instruction_nego_d();
      }
      return instance;
    }

    private instruction_nego_d() {
      // Differs from the outer call only in the type name and in the first three booleans being
      // true.
      super("nego_d", "instruction", true, true, true, false, false, false, 0);

    }
  }
}

/*
 * popA is described by one lazily built MetaOperation that declares no arguments, linked under
 * "#root" to a nested instruction description that declares none either.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class popA extends MetaOperation {

  private static popA instance = null;

  /**
   * Builds the object, and with it the nested one, on first use only, then returns it on each
   * later call.
   */
  public static popA get() {
    if (null == instance) instance = new popA();
    return instance;
  }

  private popA() {
    super("popA", "popA", false, false, false, false, false, false, 0);

    addShortcut("#root", instruction_popA.get());
  }

  private static final class instruction_popA extends MetaOperation {

    private static instruction_popA instance = null;

    public static instruction_popA get() {
      if (null == instance) instance = new instruction_popA();
      return instance;
    }

    private instruction_popA() {
      super("popA", "instruction", true, true, true, false, false, false, 0);

    }
  }
}

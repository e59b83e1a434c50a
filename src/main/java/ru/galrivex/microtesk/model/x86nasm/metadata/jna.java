/*
 * Describes jna as a lazily built singleton with no arguments, tied through "#root" to a nested
 * instruction singleton that also has none.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jna extends MetaOperation {

  private static jna instance = null;

  /**
   * Builds the instance on the first call and hands back that same object afterwards.
   */
  public static jna get() {
    if (null == instance) instance = new jna();
    return instance;
  }

  private jna() {
    super("jna", "jna", false, true, true, false, false, false, 0);

    // Forces creation of the nested singleton while the outer one is being built.
    addShortcut("#root", instruction_jna.get());
  }

  private static final class instruction_jna extends MetaOperation {

    private static instruction_jna instance = null;

    public static instruction_jna get() {
      if (null == instance) instance = new instruction_jna();
      return instance;
    }

    private instruction_jna() {
      // Differs from the outer only in the first flag and the second string.
      super("jna", "instruction", true, true, true, false, false, false, 0);

    }
  }
}

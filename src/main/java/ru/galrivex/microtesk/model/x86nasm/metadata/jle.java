/*
 * Describes jle as a lazily built singleton that declares no arguments and, under the "#root"
 * shortcut, points to a nested instruction-level singleton of the same name.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jle extends MetaOperation {

  private static jle instance = null;

  /**
   * The first call builds the instance and every later call returns that same object, so callers
   * share one descriptor.
   */
  public static jle get() {
    if (null == instance) instance = new jle();
    return instance;
  }

  private jle() {
    super("jle", "jle", false, true, true, false, false, false, 0);

    // Building the outer object calls the nested get(), so the nested singleton exists once the
    // outer constructor has run.
    addShortcut("#root", instruction_jle.get());
  }

  private static final class instruction_jle extends MetaOperation {

    private static instruction_jle instance = null;

    public static instruction_jle get() {
      if (null == instance) instance = new instruction_jle();
      return instance;
    }

    private instruction_jle() {
      // Differs from the outer call only in the second string and the first flag. It has no
      // arguments, matching the outer form.
      super("jle", "instruction", true, true, true, false, false, false, 0);

    }
  }
}

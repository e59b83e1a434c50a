/*
 * Describes jnb as a singleton operation without arguments, whose "#root" shortcut leads to a
 * nested instruction singleton with the same name.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jnb extends MetaOperation {

  private static jnb instance = null;

  /**
   * Constructs the instance lazily on the first call and then reuses it.
   */
  public static jnb get() {
    if (null == instance) instance = new jnb();
    return instance;
  }

  private jnb() {
    super("jnb", "jnb", false, true, true, false, false, false, 0);

    // Calling get() on the nested class builds that singleton during this constructor.
    addShortcut("#root", instruction_jnb.get());
  }

  private static final class instruction_jnb extends MetaOperation {

    private static instruction_jnb instance = null;

    public static instruction_jnb get() {
      if (null == instance) instance = new instruction_jnb();
      return instance;
    }

    private instruction_jnb() {
      // The first flag and the second string are the only differences from the outer super call.
      super("jnb", "instruction", true, true, true, false, false, false, 0);

    }
  }
}

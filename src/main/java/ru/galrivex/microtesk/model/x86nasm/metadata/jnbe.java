/*
 * Describes jnbe as two singletons, the outer one declaring no arguments and linking through
 * "#root" to a nested instruction form that also declares none.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jnbe extends MetaOperation {

  private static jnbe instance = null;

  /**
   * Builds the object once, on the first call, and returns it from then on.
   */
  public static jnbe get() {
    if (null == instance) instance = new jnbe();
    return instance;
  }

  private jnbe() {
    super("jnbe", "jnbe", false, true, true, false, false, false, 0);

    // The nested singleton is created as a side effect here, before the outer constructor returns.
    addShortcut("#root", instruction_jnbe.get());
  }

  private static final class instruction_jnbe extends MetaOperation {

    private static instruction_jnbe instance = null;

    public static instruction_jnbe get() {
      if (null == instance) instance = new instruction_jnbe();
      return instance;
    }

    private instruction_jnbe() {
      // Uses "instruction" and a true first flag; all other values are the same as in the outer
      // call.
      super("jnbe", "instruction", true, true, true, false, false, false, 0);

    }
  }
}

/*
 * Builds the metadata for jnc as a lazily created singleton MetaOperation that takes one argument,
 * rel, of TypeDefs.SBYTE. Its constructor fetches the nested instruction singleton and registers
 * it under #root, so the first jnc.get() creates both objects.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jnc extends MetaOperation {
  private static jnc instance = null;

  public static jnc get() {
    if (null == instance) {
      instance = new jnc();
    }
    return instance;
  }

  private jnc() {
    super("jnc", "jnc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jnc.get());
  }

  private final static class instruction_jnc extends MetaOperation {
    private static instruction_jnc instance = null;

    public static instruction_jnc get() {
      if (null == instance) {
        instance = new instruction_jnc();
      }
      return instance;
    }

    private instruction_jnc() {
      // Keeps the name jnc but uses type instruction and passes true for the first three flags,
      // where the outer object passes false.
      super("jnc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

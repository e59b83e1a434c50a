/*
 * Builds the metadata for jnle as a lazily created singleton MetaOperation with one argument, rel,
 * of TypeDefs.SBYTE. The constructor fetches the nested instruction singleton and registers it
 * under #root, so the first jnle.get() builds both.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jnle extends MetaOperation {
  private static jnle instance = null;

  public static jnle get() {
    if (null == instance) {
      instance = new jnle();
    }
    return instance;
  }

  private jnle() {
    super("jnle", "jnle", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jnle.get());
  }

  private final static class instruction_jnle extends MetaOperation {
    private static instruction_jnle instance = null;

    public static instruction_jnle get() {
      if (null == instance) {
        instance = new instruction_jnle();
      }
      return instance;
    }

    private instruction_jnle() {
      super("jnle", "instruction", true, true, true, false, false, false, 0);
      // Repeats the outer rel argument, so the outer object and the #root entry declare the same
      // name and type.
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

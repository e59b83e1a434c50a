/*
 * Builds the metadata for jnp as a lazily created singleton MetaOperation with one argument, rel,
 * of TypeDefs.SBYTE. The constructor stores the nested instruction singleton under #root, so the
 * first jnp.get() also creates it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jnp extends MetaOperation {
  private static jnp instance = null;

  public static jnp get() {
    if (null == instance) {
      instance = new jnp();
    }
    return instance;
  }

  private jnp() {
    super("jnp", "jnp", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jnp.get());
  }

  private final static class instruction_jnp extends MetaOperation {
    private static instruction_jnp instance = null;

    public static instruction_jnp get() {
      if (null == instance) {
        instance = new instruction_jnp();
      }
      return instance;
    }

    private instruction_jnp() {
      // Same name as the outer jnp, but with type instruction and true for the first three flags
      // instead of false.
      super("jnp", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Builds the metadata for jnge as a lazily created singleton MetaOperation with one argument, rel,
 * of TypeDefs.SBYTE. Its constructor registers a nested instruction singleton under #root, and
 * that nested object repeats the same rel argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jnge extends MetaOperation {
  private static jnge instance = null;

  public static jnge get() {
    if (null == instance) {
      instance = new jnge();
    }
    return instance;
  }

  private jnge() {
    super("jnge", "jnge", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jnge.get());
  }

  private final static class instruction_jnge extends MetaOperation {
    private static instruction_jnge instance = null;

    public static instruction_jnge get() {
      if (null == instance) {
        instance = new instruction_jnge();
      }
      return instance;
    }

    private instruction_jnge() {
      // Name jnge with type instruction, and true for the first three flags where the outer jnge
      // passes false; the remaining flags and the 0 match.
      super("jnge", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Builds the metadata for jnz as a lazily created singleton MetaOperation that takes one argument,
 * rel, of TypeDefs.SBYTE. The constructor registers the nested instruction singleton under #root,
 * so the first jnz.get() creates both objects.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jnz extends MetaOperation {
  private static jnz instance = null;

  public static jnz get() {
    if (null == instance) {
      instance = new jnz();
    }
    return instance;
  }

  private jnz() {
    super("jnz", "jnz", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jnz.get());
  }

  private final static class instruction_jnz extends MetaOperation {
    private static instruction_jnz instance = null;

    public static instruction_jnz get() {
      if (null == instance) {
        instance = new instruction_jnz();
      }
      return instance;
    }

    private instruction_jnz() {
      // Uses type instruction and true for the first three flags; the outer jnz passes false there
      // and matches it in the rest.
      super("jnz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

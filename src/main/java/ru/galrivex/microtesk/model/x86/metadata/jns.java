/*
 * Builds the metadata for jns as a lazily created singleton MetaOperation with one argument, rel,
 * of TypeDefs.SBYTE. Its constructor registers a nested instruction singleton under #root, and the
 * nested object declares the same rel argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jns extends MetaOperation {
  private static jns instance = null;

  public static jns get() {
    if (null == instance) {
      instance = new jns();
    }
    return instance;
  }

  private jns() {
    super("jns", "jns", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    // The key #root maps to the nested instruction_jns singleton; calling its get() here forces
    // that object to exist first.
    addShortcut("#root",instruction_jns.get());
  }

  private final static class instruction_jns extends MetaOperation {
    private static instruction_jns instance = null;

    public static instruction_jns get() {
      if (null == instance) {
        instance = new instruction_jns();
      }
      return instance;
    }

    private instruction_jns() {
      super("jns", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Builds the metadata for jz as a lazily created singleton MetaOperation with one argument, rel,
 * of TypeDefs.SBYTE. The constructor registers a nested instruction singleton under #root, and
 * that nested object declares the same rel argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jz extends MetaOperation {
  private static jz instance = null;

  public static jz get() {
    if (null == instance) {
      instance = new jz();
    }
    return instance;
  }

  private jz() {
    super("jz", "jz", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jz.get());
  }

  private final static class instruction_jz extends MetaOperation {
    private static instruction_jz instance = null;

    public static instruction_jz get() {
      if (null == instance) {
        instance = new instruction_jz();
      }
      return instance;
    }

    private instruction_jz() {
      // Uses type instruction and sets the first three flags to true; the outer jz passes false
      // for them and matches it otherwise.
      super("jz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Builds the metadata for jne as a lazily created singleton MetaOperation with one argument, rel,
 * of TypeDefs.SBYTE. The constructor registers the nested instruction_jne singleton under #root,
 * so the first call to jne.get() also builds that nested object.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jne extends MetaOperation {
  private static jne instance = null;

  public static jne get() {
    if (null == instance) {
      instance = new jne();
    }
    return instance;
  }

  private jne() {
    // Passes false for every flag and 0 as the final number; only the nested instruction object
    // sets the first three flags to true.
    super("jne", "jne", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jne.get());
  }

  private final static class instruction_jne extends MetaOperation {
    private static instruction_jne instance = null;

    public static instruction_jne get() {
      if (null == instance) {
        instance = new instruction_jne();
      }
      return instance;
    }

    private instruction_jne() {
      super("jne", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

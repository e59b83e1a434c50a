/*
 * Builds the metadata for jp as a lazily created singleton MetaOperation with one argument, rel,
 * of TypeDefs.SBYTE. The constructor registers the nested instruction singleton under #root, so
 * the first jp.get() also builds that nested object.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jp extends MetaOperation {
  private static jp instance = null;

  public static jp get() {
    if (null == instance) {
      instance = new jp();
    }
    return instance;
  }

  private jp() {
    // All six flags are false and the final number is 0; the nested object differs only by passing
    // true for the first three.
    super("jp", "jp", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jp.get());
  }

  private final static class instruction_jp extends MetaOperation {
    private static instruction_jp instance = null;

    public static instruction_jp get() {
      if (null == instance) {
        instance = new instruction_jp();
      }
      return instance;
    }

    private instruction_jp() {
      super("jp", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

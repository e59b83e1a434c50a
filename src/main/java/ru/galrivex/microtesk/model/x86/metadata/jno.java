/*
 * Builds the metadata for jno as a lazily created singleton MetaOperation taking one argument,
 * rel, of TypeDefs.SBYTE. Its constructor registers the nested instruction_jno singleton under
 * #root, so the first jno.get() creates both.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jno extends MetaOperation {
  private static jno instance = null;

  /**
   * Returns the cached object and creates it only on the first call; later calls get the same
   * instance.
   */
  public static jno get() {
    if (null == instance) {
      instance = new jno();
    }
    return instance;
  }

  private jno() {
    super("jno", "jno", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jno.get());
  }

  private final static class instruction_jno extends MetaOperation {
    private static instruction_jno instance = null;

    public static instruction_jno get() {
      if (null == instance) {
        instance = new instruction_jno();
      }
      return instance;
    }

    private instruction_jno() {
      super("jno", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Builds the metadata for jpo as a lazily created singleton MetaOperation taking one argument,
 * rel, of TypeDefs.SBYTE. The constructor fetches the nested instruction singleton and stores it
 * under #root, so the first jpo.get() creates both.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jpo extends MetaOperation {
  private static jpo instance = null;

  public static jpo get() {
    if (null == instance) {
      instance = new jpo();
    }
    return instance;
  }

  private jpo() {
    super("jpo", "jpo", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jpo.get());
  }

  private final static class instruction_jpo extends MetaOperation {
    private static instruction_jpo instance = null;

    public static instruction_jpo get() {
      if (null == instance) {
        instance = new instruction_jpo();
      }
      return instance;
    }

    private instruction_jpo() {
      // Name jpo with type instruction and true for the first three flags, where the outer object
      // passes false for all six.
      super("jpo", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

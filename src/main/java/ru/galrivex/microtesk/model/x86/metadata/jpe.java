/*
 * Builds the metadata for jpe as a lazily created singleton MetaOperation with one argument, rel,
 * of TypeDefs.SBYTE. Its constructor registers the nested instruction_jpe singleton under #root,
 * and that object repeats the rel argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jpe extends MetaOperation {
  private static jpe instance = null;

  public static jpe get() {
    if (null == instance) {
      instance = new jpe();
    }
    return instance;
  }

  private jpe() {
    super("jpe", "jpe", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jpe.get());
  }

  private final static class instruction_jpe extends MetaOperation {
    private static instruction_jpe instance = null;

    /**
     * Creates the nested object on the first call only; every later call returns the cached
     * instance that the outer constructor registered.
     */
    public static instruction_jpe get() {
      if (null == instance) {
        instance = new instruction_jpe();
      }
      return instance;
    }

    private instruction_jpe() {
      super("jpe", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Describes jng as a lazily created singleton MetaOperation with one argument, rel, of
 * TypeDefs.SBYTE. Building it calls instruction_jng.get() and stores the result under #root, so
 * both singletons exist after the first jng.get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jng extends MetaOperation {
  private static jng instance = null;

  public static jng get() {
    if (null == instance) {
      instance = new jng();
    }
    return instance;
  }

  private jng() {
    super("jng", "jng", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    // The nested object must be built before it can be registered, which is why its get() is
    // called from inside this constructor.
    addShortcut("#root",instruction_jng.get());
  }

  private final static class instruction_jng extends MetaOperation {
    private static instruction_jng instance = null;

    public static instruction_jng get() {
      if (null == instance) {
        instance = new instruction_jng();
      }
      return instance;
    }

    private instruction_jng() {
      super("jng", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

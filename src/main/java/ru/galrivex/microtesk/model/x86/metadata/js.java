/*
 * Builds the metadata for js as a lazily created singleton MetaOperation with one argument, rel,
 * of TypeDefs.SBYTE. Its constructor registers the nested instruction_js singleton under #root, so
 * both exist after the first js.get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class js extends MetaOperation {
  private static js instance = null;

  public static js get() {
    if (null == instance) {
      instance = new js();
    }
    return instance;
  }

  private js() {
    super("js", "js", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    // Calls the nested get() inside this constructor, so the nested singleton is built before it
    // is stored under #root.
    addShortcut("#root",instruction_js.get());
  }

  private final static class instruction_js extends MetaOperation {
    private static instruction_js instance = null;

    public static instruction_js get() {
      if (null == instance) {
        instance = new instruction_js();
      }
      return instance;
    }

    private instruction_js() {
      super("js", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

/*
 * Builds the metadata for jo as a lazily created singleton MetaOperation with one argument, rel,
 * of TypeDefs.SBYTE. Its constructor fetches the nested instruction_jo singleton and registers it
 * under #root, so both exist after the first jo.get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jo extends MetaOperation {
  private static jo instance = null;

  public static jo get() {
    if (null == instance) {
      instance = new jo();
    }
    return instance;
  }

  private jo() {
    super("jo", "jo", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    addShortcut("#root",instruction_jo.get());
  }

  private final static class instruction_jo extends MetaOperation {
    private static instruction_jo instance = null;

    public static instruction_jo get() {
      if (null == instance) {
        instance = new instruction_jo();
      }
      return instance;
    }

    private instruction_jo() {
      super("jo", "instruction", true, true, true, false, false, false, 0);
      // Mirrors the outer rel argument, so both objects describe the same single operand.
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}

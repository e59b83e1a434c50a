/*
 * Describes li as metadata in two parts. The outer object has rd, an OUT argument typed by
 * R.get(), and simm of TypeDefs.SHORT. A nested "instruction" object holds the same two arguments.
 * Each is a lazy singleton, and the outer constructor fetches the nested one and registers it
 * under "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for li, kept as one instance that is built lazily.
 */
public final class li extends MetaOperation {
  private static li instance = null;

  public static li get() {
    if (null == instance) {
      instance = new li();
    }
    return instance;
  }

  private li() {
    super("li", "li", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("simm", TypeDefs.SHORT));

    addShortcut("#root", instruction_li.get());
  }

  private static final class instruction_li extends MetaOperation {
    private static instruction_li instance = null;

    public static instruction_li get() {
      if (null == instance) {
        instance = new instruction_li();
      }
      return instance;
    }

    private instruction_li() {
      // Uses the same name as the outer call but the type name "instruction", and sets the first
      // three booleans. simm is added without a mode, as in the outer object.
      super("li", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("simm", TypeDefs.SHORT));
    }
  }
}

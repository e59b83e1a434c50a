/*
 * Registers metadata for bltz through a lazily created singleton. The constructor also builds a
 * nested operation and links it under the "#root" shortcut. Both carry an rs argument of type REG,
 * read as input, followed by an offset of type TypeDefs.SHORT.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class bltz extends MetaOperation {
  public static bltz get() {
    if (null == instance) {
      instance = new bltz();
    }
    return instance;
  }
  private static bltz instance = null;
  private bltz() {
    super("bltz", "bltz", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    // The nested get() call creates instruction_bltz on first use, which is why the outer
    // singleton depends on it.
    addShortcut("#root", instruction_bltz.get());
  }
  private static final class instruction_bltz extends MetaOperation {
    public static instruction_bltz get() {
      if (null == instance) {
        instance = new instruction_bltz();
      }
      return instance;
    }
    private static instruction_bltz instance = null;
    private instruction_bltz() {
      // Mirrors the outer arguments exactly, but sets the first three flags to true and uses the
      // name "instruction".
      super("bltz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}

/*
 * Metadata of andi, made once on demand, with rt written, rs read and an imm of type
 * TypeDefs.SHORT that carries no ArgumentMode. A nested "instruction" form is registered as the
 * "#root" shortcut. The singleton belongs to the bitwisei and Operations groups.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

/**
 * Metadata of andi.
 */
public final class andi extends MetaOperation {
  private static andi instance = null;

  public static andi get() {
    if (null == instance)
      instance = new andi();
    return instance;
  }

  private andi() {
    // All six booleans are false and the last value is 0, the same constructor values as and apart
    // from the names.
    super("andi", "andi", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", TypeDefs.SHORT));

    addShortcut("#root", instruction_andi.get());
  }

  private static final class instruction_andi extends MetaOperation {
    private static instruction_andi instance = null;

    public static instruction_andi get() {
      if (null == instance)
        instance = new instruction_andi();
      return instance;
    }

    private instruction_andi() {
      // Repeats the outer argument list exactly, so an edit to one should be copied to the other.
      super("andi", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", TypeDefs.SHORT));
    }
  }
}

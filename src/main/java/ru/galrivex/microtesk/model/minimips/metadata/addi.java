/*
 * Holds the metadata of addi as a singleton created on demand, with an output register rt, an
 * input register rs and an imm. The imm takes its type from TypeDefs.SHORT and is given no
 * ArgumentMode. The constructor also creates the nested "instruction" variant and registers it as
 * the "#root" shortcut. The arithmi and Operations groups list this singleton.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

/**
 * Metadata of addi, with an overflow exception.
 */
public final class addi extends MetaOperation {
  private static addi instance = null;

  public static addi get() {
    if (null == instance)
      instance = new addi();
    return instance;
  }

  private addi() {
    super("addi", "addi", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", TypeDefs.SHORT));

    addShortcut("#root", instruction_addi.get());
  }

  private static final class instruction_addi extends MetaOperation {
    private static instruction_addi instance = null;

    public static instruction_addi get() {
      if (null == instance)
        instance = new instruction_addi();
      return instance;
    }

    private instruction_addi() {
      // Repeats the outer argument list in name, type and order. Of the constructor values, only
      // the second name and the first boolean differ from the outer addi.
      super("addi", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", TypeDefs.SHORT));
    }
  }
}

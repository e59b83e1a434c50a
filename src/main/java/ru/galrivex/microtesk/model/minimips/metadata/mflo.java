/*
 * Metadata of mflo, made on the first get(), taking only rd as an output register. Its nested
 * "instruction" variant is the "#root" shortcut. Operations includes it.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of mflo.
 */
public final class mflo extends MetaOperation {
  private static mflo instance = null;

  public static mflo get() {
    if (null == instance)
      instance = new mflo();
    return instance;
  }

  private mflo() {
    // Apart from the names, this matches mfhi in every constructor value and argument.
    super("mflo", "mflo", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));

    // Registering the shortcut creates instruction_mflo through its get() if that singleton does
    // not yet exist.
    addShortcut("#root", instruction_mflo.get());
  }

  private static final class instruction_mflo extends MetaOperation {
    private static instruction_mflo instance = null;

    public static instruction_mflo get() {
      if (null == instance)
        instance = new instruction_mflo();
      return instance;
    }

    private instruction_mflo() {
      super("mflo", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    }
  }
}

/*
 * Supplies the daddu descriptor as a lazily built singleton whose constructor fetches the nested
 * instruction_daddu singleton and registers it as "#root". Its argument list rd, rs, rt matches
 * dadd. Only the fourth flag of the super calls differs: false here and true in dadd.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for daddu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class daddu extends MetaOperation {
  private static daddu instance = null;

  public static daddu get() {
    if (null == instance) {
      instance = new daddu();
    }
    return instance;
  }

  private daddu() {
    super("daddu", "daddu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // Both sources rs and rt are IN and only rd is OUT. The nested constructor repeats this order,
    // so an edit to one list must be copied to the other.
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_daddu.get());
  }

  private static final class instruction_daddu extends MetaOperation {
    private static instruction_daddu instance = null;

    public static instruction_daddu get() {
      if (null == instance) {
        instance = new instruction_daddu();
      }
      return instance;
    }

    private instruction_daddu() {
      super("daddu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}

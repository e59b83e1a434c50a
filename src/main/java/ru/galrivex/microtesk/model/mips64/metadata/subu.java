/*
 * Describes subu with the same shape as sub: a lazily created outer entry with rd written and rs
 * and rt read, plus a nested "instruction" entry with the same arguments, linked under "#root".
 * The one flag difference from sub is that the fourth flag is false in both subu entries.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class subu extends MetaOperation {
  private static subu instance = null;

  /**
   * Creates the instance only if the field is still null, so the constructor and the nested
   * entry's creation run just on that call.
   */
  public static subu get() {
    if (null == instance) {
      instance = new subu();
    }
    return instance;
  }

  private subu() {
    super("subu", "subu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_subu.get());
  }

  private static final class instruction_subu extends MetaOperation {
    private static instruction_subu instance = null;

    public static instruction_subu get() {
      if (null == instance) {
        instance = new instruction_subu();
      }
      return instance;
    }

    private instruction_subu() {
      // This entry differs from the outer one only in its first three flags, which are true here
      // and false there.
      super("subu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}

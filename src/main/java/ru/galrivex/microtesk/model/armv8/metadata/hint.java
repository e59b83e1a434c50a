/*
 * Registers metadata for "hint", whose only argument is imm7, typed by Type.CARD(7) with no mode
 * given. An outer MetaOperation points to a nested "instruction" one through the "#root" shortcut.
 * Both are singletons built on the first call to get(), and building the outer one also builds the
 * nested one.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class hint extends MetaOperation {
  private static hint instance = null;

  public static hint get() {
    if (null == instance)
      instance = new hint();
    return instance;
  }

  private hint() {
    super("hint", "hint", false, false, false,
        false, false, false, 0);
    addArgument(new MetaArgument("imm7", Type.CARD(7)));
    addShortcut("#root", instruction_hint.get());
  }

  private static final class instruction_hint extends MetaOperation {
    private static instruction_hint instance = null;

    public static instruction_hint get() {
      if (null == instance)
        instance = new instruction_hint();
      return instance;
    }

    private instruction_hint() {
      // The flags and the final 0 match the outer call, except for the first flag, which is true
      // here.
      super("hint", "instruction", true, false,
          false, false, false, false, 0);
      addArgument(new MetaArgument("imm7", Type.CARD(7)));
    }
  }
}

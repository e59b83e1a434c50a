/*
 * Describes operation "lb" twice: as an outer metadata object and as a private nested one with the
 * same three arguments, linked through a "#root" shortcut. The outer constructor creates the
 * nested instance, so getting lb also builds instruction_lb.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class lb extends MetaOperation {
  private static lb instance = null;

  public static lb get() {
    if (null == lb.instance) lb.instance = new lb();
    return lb.instance;
  }

  private lb() {
    super("lb", "lb", false, false, false, true, true, false, 64);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));


    // Registered after the arguments. The nested object differs from the outer only in its second
    // name "instruction" and in passing true for the first three flags.
    addShortcut("#root", instruction_lb.get());
  }

  private final static class instruction_lb extends MetaOperation {
    private static instruction_lb instance = null;

    public static instruction_lb get() {
      if (null == instruction_lb.instance) instruction_lb.instance = new instruction_lb();
      return instruction_lb.instance;
    }

    private instruction_lb() {
      super("lb", "instruction", true, true, true, true, true, false, 64);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
      addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
    }
  }
}

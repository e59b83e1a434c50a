/*
 * Describes operation "lwc2" with the same argument layout as ldc2: rt and base from R.get() with
 * mode NA, and an offset of Type.CARD(11). The outer object registers a nested instruction_lwc2
 * under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lwc2 extends MetaOperation {
  private static lwc2 instance = null;

  public static lwc2 get() {
    if (null == lwc2.instance) lwc2.instance = new lwc2();
    return lwc2.instance;
  }

  private lwc2() {
    // The flags and int are all false and 0, identical to ldc2 apart from the name.
    super("lwc2", "lwc2", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("offset", Type.CARD(11)));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.NA));


    addShortcut("#root", instruction_lwc2.get());
  }

  private final static class instruction_lwc2 extends MetaOperation {
    private static instruction_lwc2 instance = null;

    public static instruction_lwc2 get() {
      // First reached from the outer constructor, so the nested instance is built before
      // lwc2.get() returns.
      if (null == instruction_lwc2.instance) instruction_lwc2.instance = new instruction_lwc2();
      return instruction_lwc2.instance;
    }

    private instruction_lwc2() {
      super("lwc2", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("offset", Type.CARD(11)));
      addArgument(new MetaArgument("base", R.get(), ArgumentMode.NA));
    }
  }
}

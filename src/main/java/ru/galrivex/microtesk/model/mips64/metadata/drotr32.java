/*
 * Describes drotr32 as a lazily created singleton with the same argument list as drotr. rd is OUT
 * and rt is IN, both of type R.get(), and sa is CARD(5) with values 0 to 31. The constructor then
 * links under "#root" a nested singleton repeating these arguments, with the group name
 * "instruction" and its first three flags true.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for drotr32: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class drotr32 extends MetaOperation {
  private static drotr32 instance = null;

  /**
   * Builds the object on the first call only, so its arguments and shortcut are registered once.
   */
  public static drotr32 get() {
    if (null == instance) {
      instance = new drotr32();
    }
    return instance;
  }

  private drotr32() {
    super("drotr32", "drotr32", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("sa", Type.CARD(5)));
    addShortcut("#root", instruction_drotr32.get());
  }

  private static final class instruction_drotr32 extends MetaOperation {
    private static instruction_drotr32 instance = null;

    public static instruction_drotr32 get() {
      if (null == instance) {
        instance = new instruction_drotr32();
      }
      return instance;
    }

    private instruction_drotr32() {
      super("drotr32", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      // Same CARD(5) width as the outer sa, so both forms accept the same range.
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}

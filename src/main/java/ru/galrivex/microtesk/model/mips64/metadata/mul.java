/*
 * Builds the metadata for mul once, on demand: rd is output and rs and rt are inputs, in that
 * order. The constructor asks the nested instruction entry for its singleton and links it as
 * "#root". That entry repeats the register list and differs only in its kind string and flags.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for mul: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class mul extends MetaOperation {
  /**
   * Null until get() first runs. The private constructor means no second mul can be made.
   */
  private static mul instance = null;

  public static mul get() {
    if (null == instance) {
      instance = new mul();
    }
    return instance;
  }

  private mul() {
    // This call passes the name twice, six false flags and 0. The nested call below passes
    // "instruction" and sets its first three flags.
    super("mul", "mul", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_mul.get());
  }

  private static final class instruction_mul extends MetaOperation {
    private static instruction_mul instance = null;

    public static instruction_mul get() {
      if (null == instance) {
        instance = new instruction_mul();
      }
      return instance;
    }

    private instruction_mul() {
      super("mul", "instruction", true, true, true, false, false, false, 0);
      // Matches the outer arguments in names, types, order and modes, so edit both together.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}

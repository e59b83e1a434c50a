/*
 * Describes operation "madd_fmt" with an outer metadata object and a nested instruction_madd_fmt
 * registered under "#root". Both declare five arguments in the same order: op_fmt from
 * FMT_FORMAT.get() with mode NA, then fd as OUT and fr, fs and ft as IN, all four from FR.get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class madd_fmt extends MetaOperation {
  private static madd_fmt instance = null;

  public static madd_fmt get() {
    if (null == madd_fmt.instance) madd_fmt.instance = new madd_fmt();
    return madd_fmt.instance;
  }

  private madd_fmt() {
    // All flags are false and the int is 0; the nested copy sets just its first three flags to
    // true.
    super("madd_fmt", "madd_fmt", false, false, false, false, false, false, 0);

    // op_fmt comes first and is the only argument here with mode NA; the four FR.get() arguments
    // follow it.
    addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fr", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));


    addShortcut("#root", instruction_madd_fmt.get());
  }

  private final static class instruction_madd_fmt extends MetaOperation {
    private static instruction_madd_fmt instance = null;

    public static instruction_madd_fmt get() {
      if (null == instruction_madd_fmt.instance) instruction_madd_fmt.instance = new instruction_madd_fmt();
      return instruction_madd_fmt.instance;
    }

    private instruction_madd_fmt() {
      super("madd_fmt", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fr", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
    }
  }
}

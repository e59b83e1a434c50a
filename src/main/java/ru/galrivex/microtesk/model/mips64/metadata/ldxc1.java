/*
 * Describes operation "ldxc1" with an outer metadata object and a nested instruction_ldxc1
 * attached under "#root". Both declare fd from FR.get() as OUT, followed by index and base from
 * R.get() as IN.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ldxc1 extends MetaOperation {
  private static ldxc1 instance = null;

  public static ldxc1 get() {
    if (null == ldxc1.instance) ldxc1.instance = new ldxc1();
    return ldxc1.instance;
  }

  private ldxc1() {
    super("ldxc1", "ldxc1", false, false, false, true, true, false, 64);

    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    // There is no immediate argument here: index and base are both taken from R.get() and marked
    // IN, where ldc1 has an offset.
    addArgument(new MetaArgument("index", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));


    addShortcut("#root", instruction_ldxc1.get());
  }

  private final static class instruction_ldxc1 extends MetaOperation {
    private static instruction_ldxc1 instance = null;

    public static instruction_ldxc1 get() {
      if (null == instruction_ldxc1.instance) instruction_ldxc1.instance = new instruction_ldxc1();
      return instruction_ldxc1.instance;
    }

    private instruction_ldxc1() {
      // Matches the outer flags and 64, except for the first three flags and the second name.
      super("ldxc1", "instruction", true, true, true, true, true, false, 64);

      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("index", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
    }
  }
}

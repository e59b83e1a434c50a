/*
 * Metadata of break under the name mips_break: a singleton built on first use, with no arguments
 * and a nested "instruction" variant under "#root". Operations lists it.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of break, which raises the Breakpoint exception.
 */
public final class mips_break extends MetaOperation {
  private static mips_break instance = null;

  public static mips_break get() {
    if (null == instance)
      instance = new mips_break();
    return instance;
  }

  private mips_break() {
    // The fourth boolean is true here, as in add and addi, and no addArgument call follows in
    // either form.
    super("mips_break", "mips_break", false, false, false, true, false, false, 0);


    addShortcut("#root", instruction_mips_break.get());
  }

  private static final class instruction_mips_break extends MetaOperation {
    private static instruction_mips_break instance = null;

    public static instruction_mips_break get() {
      if (null == instance)
        instance = new instruction_mips_break();
      return instance;
    }

    private instruction_mips_break() {
      super("mips_break", "instruction", true, false, false, true, false, false, 0);

    }
  }
}

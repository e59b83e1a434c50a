/*
 * Describes operation "lui" with an outer metadata object and a nested instruction_lui linked
 * under "#root". Both declare rt from R.get() as OUT and an immediate of TypeDefs.HWORD, and
 * neither has a base or offset argument.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class lui extends MetaOperation {
  private static lui instance = null;

  public static lui get() {
    if (null == lui.instance) lui.instance = new lui();
    return lui.instance;
  }

  private lui() {
    // All flags are false and the int is 0; the nested copy sets only its first three flags to
    // true.
    super("lui", "lui", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    // Like offset in the other files, this argument uses the two-argument MetaArgument form with
    // no mode.
    addArgument(new MetaArgument("immediate", TypeDefs.HWORD));


    addShortcut("#root", instruction_lui.get());
  }

  private final static class instruction_lui extends MetaOperation {
    private static instruction_lui instance = null;

    public static instruction_lui get() {
      if (null == instruction_lui.instance) instruction_lui.instance = new instruction_lui();
      return instruction_lui.instance;
    }

    private instruction_lui() {
      super("lui", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("immediate", TypeDefs.HWORD));
    }
  }
}

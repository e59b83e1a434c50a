/*
 * Describes the ld operation, with output register rt and input register addr, both in REG mode.
 * It registers under #root the instruction_ld variant, which has the same two arguments,
 * "instruction" as its second name and a true first flag.
 */
package ru.galrivex.microtesk.model.vmem.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ld extends MetaOperation
{
  private static ld instance = null;

  public static ld get()
  {
    if (null == instance)
      instance = new ld();
    return instance;
  }

  private ld()
  {
    // The fifth and sixth flags are true, false here and are reversed in st; the final 16 matches
    // st.
    super("ld", "ld", false, false, false, true, true, false, 16);

    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("addr", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ld.get());
  }

  private static final class instruction_ld extends MetaOperation
  {
    private static instruction_ld instance = null;

    public static instruction_ld get()
    {
      if (null == instance)
        instance = new instruction_ld();
      return instance;
    }

    private instruction_ld()
    {
      super("ld", "instruction", true, false, false, true, true, false, 16);

      // These repeat the outer ld arguments; keep the two lists in step when either changes.
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("addr", REG.get(), ArgumentMode.IN));
    }
  }
}

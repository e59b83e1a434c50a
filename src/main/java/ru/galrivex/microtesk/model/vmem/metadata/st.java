/*
 * Describes the st operation, which takes two REG-mode inputs, rs and addr. It registers under
 * #root the instruction_st variant, with the same arguments, "instruction" as its second name and
 * a true first flag.
 */
package ru.galrivex.microtesk.model.vmem.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class st extends MetaOperation
{
  private static st instance = null;

  public static st get()
  {
    if (null == instance)
      instance = new st();
    return instance;
  }

  private st()
  {
    // The fifth and sixth flags are false, true here, reversed from ld.
    super("st", "st", false, false, false, true, false, true, 16);

    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("addr", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_st.get());
  }

  private static final class instruction_st extends MetaOperation
  {
    private static instruction_st instance = null;

    public static instruction_st get()
    {
      if (null == instance)
        instance = new instruction_st();
      return instance;
    }

    private instruction_st()
    {
      super("st", "instruction", true, false, false, true, false, true, 16);

      // These repeat the outer st arguments; keep the two lists identical.
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("addr", REG.get(), ArgumentMode.IN));
    }
  }
}

/*
 * Describes neg_fmt with a lazy outer singleton that registers a nested singleton under "#root".
 * Both list op_fmt (FMT_FORMAT.get(), mode NA), fd (FR.get(), output) and fs (FR.get(), input) in
 * that order. The outer passes false for all six flags. The nested one uses "instruction" as its
 * second name and true for the first three flags. Both lists must stay in step.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class neg_fmt extends MetaOperation
{
  private static neg_fmt instance = null;

  public static neg_fmt get()
  {
    if (null == instance)
      instance = new neg_fmt();

    return instance;
  }

  private neg_fmt()
  {
    super("neg_fmt", "neg_fmt", false, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    // The nested singleton is built here if the outer is the first to ask for it.
    addShortcut("#root", instruction_neg_fmt.get());
  }

  private static final class instruction_neg_fmt extends MetaOperation
  {
    private static instruction_neg_fmt instance = null;

    public static instruction_neg_fmt get()
    {
      if (null == instance)
        instance = new instruction_neg_fmt();

      return instance;
    }

    private instruction_neg_fmt()
    {
      super("neg_fmt", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    }
  }
}

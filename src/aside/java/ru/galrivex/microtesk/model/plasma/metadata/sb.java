package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

/**
 * rt, offset and base are all inputs; no argument is OUT. Flags four to six are true and the last
 * value is 32, the same as sh and sw.
 */
public final class sb extends MetaOperation
{
  private static sb instance = null;

  public static sb get()
  {
    if(null == instance) instance = new sb();

    return instance;
  }

  private sb()
  {
    super(
      "sb", "sb", false, false, false, true, true, true, 32
    );

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Shared.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));

    // instruction_sb sets the first three flags too and keeps the same three arguments in the same
    // order.
    addShortcut("#root", instruction_sb.get());
  }

  private static final class instruction_sb extends MetaOperation
  {
    private static instruction_sb instance = null;

    public static instruction_sb get()
    {
      if(null == instance) instance = new instruction_sb();
      return instance;
    }

    private instruction_sb()
    {
      super(
        "sb", "instruction", true, true, true, true, true, true, 32
      );

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Shared.SHORT));
      addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
    }
  }
}

package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

/**
 * rt, offset and base are all inputs; no argument is OUT. Flags four to six are true and the last
 * value is 32, the same as sb and sw.
 */
public final class sh extends MetaOperation
{
  private static sh instance = null;

  public static sh get()
  {
    if(null == instance) instance = new sh();

    return instance;
  }

  private sh()
  {
    super(
      "sh", "sh", false, false, false, true, true, true, 32
    );

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Shared.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));

    // instruction_sh sets the first three flags too and keeps the same three arguments in the same
    // order.
    addShortcut("#root", instruction_sh.get());
  }

  private static final class instruction_sh extends MetaOperation
  {
    private static instruction_sh instance = null;

    public static instruction_sh get()
    {
      if(null == instance) instance = new instruction_sh();
      return instance;
    }

    private instruction_sh()
    {
      super(
        "sh", "instruction", true, true, true, true, true, true, 32
      );

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Shared.SHORT));
      addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
    }
  }
}

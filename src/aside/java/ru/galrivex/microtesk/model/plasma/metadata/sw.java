package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

/**
 * rt, offset and base are all inputs; no argument is OUT. Flags four to six are true and the last
 * value is 32, the same as sb and sh.
 */
public final class sw extends MetaOperation
{
  private static sw instance = null;

  public static sw get()
  {
    if(null == instance) instance = new sw();

    return instance;
  }

  private sw()
  {
    super(
      "sw", "sw", false, false, false, true, true, true, 32
    );

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Shared.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));

    // instruction_sw sets the first three flags too and keeps the same three arguments in the same
    // order.
    addShortcut("#root", instruction_sw.get());
  }

  private static final class instruction_sw extends MetaOperation
  {
    private static instruction_sw instance = null;

    public static instruction_sw get()
    {
      if(null == instance) instance = new instruction_sw();
      return instance;
    }

    private instruction_sw()
    {
      super(
        "sw", "instruction", true, true, true, true, true, true, 32
      );

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Shared.SHORT));
      addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
    }
  }
}

package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

/**
 * code is 19 bits wide, so it has 2^19 = 524288 possible encodings.
 */
public final class wait extends MetaOperation
{
  private static wait instance = null;

  public static wait get()
  {
    if(null == instance) instance = new wait();

    return instance;
  }

  private wait()
  {
    super(
      "wait", "wait", false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument("code", Type.CARD(19)));

    // instruction_wait repeats the code argument with the same 19-bit width, so change both
    // together.
    addShortcut("#root", instruction_wait.get());
  }

  private static final class instruction_wait extends MetaOperation
  {
    private static instruction_wait instance = null;

    public static instruction_wait get()
    {
      if(null == instance) instance = new instruction_wait();
      return instance;
    }

    private instruction_wait()
    {
      super(
        "wait", "instruction", true, true, true, false, false, false, 0
      );

      addArgument(new MetaArgument("code", Type.CARD(19)));
    }
  }
}

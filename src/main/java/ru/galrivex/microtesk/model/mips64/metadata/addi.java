/*
 * Describes the addi operation as metadata. The outer object has two R arguments and a SHORT
 * immediate, and "#root" leads to a nested "instruction" object with the same arguments. Unlike
 * the other operations here, both objects pass true as the sixth constructor flag.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

// OPERATION: addi
public final class addi extends MetaOperation
{
  private static addi instance = null;
  public static addi get()
  {
    if(null == instance)
      instance = new addi();

    return instance;
  }

  private addi()
  {
    super("addi", "addi", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // immediate is added with only a type and no ArgumentMode, whereas the R-typed arguments each
    // carry OUT or IN.
    addArgument(new MetaArgument("immediate", TypeDefs.SHORT));

    addShortcut("#root", instruction_addi.get());
  }

  private static final class instruction_addi extends MetaOperation
  {
    private static instruction_addi instance = null;
    public static instruction_addi get()
    {
      if(null == instance)
        instance = new instruction_addi();

      return instance;
    }

    private instruction_addi()
    {
      // The sixth flag stays true as in the outer object, and the first three become true.
      super("addi", "instruction", true, true, true, true, false, false, 0);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("immediate", TypeDefs.SHORT));

    }

  }

}

/*
 * Describes the extlwi operation as metadata in two lazily built singletons: a private nested
 * instruction-level operation, and the public operation that reaches it through the "#root"
 * shortcut. Both declare four arguments in one order: ra written, rs read, then n and k, which are
 * typed by TypeDefs.SHIFT. The public constructor ends by calling the nested get, so the first
 * extlwi.get builds both objects.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the extlwi instruction.
///
public final class extlwi extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_extlwi extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Null until the first get call; later calls return this same object instead of constructing
     * another.
     */
    private static instruction_extlwi instance = null;
    public static instruction_extlwi get() {
      if(null == instance) {
        instance = new instruction_extlwi();
      }
      return instance;
    }
  
    /**
     * Uses "instruction" as the second name and true for the first three flags, where the public
     * operation uses its own name and false throughout.
     */
    private instruction_extlwi() {
      super(
        "extlwi",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0
      );
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "ra",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.OUT
      ));
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "rs",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.IN
      ));
      // n and k are built with the two-argument MetaArgument constructor, so, unlike the register
      // arguments, no ArgumentMode is given for them.
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "n",
        ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
      ));
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "k",
        ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
      ));
    }
  }

  private static extlwi instance = null;

  public static extlwi get() {
    if(null == instance) {
      instance = new extlwi();
    }
    return instance;
  }

  private extlwi() {
    super(
      "extlwi",
      "extlwi",
      false,
      false,
      false,
      false,
      false,
      false,
      0
    );
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "ra",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.OUT
    ));
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "rs",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.IN
    ));
    // The shift-typed arguments follow the registers here too, keeping the same four positions as
    // in the nested operation.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "n",
      ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
    ));
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "k",
      ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
    ));
    // Main shortcut which leads to the instruction-level operation.
    addShortcut(
      "#root",
      instruction_extlwi.get()
    );
  }
}

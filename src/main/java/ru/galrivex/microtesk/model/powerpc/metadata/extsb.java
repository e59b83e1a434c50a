/*
 * Describes the extsb operation as metadata in two lazily built singletons: a private nested
 * instruction-level operation, and the public operation that refers to it as "#root". Each
 * declares two arguments, ra written and rs read. The public constructor fetches the nested
 * singleton last, so the first extsb.get builds both.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the extsb instruction.
///
public final class extsb extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_extsb extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Null until the first get call; afterwards it holds the only nested instance.
     */
    private static instruction_extsb instance = null;
    public static instruction_extsb get() {
      if(null == instance) {
        instance = new instruction_extsb();
      }
      return instance;
    }
  
    /**
     * Passes "instruction" as the second name and true for the first three flags, unlike the
     * public constructor.
     */
    private instruction_extsb() {
      super(
        "extsb",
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
    }
  }

  private static extsb instance = null;

  public static extsb get() {
    if(null == instance) {
      instance = new extsb();
    }
    return instance;
  }

  private extsb() {
    super(
      "extsb",
      "extsb",
      false,
      false,
      false,
      false,
      false,
      false,
      0
    );
    // Only two arguments, ra as output and rs as input, in the same order as the nested operation.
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
    // Main shortcut which leads to the instruction-level operation.
    addShortcut(
      "#root",
      instruction_extsb.get()
    );
  }
}

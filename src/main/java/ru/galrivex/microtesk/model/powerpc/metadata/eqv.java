/*
 * Describes the eqv operation as metadata in two lazily built singletons: a nested
 * instruction-level operation, and the public operation that links to it under "#root". Each
 * declares ra as written, then rs and rb as read, in that order. Building the public instance also
 * builds the nested one, through the get call at the end of its constructor.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the eqv instruction.
///
public final class eqv extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_eqv extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Null until the nested get first runs; after that it keeps the single instance, so repeated
     * lookups share one object.
     */
    private static instruction_eqv instance = null;
    public static instruction_eqv get() {
      if(null == instance) {
        instance = new instruction_eqv();
      }
      return instance;
    }
  
    /**
     * Differs from the public constructor only in the second name "instruction" and in passing
     * true for the first three flags.
     */
    private instruction_eqv() {
      super(
        "eqv",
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
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "rb",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.IN
      ));
    }
  }

  private static eqv instance = null;

  public static eqv get() {
    if(null == instance) {
      instance = new eqv();
    }
    return instance;
  }

  private eqv() {
    super(
      "eqv",
      "eqv",
      false,
      false,
      false,
      false,
      false,
      false,
      0
    );
    // The destination ra comes first, ahead of the sources rs and rb, matching the nested
    // operation's argument order.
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
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "rb",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.IN
    ));
    // Main shortcut which leads to the instruction-level operation.
    addShortcut(
      "#root",
      instruction_eqv.get()
    );
  }
}

/*
 * Describes the divwuo_d operation as metadata held in two lazily built singletons: a private
 * nested instruction-level operation, and the public operation that points to it through the
 * "#root" shortcut. Both declare the same three register arguments in the same order, with rd
 * written and ra and rb read. The public constructor calls the nested get last, so the first
 * divwuo_d.get call builds both objects.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the divwuo_d instruction.
///
public final class divwuo_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_divwuo_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Stays null until the first get call; from then on it holds the one nested object that every
     * later get returns.
     */
    private static instruction_divwuo_d instance = null;
    public static instruction_divwuo_d get() {
      if(null == instance) {
        instance = new instruction_divwuo_d();
      }
      return instance;
    }
  
    /**
     * Passes "instruction" as the second name and true for the first three flags, while the public
     * constructor passes the operation name again and false for all six flags.
     */
    private instruction_divwuo_d() {
      super(
        "divwuo_d",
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
        "rd",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.OUT
      ));
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "ra",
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

  private static divwuo_d instance = null;

  public static divwuo_d get() {
    if(null == instance) {
      instance = new divwuo_d();
    }
    return instance;
  }

  private divwuo_d() {
    super(
      "divwuo_d",
      "divwuo_d",
      false,
      false,
      false,
      false,
      false,
      false,
      0
    );
    // rd, ra and rb are added with the same modes and order as in the nested operation, so each
    // position names the same argument in both.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "rd",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.OUT
    ));
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "ra",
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
      instruction_divwuo_d.get()
    );
  }
}

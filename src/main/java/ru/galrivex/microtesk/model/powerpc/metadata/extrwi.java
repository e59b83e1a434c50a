/*
 * Describes the extrwi operation as metadata in two lazily built singletons: a private nested
 * instruction-level operation, and the public operation that links to it through "#root". Both
 * declare ra as written and rs as read, followed by n and k of type TypeDefs.SHIFT, in that order.
 * The first extrwi.get call builds the public object, and its constructor builds the nested one by
 * calling instruction_extrwi.get.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the extrwi instruction.
///
public final class extrwi extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_extrwi extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Null until first requested; get then stores the new nested object here and returns it on
     * every later call.
     */
    private static instruction_extrwi instance = null;
    public static instruction_extrwi get() {
      if(null == instance) {
        instance = new instruction_extrwi();
      }
      return instance;
    }
  
    /**
     * Passes "instruction" as the second name and true for the first three flags; the public
     * constructor passes false for all six.
     */
    private instruction_extrwi() {
      super(
        "extrwi",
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
      // n and k use the MetaArgument constructor without an ArgumentMode and take their type from
      // TypeDefs.SHIFT.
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

  private static extrwi instance = null;

  public static extrwi get() {
    if(null == instance) {
      instance = new extrwi();
    }
    return instance;
  }

  private extrwi() {
    super(
      "extrwi",
      "extrwi",
      false,
      false,
      false,
      false,
      false,
      false,
      0
    );
    // The register arguments come first and the shift arguments last, mirroring the nested
    // operation position by position.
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
      instruction_extrwi.get()
    );
  }
}

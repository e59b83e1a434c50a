/*
 * Describes the eqv_d operation as metadata in two singletons created on first use: a private
 * nested instruction-level operation, and the public operation that exposes it as the "#root"
 * shortcut. Both list ra as an output, followed by rs and rb as inputs. A call to eqv_d.get builds
 * the public object, and its constructor calls instruction_eqv_d.get, so both exist afterwards.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the eqv_d instruction.
///
public final class eqv_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_eqv_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Filled on the first call to get and then reused, so every caller receives the same nested
     * object.
     */
    private static instruction_eqv_d instance = null;
    public static instruction_eqv_d get() {
      if(null == instance) {
        instance = new instruction_eqv_d();
      }
      return instance;
    }
  
    /**
     * Names the operation eqv_d but passes "instruction" as its second name and true for the first
     * three flags.
     */
    private instruction_eqv_d() {
      super(
        "eqv_d",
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

  private static eqv_d instance = null;

  public static eqv_d get() {
    if(null == instance) {
      instance = new eqv_d();
    }
    return instance;
  }

  /**
   * Adds the three arguments first and the shortcut last; the shortcut target is the nested
   * singleton, not a fresh copy.
   */
  private eqv_d() {
    super(
      "eqv_d",
      "eqv_d",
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
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "rb",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.IN
    ));
    // Main shortcut which leads to the instruction-level operation.
    addShortcut(
      "#root",
      instruction_eqv_d.get()
    );
  }
}

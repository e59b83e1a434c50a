/*
 * Lazily creates one adc_r8r8 metadata object. While constructing it, it fetches the nested
 * "instruction" object to register as the "#root" shortcut; neither declares arguments.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class adc_r8r8 extends MetaOperation {

  private static adc_r8r8 instance = null;

  /**
   * Every call after the first returns the object stored in instance, so callers share one
   * description.
   */
  public static adc_r8r8 get() {
    if (null == instance) instance = new adc_r8r8();
    return instance;
  }

  private adc_r8r8() {
    super("adc_r8r8", "adc_r8r8", false, false, false, false, false, false, 0);

    addShortcut("#root", instruction_adc_r8r8.get());
  }

  private static final class instruction_adc_r8r8 extends MetaOperation {

    private static instruction_adc_r8r8 instance = null;

    public static instruction_adc_r8r8 get() {
      if (null == instance) instance = new instruction_adc_r8r8();
      return instance;
    }

    private instruction_adc_r8r8() {
      super("adc_r8r8", "instruction", true, true, true, false, false, false, 0);

    }
  }
}

/*
 * Groups the ten adc operand-form variants under the name "adc" with kind OP; get() builds the
 * group once, and its constructor fetches each variant's shared instance through that variant's
 * get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class adc extends MetaGroup {
  private static adc instance = null;

  public static adc get() {
    if (null == instance) {
      instance = new adc();
    }
    return instance;
  }

  private adc() {
    super(Kind.OP, "adc", new MetaData[] {
       adc_m8r8.get(),
       adc_r8r8.get(),
       adc_r8m8.get(),
       adc_r8i8.get(),
       adc_m8i8.get(),
       adc_r16r16.get(),
       adc_r16m16.get(),
       adc_r16i16.get(),
       adc_m16i16.get(),
       adc_m16r16.get()
    });
  }
}

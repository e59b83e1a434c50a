/*
 * Lazily created group of the LUI, LW and SW decoders; DecoderChannel1 and DecoderChannel2 both
 * add this one instance rather than each building its own.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderLoadStore extends DecoderGroup {
  private static DecoderLoadStore instance = null;

  public static DecoderLoadStore get() {
    if (null == instance) {
      instance = new DecoderLoadStore();
    }

    return instance;
  }

  /**
   * Load/store subgroup; both channel groups share this same instance.
   */
  private DecoderLoadStore() {
    super(32, true, null);
    add(DecoderLUI.get());
    add(DecoderLW.get());
    add(DecoderSW.get());
  }
}

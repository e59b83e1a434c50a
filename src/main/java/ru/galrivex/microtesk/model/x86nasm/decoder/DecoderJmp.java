/*
 * Gathers the jmp decoders into one group with no fixed opcode of its own. The group includes the
 * long and short relative forms shown here, along with register and memory forms.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderJmp extends DecoderGroup {
  private static DecoderJmp instance = null;

  public static DecoderJmp get() {
    if (null == instance) {
      instance = new DecoderJmp();
    }
    return instance;
  }

  private DecoderJmp() {
    super(
      41,
      false,
      null
    );

    // Registers the four members in this order when the single instance is first built.
    add(DecoderJmp_r16.get());
    add(DecoderJmp_m16.get());
    add(DecoderJmp_long.get());
    add(DecoderJmp_short.get());
  }
}

package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips64InsertsOp extends DecoderGroup {

  private static DecoderMips64InsertsOp m_instance = null;

  public static DecoderMips64InsertsOp get() {
    if (null == m_instance)
      m_instance = new DecoderMips64InsertsOp();
    return m_instance;
  }

  private DecoderMips64InsertsOp() {
    // Passes a null mask. Its members are added directly rather than through subgroups, unlike
    // the shift and arithmetic groups.
    super(32, true, null);
    this.add(DecoderExt.get());
    this.add(DecoderIns.get());
    this.add(DecoderDins.get());
    this.add(DecoderDinsm.get());
    this.add(DecoderDinsu.get());
    this.add(DecoderWsbh.get());
    this.add(DecoderBitswap.get());
    this.add(DecoderDbitswap.get());
  }

}

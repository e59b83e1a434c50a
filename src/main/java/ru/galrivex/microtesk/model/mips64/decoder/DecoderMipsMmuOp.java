/*
 * Gathers twenty-three decoders, DecoderLd through DecoderSynci, plus the nested
 * DecoderMipsMmuOp32 group into one shared group with no bit pattern. The first get() call builds
 * all of them.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsMmuOp extends DecoderGroup {

  private static DecoderMipsMmuOp m_instance = null;

  public static DecoderMipsMmuOp get() {
    if (null == m_instance)
      m_instance = new DecoderMipsMmuOp();
    return m_instance;
  }

  private DecoderMipsMmuOp() {
    super(32, true, null);
    // DecoderLd is also a member of DecoderMipsMmuOp64, so both groups share one instance.
    this.add(DecoderLd.get());
    this.add(DecoderSd.get());
    this.add(DecoderLw.get());
    this.add(DecoderSw.get());
    this.add(DecoderLb.get());
    this.add(DecoderSb.get());
    this.add(DecoderLh.get());
    this.add(DecoderSh.get());
    this.add(DecoderLl.get());
    this.add(DecoderLdl.get());
    this.add(DecoderLdr.get());
    this.add(DecoderLwl.get());
    this.add(DecoderLwr.get());
    this.add(DecoderLld.get());
    this.add(DecoderPref.get());
    this.add(DecoderSc.get());
    this.add(DecoderScd.get());
    this.add(DecoderSdl.get());
    this.add(DecoderSdr.get());
    this.add(DecoderSwl.get());
    this.add(DecoderSwr.get());
    this.add(DecoderSync.get());
    this.add(DecoderSynci.get());
    // DecoderLbu and DecoderLhu join through this nested group, which carries its own top-six-bits
    // pattern.
    this.add(DecoderMipsMmuOp32.get());
  }

}

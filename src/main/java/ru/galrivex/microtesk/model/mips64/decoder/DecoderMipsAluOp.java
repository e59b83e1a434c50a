/*
 * Gathers seven groups into one shared group with no bit pattern of its own. They cover Mips32
 * arithmetic, condition testing, logic and shifts, plus Mips64 arithmetic, shifts and inserts.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsAluOp extends DecoderGroup {

  private static DecoderMipsAluOp m_instance = null;

  public static DecoderMipsAluOp get() {
    if (null == m_instance)
      m_instance = new DecoderMipsAluOp();
    return m_instance;
  }

  private DecoderMipsAluOp() {
    // The first get() call constructs every group beneath this one through their own get() calls.
    super(32, true, null);
    this.add(DecoderMips32ArithmeticOp.get());
    this.add(DecoderMips32ConditionTestingOp.get());
    this.add(DecoderMips32LogicalOp.get());
    this.add(DecoderMips32ShiftOp.get());
    this.add(DecoderMips64ArithmeticOp.get());
    this.add(DecoderMips64ShiftOp.get());
    this.add(DecoderMips64InsertsOp.get());
  }

}

package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Decoder for mode <b>JUMP_ADDR_JAL</b>.
 */
public final class DecoderJUMP_ADDR_JAL extends DecoderGroup
{
  /** Only one instance of this decoder class is allowed. */
  private static DecoderJUMP_ADDR_JAL instance = null;

  /**
   * Getter for instance of this class (a simple form of the GoF Singleton pattern).
   * @return instance of this class (the only one).
   */
  public static DecoderJUMP_ADDR_JAL get()
  {
    if (null == instance)
    {
      instance = new DecoderJUMP_ADDR_JAL();
    }
    return instance;
  }

  /** Private constructor (a simple form of the GoF Singleton pattern). */
  private DecoderJUMP_ADDR_JAL()
  {
    // Width 20 must equal that of DecoderJUMP_IMM, its only member; DecoderJal reads this group as
    // the top 20 bits.
    super(20,  true,  null);
    add(DecoderJUMP_IMM.get());
  }
}

/*
 * Decodes a 26-bit jump immediate into a JUMP_IMM mode value. DecoderJUMP_ADDR holds it as its
 * only member.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.JUMP_IMM;

public final class DecoderJUMP_IMM extends DecoderItem {
  private static DecoderJUMP_IMM instance = null;

  public static DecoderJUMP_IMM get() {
    if (null == instance)
      instance = new DecoderJUMP_IMM();

    return instance;
  }

  /**
   * Default constructor.
   */
  private DecoderJUMP_IMM() {
    // The 26 here is the same width as the Type.INT(26) read in decode. No value or mask strings
    // are given, unlike the 32-bit instruction decoders.
    super(
        26,
        true,
        null,
        null
        );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) 
        return null;
    
    // Resets the read position so the immediate is read from the start of the image handed in by
    // the group, whatever an earlier call consumed.
    resetPosition();
    
    Immediate imm = null;
    
    // The whole 26-bit field becomes one immediate of Type.INT(26), with no opcode matched first.
    imm = readNextImmediate(image, Type.INT(26));

    return newResult(new JUMP_IMM(imm));
  }
}

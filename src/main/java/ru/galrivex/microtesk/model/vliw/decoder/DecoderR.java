/*
 * Decodes a 5-bit register field into an R mode by reading one immediate of type TypeDefs.INDEX.
 * The instruction decoders in this package reach it through readNextPrimitive with DecoderR.get().
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;

public final class DecoderR extends DecoderItem
{
  private static DecoderR instance = null;

  public static DecoderR get()
  {
    if(null == instance) instance = new DecoderR();
    return instance;
  }

  /**
   * The pattern and mask are null, so there are no fixed opcode bits to compare.
   */
  private DecoderR() { super(5, true, null, null); }
  
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img)) return null;
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate   imm=null;

    // The whole 5-bit field is the register index, because no opcode bits come before it.
    imm=readNextImmediate(image, TypeDefs.INDEX);

    return newResult(new R(imm));
  }
}

/*
 * Decodes a 64-bit bundle into a vliw operation by passing the image to the channel 1 decoder and
 * then to the channel 2 decoder, returning null if either one yields nothing. readNextPrimitive
 * moves through the image in order, so the call order decides which part each channel reads.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.op.vliw;

public final class DecoderVliw extends DecoderItem
{
  private static DecoderVliw instance = null;

  public static DecoderVliw get()
  {
    if(null == instance) instance = new DecoderVliw();
    return instance;
  }

  /**
   * With a null pattern and mask there is no fixed opcode at this level; the two channel decoders
   * do all the checking.
   */
  private DecoderVliw() { super(64, true, null, null); }
  
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img)) return null;
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    IsaPrimitive   c1=null, c2=null;

    c1=readNextPrimitive(image, DecoderChannel1.get()); if(null == c1) return null;
    c2=readNextPrimitive(image, DecoderChannel2.get()); if(null == c2) return null;

    return newResult(new vliw(c1, c2));
  }
}

/*
 * Decodes a 32-bit pulps_s image: it matches the shared 11-bit prefix, reads the three floating
 * register fields ft, fs and fd through DecoderFR, and requires the suffix 101110. It returns null
 * on the first failure.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.pulps_s;

public final class DecoderPulps_s                      
    extends DecoderItem {
  private static DecoderPulps_s instance = null;
  public static DecoderPulps_s get() {
    if (null == instance) {
      instance = new DecoderPulps_s();
    }
    return instance;
  }
  private DecoderPulps_s() {
    // The prefix and mask are the same as in its three sibling decoders; only the pattern's last
    // two bits, 10 here, tell them apart, with 11 + 5 + 5 + 5 + 6 = 32.
    super(32, true, 
      "01000110110000000000000000101110",
      "11111111111000000000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();
    
    FR fd = null; 
    FR fs = null; 
    FR ft = null; 
    
    if (!matchNextOpc(image, BitVector.valueOf("01000110110", 2, 11))) {
      return null;
    }

    ft = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == ft) {
      return null;
    }

    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs) {
      return null;
    }

    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("101110", 2, 6))) {
      return null;
    }


    // The destination fd goes first, although ft was read first.
    return newResult(new pulps_s( 
      fd, 
      fs, 
      ft));
  }
}

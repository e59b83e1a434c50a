/*
 * Picks one 32-bit word out of a 256-bit cache block using a word offset: offset k returns bits
 * 32k+31 down to 32k, tested from 0 upward.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.test.TestEngine;

public final class readData {
  public static BitVector call(final BitVector block, final BitVector offset) {
    final int _PEid = TestEngine.getInstance().getModel().getActivePE();

    if (offset.equals(BitVector.valueOf(0, 3))) {
      return block.field(31, 0);
    } else {
      if (offset.equals(BitVector.valueOf(1, 3))) {
        return block.field(63, 32);
      } else {
        if (offset.equals(BitVector.valueOf(2, 3))) {
          return block.field(95, 64);
        } else {
          if (offset.equals(BitVector.valueOf(3, 3))) {
            return block.field(127, 96);
          } else {
            if (offset.equals(BitVector.valueOf(4, 3))) {
              return block.field(159, 128);
            } else {
              if (offset.equals(BitVector.valueOf(5, 3))) {
                return block.field(191, 160);
              } else {
                if (offset.equals(BitVector.valueOf(6, 3))) {
                  return block.field(223, 192);
                } else {
                  // Every offset not matched above, which for a 3-bit offset is only 7, returns
                  // the top word, bits 255..224. For example, offset 5 returned bits 191..160
                  // above.
                  return block.field(255, 224);
                }
              }
            }
          }
        }
      }
    }
  }

}

package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.test.TestEngine;

public final class writeData {
  /**
   * Puts a 32-bit word into word number offset of a 256-bit line: offset k sets bits 32k+31..32k,
   * e.g. 2 sets 95..64. Any offset not matched below, including 7, sets the top word 255..224.
   */
  public static void call(final BitVector block, final BitVector offset, final BitVector data) {
    final int _PEid = TestEngine.getInstance().getModel().getActivePE();

    if (offset.equals(BitVector.valueOf(0, 3))) {
      block.field(31, 0).assign(data);
    } else {
      if (offset.equals(BitVector.valueOf(1, 3))) {
        block.field(63, 32).assign(data);
      } else {
        if (offset.equals(BitVector.valueOf(2, 3))) {
          block.field(95, 64).assign(data);
        } else {
          if (offset.equals(BitVector.valueOf(3, 3))) {
            block.field(127, 96).assign(data);
          } else {
            if (offset.equals(BitVector.valueOf(4, 3))) {
              block.field(159, 128).assign(data);
            } else {
              if (offset.equals(BitVector.valueOf(5, 3))) {
                block.field(191, 160).assign(data);
              } else {
                if (offset.equals(BitVector.valueOf(6, 3))) {
                  block.field(223, 192).assign(data);
                } else {
                  block.field(255, 224).assign(data);
                }
              }
            }
          }
        }
      }
    }
  }

}

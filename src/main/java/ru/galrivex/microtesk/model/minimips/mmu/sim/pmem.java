/*
 * Simulates a 32-bit data access for the active processing element. The virtual address bits are
 * copied unchanged into the physical address, which is then looked up in an L1 cache, an L2 cache
 * and memory M, each taken per element. Cache blocks are 256 bits wide, and address bits 4..2 pick
 * the 32-bit word that readData extracts or that writeData is given. A fixed 3-bit mode selects
 * between uncached, L1-only and L1-plus-L2 paths. Reads fill the missing cache levels on the way
 * back, and every write path also stores the block to M.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;
import ru.galrivex.microtesk.test.TestEngine;

public final class pmem extends Mmu<VA> {
  /**
   * Created by get() on first use; the constructor is private, so get() is the only way to obtain
   * it.
   */
  private static pmem instance = null;

  public static pmem get() {
    if (null == instance) {
      instance = new pmem();
    }
    return instance;
  }

  private pmem() {
    super(new VA());
  }

  public int getAddressBitSize() {
    return 32;
  }

  public int getDataBitSize() {
    return 32;
  }

  @Override
  public BitVector readEntry(final VA address) {
    // Active element index; it selects which copy of MMU_PA, L1, L2 and M each access below uses.
    final int _PEid = TestEngine.getInstance().getModel().getActivePE();

    final BitVector data = BitVector.newEmpty(32);

    final BitVector mode = BitVector.newEmpty(3);
    final L1.Entry l1Entry = new L1.Entry();
    final L2.Entry l2Entry = new L2.Entry();
    final PA pa = new PA();
    final BitVector cacheData = BitVector.newEmpty(256);
    final BitVector offset = BitVector.newEmpty(3);

self:
    {
      do {
        // Mode is set to 3, so its low two bits are 0b11: the uncached test fails, and an L1 miss
        // goes on to L2.
        mode.assign(BitVector.valueOf(3, 3));
        pa.value.assign(address.value);
        // Records the physical address in MMU_PA under itself; writeEntry does not do this.
        MMU_PA.get(_PEid).writeEntry(pa).assign(pa.value);
        // Word index inside the block. For example, address 0x1C has bits 4..2 = 0b111, so bits
        // 255..224 are read.
        offset.assign(pa.value.field(4, 2));
        if (!(mode.field(1, 0).equals(BitVector.valueOf(2, 2)))) {
          // On an L1 hit the word comes straight from the L1 block, and L2 is not touched.
          if (L1.get(_PEid).isHit(pa)) {
            l1Entry.assign(L1.get(_PEid).readEntry(pa));
            cacheData.assign(l1Entry.DATA);
            data.assign(readData.call(cacheData, offset));
          } else {
            if (mode.field(1, 0).equals(BitVector.valueOf(3, 2))) {
              if (L2.get(_PEid).isHit(pa)) {
                l2Entry.assign(L2.get(_PEid).readEntry(pa));
                cacheData.assign(l2Entry.DATA);
                data.assign(readData.call(cacheData, offset));
                l1Entry.V.assign(BitVector.valueOf(1, 1));
                // The L1 tag keeps address bits 31..12 (20 bits), while L2 tags keep bits 31..17
                // (15 bits).
                l1Entry.TAG.assign(pa.value.field(31, 12));
                l1Entry.DATA.assign(cacheData);
                L1.get(_PEid).writeEntry(pa).assign(l1Entry);
              } else {
                // Miss in both caches: the block is read from M and installed, marked valid, in L2
                // and then in L1.
                cacheData.assign(M.get(_PEid).readEntry(pa).asBitVector());
                data.assign(readData.call(cacheData, offset));
                l2Entry.V.assign(BitVector.valueOf(1, 1));
                l2Entry.TAG.assign(pa.value.field(31, 17));
                l2Entry.DATA.assign(cacheData);
                L2.get(_PEid).writeEntry(pa).assign(l2Entry);
                l1Entry.V.assign(BitVector.valueOf(1, 1));
                l1Entry.TAG.assign(pa.value.field(31, 12));
                l1Entry.DATA.assign(cacheData);
                L1.get(_PEid).writeEntry(pa).assign(l1Entry);
              }
            } else {
              // Reached only when the mode's low bits are 0b00 or 0b01: the block is filled from M
              // into L1 alone.
              cacheData.assign(M.get(_PEid).readEntry(pa).asBitVector());
              data.assign(readData.call(cacheData, offset));
              l1Entry.V.assign(BitVector.valueOf(1, 1));
              l1Entry.TAG.assign(pa.value.field(31, 12));
              l1Entry.DATA.assign(cacheData);
              L1.get(_PEid).writeEntry(pa).assign(l1Entry);
            }
          }
        } else {
          cacheData.assign(M.get(_PEid).readEntry(pa).asBitVector());
          data.assign(readData.call(cacheData, offset));
        }
      } while (false);
    }

    return data;
  }

  @Override
  public void writeEntry(final VA address, final BitVector data) {
    final int _PEid = TestEngine.getInstance().getModel().getActivePE();

    final BitVector mode = BitVector.newEmpty(3);
    final L1.Entry l1Entry = new L1.Entry();
    final L2.Entry l2Entry = new L2.Entry();
    final PA pa = new PA();
    final BitVector cacheData = BitVector.newEmpty(256);
    final BitVector offset = BitVector.newEmpty(3);

self:
    {
      do {
        mode.assign(BitVector.valueOf(3, 3));
        pa.value.assign(address.value);
        offset.assign(pa.value.field(4, 2));
        if (!(mode.field(1, 0).equals(BitVector.valueOf(2, 2)))) {
          if (L1.get(_PEid).isHit(pa)) {
            l1Entry.assign(L1.get(_PEid).readEntry(pa));
            // The return value of writeData is not kept; the L1 block as it stands after the call
            // goes back to L1 and to M, while L2 keeps its old copy.
            writeData.call(l1Entry.DATA, offset, data);
            L1.get(_PEid).writeEntry(pa).assign(l1Entry);
            M.get(_PEid).writeEntry(pa).assign(l1Entry.DATA);
          } else {
            if (mode.field(1, 0).equals(BitVector.valueOf(3, 2))) {
              // L2 hit: the L2 block goes through writeData, is written back to L2, is copied into
              // a new valid L1 entry and is stored to M.
              if (L2.get(_PEid).isHit(pa)) {
                l2Entry.assign(L2.get(_PEid).readEntry(pa));
                writeData.call(l2Entry.DATA, offset, data);
                L2.get(_PEid).writeEntry(pa).assign(l2Entry);
                l1Entry.V.assign(BitVector.valueOf(1, 1));
                l1Entry.TAG.assign(pa.value.field(31, 12));
                l1Entry.DATA.assign(l2Entry.DATA);
                L1.get(_PEid).writeEntry(pa).assign(l1Entry);
                M.get(_PEid).writeEntry(pa).assign(l1Entry.DATA);
              } else {
                // Miss in both caches: the block is fetched from M, passed to writeData, stored
                // back to M and then installed in L2 and L1.
                cacheData.assign(M.get(_PEid).readEntry(pa).asBitVector());
                writeData.call(cacheData, offset, data);
                M.get(_PEid).writeEntry(pa).assign(cacheData);
                l2Entry.V.assign(BitVector.valueOf(1, 1));
                l2Entry.TAG.assign(pa.value.field(31, 17));
                l2Entry.DATA.assign(cacheData);
                L2.get(_PEid).writeEntry(pa).assign(l2Entry);
                l1Entry.V.assign(BitVector.valueOf(1, 1));
                l1Entry.TAG.assign(pa.value.field(31, 12));
                l1Entry.DATA.assign(cacheData);
                L1.get(_PEid).writeEntry(pa).assign(l1Entry);
              }
            } else {
              cacheData.assign(M.get(_PEid).readEntry(pa).asBitVector());
              writeData.call(cacheData, offset, data);
              M.get(_PEid).writeEntry(pa).assign(cacheData);
              l1Entry.V.assign(BitVector.valueOf(1, 1));
              l1Entry.TAG.assign(pa.value.field(31, 12));
              l1Entry.DATA.assign(cacheData);
              L1.get(_PEid).writeEntry(pa).assign(l1Entry);
            }
          }
        } else {
          cacheData.assign(M.get(_PEid).readEntry(pa).asBitVector());
          writeData.call(cacheData, offset, data);
          M.get(_PEid).writeEntry(pa).assign(cacheData);
        }
      } while (false);
    }
  }

}

/*
 * Simulates 32-bit reads and writes through the L1 and L2 caches and the line-based memory M. Both
 * methods copy the virtual address unchanged into a PA and turn its low five bits into a bit
 * offset within a 256-bit line. They then choose the L1, L2 or memory path from the fixed control
 * value c. Reads fill the cache levels that missed, and writes update M on every path.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.data.types.bitvector.BitVectorMath;
import ru.galrivex.microtesk.mmu.model.api.Mmu;

public final class pmem extends Mmu<VA> {
  private static pmem instance = null;

  public static pmem get() {
    if (null == instance) {
      instance = new pmem();
    }

    return instance;
  }

  private pmem() {}

  public int getAddressBitSize() {
    return 32;
  }

  public int getDataBitSize() {
    return 32;
  }

  @Override
  protected VA newAddress() {
    return new VA();
  }

  @Override
  public BitVector getData(VA address) {
    final BitVector data = BitVector.newEmpty(32);
    final BitVector c = BitVector.newEmpty(3);
    final L1.Entry l1Entry = new L1.Entry();
    final L2.Entry l2Entry = new L2.Entry();
    final PA pa = new PA();
    final BitVector cacheData = BitVector.newEmpty(256);
    final BitVector offset = BitVector.newEmpty(8);
    final BitVector bitOffset = BitVector.newEmpty(8);

    // c is fixed at 3 (binary 011), so c.field(1, 0) is 3. The first test therefore never sees 2,
    // and an L1 miss always takes the L2 path.
    c.assign(BitVector.valueOf(3, 3));

    // No translation happens here: the physical address takes the virtual address value as is.
    pa.value.assign(address.value);

    // Only reads record the physical address in MMU_PA, and its single slot then holds the address
    // of the latest read.
    MMU_PA.get().setData(pa).assign(pa.value);

    // Bit position of the addressed word within the 256-bit line.
    offset.field(7, 5).assign(BitVector.valueOf(0, 3));
    // For example, low address bits 0x1C give offset 28, and shifting by 3 makes bitOffset 224, so
    // the word taken is bits 255..224 of the line.
    offset.field(4, 0).assign(pa.value.field(4, 0));
    bitOffset.assign(BitVectorMath.shl(offset, BitVector.valueOf(3, 8)));

    if (!c.field(1, 0).equals(BitVector.valueOf(2, 2))) {

      if (L1.get().isHit(pa)) {

        // On an L1 hit, the word is cut from the cached line and neither cache changes.
        l1Entry.assign(L1.get().getData(pa));
        cacheData.assign(l1Entry.DATA);
        data.assign(cacheData.field(BitVectorMath.add(bitOffset, BitVector.valueOf(31, 8)), bitOffset));
      } else {
        if (c.field(1, 0).equals(BitVector.valueOf(3, 2))) {
          if (L2.get().isHit(pa)) {
            // On an L2 hit, the whole line is also copied into a valid L1 entry tagged with
            // address bits 31..12.
            l2Entry.assign(L2.get().getData(pa));
            cacheData.assign(l2Entry.DATA);
            data.assign(cacheData.field(BitVectorMath.add(bitOffset, BitVector.valueOf(31, 8)), bitOffset));
            l1Entry.V.assign(BitVector.valueOf(1, 1));
            l1Entry.TAG.assign(pa.value.field(31, 12));
            l1Entry.DATA.assign(cacheData);
            L1.get().setData(pa).assign(l1Entry);
          } else {
            // On a miss in both caches, the line is read from M and then installed in L2 with tag
            // bits 31..17 and in L1 with tag bits 31..12.
            cacheData.assign(M.get().getData(pa).asBitVector());
            data.assign(cacheData.field(BitVectorMath.add(bitOffset, BitVector.valueOf(31, 8)), bitOffset));
            l2Entry.V.assign(BitVector.valueOf(1, 1));
            l2Entry.TAG.assign(pa.value.field(31, 17));
            l2Entry.DATA.assign(cacheData);
            L2.get().setData(pa).assign(l2Entry);
            l1Entry.V.assign(BitVector.valueOf(1, 1));
            l1Entry.TAG.assign(pa.value.field(31, 12));
            l1Entry.DATA.assign(cacheData);
            L1.get().setData(pa).assign(l1Entry);
          }
        } else {
          cacheData.assign(M.get().getData(pa).asBitVector());
          data.assign(cacheData.field(BitVectorMath.add(bitOffset, BitVector.valueOf(31, 8)), bitOffset));
          l1Entry.V.assign(BitVector.valueOf(1, 1));
          l1Entry.TAG.assign(pa.value.field(31, 12));
          l1Entry.DATA.assign(cacheData);
          L1.get().setData(pa).assign(l1Entry);
        }
      }
    } else {
      cacheData.assign(M.get().getData(pa).asBitVector());
      data.assign(cacheData.field(BitVectorMath.add(bitOffset, BitVector.valueOf(31, 8)), bitOffset));
    }

    return data;
  }

  @Override
  public BitVector setData(VA address, BitVector data) {
    final BitVector c = BitVector.newEmpty(3);
    final L1.Entry l1Entry = new L1.Entry();
    final L2.Entry l2Entry = new L2.Entry();
    final PA pa = new PA();
    final BitVector cacheData = BitVector.newEmpty(256);
    final BitVector offset = BitVector.newEmpty(8);
    final BitVector bitOffset = BitVector.newEmpty(8);

    c.assign(BitVector.valueOf(3, 3));

    pa.value.assign(address.value);

    offset.field(7, 5).assign(BitVector.valueOf(0, 3));

    offset.field(4, 0).assign(pa.value.field(4, 0));

    bitOffset.assign(BitVectorMath.shl(offset, BitVector.valueOf(3, 8)));

    if (!c.field(1, 0).equals(BitVector.valueOf(2, 2))) {
      // On an L1 hit, the patched line goes back into L1 and into M, and L2 is left as it was.
      if (L1.get().isHit(pa)) {
        l1Entry.assign(L1.get().getData(pa));
        l1Entry.DATA.field(BitVectorMath.add(bitOffset, BitVector.valueOf(31, 8)), bitOffset).assign(data);
        L1.get().setData(pa).assign(l1Entry);
        M.get().setData(pa).assign(l1Entry.DATA);
      } else {
        if (c.field(1, 0).equals(BitVector.valueOf(3, 2))) {
          if (L2.get().isHit(pa)) {
            // On an L2 hit, the patched line is stored in L2, copied into a fresh valid L1 entry,
            // and written to M.
            l2Entry.assign(L2.get().getData(pa));

            l2Entry.DATA.field(BitVectorMath.add(bitOffset, BitVector.valueOf(31, 8)), bitOffset).assign(data);
            L2.get().setData(pa).assign(l2Entry);
            l1Entry.V.assign(BitVector.valueOf(1, 1));
            l1Entry.TAG.assign(pa.value.field(31, 12));
            l1Entry.DATA.assign(l2Entry.DATA);
            L1.get().setData(pa).assign(l1Entry);
            M.get().setData(pa).assign(l1Entry.DATA);
          } else {
            // On a miss in both caches, the line is read from M, patched and written back. It is
            // then installed in L2 and L1 with the same tags a read miss uses.
            cacheData.assign(M.get().getData(pa).asBitVector());
            cacheData.field(BitVectorMath.add(bitOffset, BitVector.valueOf(31, 8)), bitOffset).assign(data);
            M.get().setData(pa).assign(cacheData);
            l2Entry.V.assign(BitVector.valueOf(1, 1));
            l2Entry.TAG.assign(pa.value.field(31, 17));
            l2Entry.DATA.assign(cacheData);
            L2.get().setData(pa).assign(l2Entry);
            l1Entry.V.assign(BitVector.valueOf(1, 1));
            l1Entry.TAG.assign(pa.value.field(31, 12));
            l1Entry.DATA.assign(cacheData);
            L1.get().setData(pa).assign(l1Entry);
          }
        } else {
          cacheData.assign(M.get().getData(pa).asBitVector());
          cacheData.field(BitVectorMath.add(bitOffset, BitVector.valueOf(31, 8)), bitOffset).assign(data);
          M.get().setData(pa).assign(cacheData);
          l1Entry.V.assign(BitVector.valueOf(1, 1));
          l1Entry.TAG.assign(pa.value.field(31, 12));
          l1Entry.DATA.assign(cacheData);
          L1.get().setData(pa).assign(l1Entry);
        }
      }
    } else {
      cacheData.assign(M.get().getData(pa).asBitVector());
      cacheData.field(BitVectorMath.add(bitOffset, BitVector.valueOf(31, 8)), bitOffset).assign(data);
      M.get().setData(pa).assign(cacheData);
    }

    return null;
  }
}

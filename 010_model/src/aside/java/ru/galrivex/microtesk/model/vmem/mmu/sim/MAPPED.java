/*
 * Translates virtual addresses between 0x0000 and 0x3FFF through the TLB, and walks the page table
 * on a miss. The page number is VA bits 13..8, and the 8-bit offset passes through unchanged. A
 * miss reads the page table entry, checks its VPN, raises AddressError on a mismatch and installs
 * the translation in the TLB.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.api.Segment;
import ru.galrivex.microtesk.model.Execution;

public final class MAPPED extends Segment<PA, VA>
{
  private static MAPPED instance = null;

  public static MAPPED get()
  {
    if (null == instance)
      instance = new MAPPED();
    return instance;
  }

  private MAPPED()
  {
    super(BitVector.valueOf(0x0, 16), BitVector.valueOf(0x3FFF, 16));
  }

  @Override
  public PA getData(final VA va)
  {
    PA pa = new PA();
    TLB.Entry tlbEntry = new TLB.Entry();
    VA pteAddr = new VA();
    PageTable.Entry pteData = new PageTable.Entry();


    if (TLB.get().isHit(va))
    {
      Execution.trace("TLB(%s).hit", va.value.toHexString());
      tlbEntry.assign(TLB.get().getData(va));
    }
    else
    {
      Execution.trace("TLB(%s).miss", va.value.toHexString());

      pteAddr.value.assign(BitVector.valueOf(0x0, 16));
      // Page table entries sit at 0xC000 plus twice the VPN: VA 0x1234 has VPN 0x12, which gives
      // 0xC024.
      pteAddr.value.field(15, 14).assign(BitVector.valueOf(3, 2));
      pteAddr.value.field(6, 1).assign(va.value.field(13, 8));

      pteData.assign(PageTable.get().getData(pteAddr));

      if (!pteData.vpn.equals(va.value.field(13, 8)))
        Execution.exception("AddressError");

      tlbEntry.vpn.assign(pteData.vpn);
      tlbEntry.pfn.assign(pteData.pfn);

      TLB.get().setData(va).assign(tlbEntry);
    }

    Execution.trace("Translation: VPN=0x%s -> PFN=0x%s",
        tlbEntry.vpn.toHexString(), tlbEntry.pfn.toHexString());

    pa.value.field(13, 8).assign(tlbEntry.pfn);
    // With PFN 0x05, VA 0x1234 becomes PA 0x0534.
    pa.value.field(7, 0).assign(va.value.field(7, 0));

    return pa;
  }
}

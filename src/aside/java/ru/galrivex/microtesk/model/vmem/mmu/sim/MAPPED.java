/*
 * Segment covering virtual addresses 0x0000 to 0x3FFF that translates through the TLB and the page
 * table. On a TLB hit, getData copies the cached entry. On a miss it builds a page-table address,
 * reads the entry, raises AddressError when the stored vpn differs from the address's VPN, and
 * then caches the vpn and pfn in the TLB. The physical address is the PFN placed in bits 13..8
 * with the page offset in bits 7..0.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Segment;
import ru.galrivex.microtesk.model.Execution;

public final class MAPPED extends Segment<PA, VA> {
  private static MAPPED instance = null;

  public static MAPPED get() {
    if (null == instance) {
      instance = new MAPPED();
    }
    return instance;
  }

  private MAPPED() {
    super(new PA(), new VA(), BitVector.valueOf(0x0000, 16), BitVector.valueOf(0x3FFF, 16));
  }

  @Override
  public PA getData(final VA virtualAddress) {
    final PA physicalAddress = new PA();
    final TLB.Entry tlbEntry = new TLB.Entry();
    final VA pageTableAddr = new VA();
    final PageTable.Entry pageTableEntry = new PageTable.Entry();

    if (TLB.get().isHit(virtualAddress)) {
      Execution.trace("TLB(%s).hit", virtualAddress.value.toHexString());
      tlbEntry.assign((TLB.Entry) TLB.get().getData(virtualAddress));
    } else {
      Execution.trace("TLB(%s).miss", virtualAddress.value.toHexString());

      // For example, VA 0x0523 has VPN 0x05: the base 0x0100 gets bits 15..14 set to 0xC100, and
      // VPN 5 goes into bits 6..1 to give 0xC10A. That address lies in DIRECT's range.
      pageTableAddr.value.assign(BitVector.valueOf(0x0100, 16));
      pageTableAddr.value.field(15, 14).assign(BitVector.valueOf(3, 2));
      pageTableAddr.value.field(6, 1).assign(virtualAddress.value.field(13, 8)); // Offset

      pageTableEntry.assign((PageTable.Entry) PageTable.get().getData(pageTableAddr));

      if (!pageTableEntry.vpn.equals(virtualAddress.value.field(13, 8))) {
        Execution.exception("AddressError");
      }

      tlbEntry.vpn.assign(pageTableEntry.vpn);
      tlbEntry.pfn.assign(pageTableEntry.pfn);
      // Filling the TLB here lets a later access to the same VPN take the hit branch.
      TLB.get().setData(virtualAddress).assign(tlbEntry);
    }

    Execution.trace("Translation: VPN=0x%s => PFN=0x%s", tlbEntry.vpn.toHexString(),
        tlbEntry.pfn.toHexString());
    // For example, PFN 0x12 with VA 0x0523 gives physical bits 13..0 equal to 0x1223.
    physicalAddress.value.field(13, 8).assign(tlbEntry.pfn);
    physicalAddress.value.field(7, 0).assign(virtualAddress.value.field(7, 0));

    return physicalAddress;
  }
}

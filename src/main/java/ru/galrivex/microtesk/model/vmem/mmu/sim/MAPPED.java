/*
 * Translates virtual addresses 0x0000 to 0x3FFF, using the 6-bit VPN in bits 13..8. On a TLB hit
 * the stored PFN is used. On a miss, a page-table entry address is built from the VPN, the entry
 * read from it is checked and copied into the TLB, and then the PFN is joined with the 8-bit page
 * offset.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Segment;
import ru.galrivex.microtesk.model.Execution;

public final class MAPPED extends Segment<PA, VA> {
  private static MAPPED instance = null;
  
  public static MAPPED get() {
    if(null == instance)
      instance = new MAPPED();
    
    return instance;
  }
  
  private MAPPED() {
    super(BitVector.valueOf(0x0000, 16), BitVector.valueOf(0x3FFF, 16));
  }

  @Override
  public PA getData(final VA address) {
    final PA data = new PA();

    final TLB.Entry tlbData = new TLB.Entry();
    final VA pte_addr = new VA();
    final PageTable.Entry pte_data = new PageTable.Entry();

    boolean tlb_hit;

    if(TLB.get().isHit(address)) {
      Execution.trace("TLB(%s).hit", address.value.toHexString());
      tlbData.assign(TLB.get().getData(address));
      tlb_hit = true; 
    } else {
      tlb_hit = false;
      Execution.trace("TLB(%s).miss", address.value.toHexString());
    }

    if(!tlb_hit) {
      // The entry address starts at 0x0100, gets bits 15..14 forced to 11 and the VPN placed in
      // bits 6..1. For example, VPN 0x05 gives 0xC10A, which lies in the range the DIRECT segment
      // covers.
      pte_addr.value.assign(BitVector.valueOf(0x0100, 16));
      pte_addr.value.field(15, 14).assign(BitVector.valueOf(0x3, 2));
      pte_addr.value.field(6, 1).assign(address.value.field(13, 8));

      pte_data.assign(PageTable.get().getData(pte_addr));

      // If the entry's stored VPN differs from the requested one, AddressError is signalled
      // through Execution.
      if(!pte_data.vpn.equals(address.value.field(13, 8))) Execution.exception("AddressError");

      tlbData.vpn.assign(pte_data.vpn);
      tlbData.pfn.assign(pte_data.pfn);

      TLB.get().setData(address).assign(tlbData);
    }

    Execution.trace("Translation: VPN=0x%s => PFN=0x%s",
    tlbData.vpn.toHexString(), tlbData.pfn.toHexString());

    // For example, PFN 0x12 with offset 0x34 gives physical address 0x1234.
    data.value.field(13, 8).assign(tlbData.pfn);
    data.value.field(7, 0).assign(address.value.field(7, 0));

    return data;
  }
}

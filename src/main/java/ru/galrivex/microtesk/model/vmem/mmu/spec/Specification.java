/*
 * Assembles the MMU subsystem in one builder. It registers the address types, buffers and
 * segments, and builds the vmem graph. It then names the virtual and physical addresses, the start
 * action and the target buffer before calling build.
 */
package ru.galrivex.microtesk.model.vmem.mmu.spec;

import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;

public final class Specification implements MmuSubsystem.Holder {
  private final MmuSubsystem spec;

  public Specification() {
    final MmuSubsystem.Builder builder = new MmuSubsystem.Builder();

    builder.registerAddress(VA.get());
    builder.registerAddress(PA.get());
    builder.registerBuffer(PageTable.get());
    builder.registerBuffer(TLB.get());
    builder.registerBuffer(MEM.get());
    builder.registerBuffer(L1.get());
    builder.registerSegment(DIRECT.get());
    builder.registerSegment(MAPPED.get());
    // vmem is constructed with the same builder and supplies START, so it must exist before
    // setStartAction.
    final vmem vmem = new vmem(builder);
    builder.setVirtualAddress(VA.get());
    builder.setPhysicalAddress(PA.get());
    builder.setStartAction(vmem.START);
    builder.setTargetBuffer(MEM.get());

    spec = builder.build();
  }

  @Override
  public MmuSubsystem getSpecification() {
    return spec;
  }

  /**
   * Prints the built subsystem's string form.
   */
  public static void main(final String[] args) {
    System.out.println(new Specification().getSpecification());
  }
}

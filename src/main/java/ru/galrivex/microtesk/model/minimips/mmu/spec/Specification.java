/*
 * Assembles the MMU subsystem. It registers VA and PA, the four buffers and SEG on one builder,
 * then constructs pmem from that builder. Next it names VA and PA as the virtual and physical
 * addresses, pmem.START as the start action and M as the target buffer. The result of build is
 * stored and returned by getSpecification.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;

public final class Specification implements MmuSubsystem.Holder {
  private final MmuSubsystem spec;

  public Specification() {
    final MmuSubsystem.Builder builder = new MmuSubsystem.Builder();

    builder.registerAddress(VA.get());
    builder.registerAddress(PA.get());

    builder.registerBuffer(L1.get());
    builder.registerBuffer(L2.get());
    builder.registerBuffer(M.get());
    builder.registerBuffer(MMU_PA.get());

    builder.registerSegment(SEG.get());

    // pmem receives the builder only after all addresses, buffers and the segment are registered.
    // Its START field is then used as the start action.
    final pmem pmem = new pmem(builder);

    builder.setVirtualAddress(VA.get());
    builder.setPhysicalAddress(PA.get());
    builder.setStartAction(pmem.START);
    builder.setTargetBuffer(M.get());

    spec = builder.build();
  }

  @Override
  public MmuSubsystem getSpecification() {
    return spec;
  }

  /**
   * Builds the subsystem and prints its string form.
   */
  public static void main(final String[] args) {
    System.out.println(new Specification().getSpecification());
  }
}

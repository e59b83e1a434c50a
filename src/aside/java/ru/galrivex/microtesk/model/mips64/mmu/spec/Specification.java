/*
 * Assembles the whole MIPS64 MMU subsystem. It registers the addresses, buffers and segments with
 * one builder, builds the MMU flow on that builder, fixes the entry points, and then builds the
 * result. main prints that result.
 */
package ru.galrivex.microtesk.model.mips64.mmu.spec;

import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSubsystem;

public final class Specification implements MmuSubsystem.Holder {

  private final MmuSubsystem spec;

  public Specification() {
    final MmuSubsystem.Builder builder = new MmuSubsystem.Builder();

    builder.registerAddress(VA.get());
    builder.registerAddress(PA.get());

    builder.registerBuffer(JTLB.get());
    builder.registerBuffer(DTLB.get());
    builder.registerBuffer(L1.get());
    builder.registerBuffer(L2.get());
    builder.registerBuffer(MEM.get());

    builder.registerSegment(USEG.get());
    builder.registerSegment(KSEG0.get());
    builder.registerSegment(KSEG1.get());
    builder.registerSegment(XKPHYS.get());

    // MMU gets the builder only after all registrations. It must exist before setStartAction,
    // because its START becomes the start action.
    final MMU mmu = new MMU(builder);

    builder.setVirtualAddress(VA.get());
    builder.setPhysicalAddress(PA.get());
    builder.setStartAction(mmu.START);
    builder.setTargetBuffer(MEM.get());
    
    spec = builder.build();
  }

  @Override
  public MmuSubsystem getSpecification() {
    return spec;
  }

  public static void main(final String[] args) {
    System.out.println(new Specification().getSpecification());
  }
}

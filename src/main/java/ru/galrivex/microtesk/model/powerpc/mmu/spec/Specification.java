/*
 * Assembles the symbolic MMU subsystem. It registers the VA and PA address types and the MEM
 * buffer, lets the MMU constructor add its actions and transitions, then sets the addresses, start
 * action and target buffer and builds the subsystem once. main prints the result.
 */
package ru.galrivex.microtesk.model.powerpc.mmu.spec;

import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;

public final class Specification implements MmuSubsystem.Holder {
  private final MmuSubsystem spec;

  public Specification() {
    final MmuSubsystem.Builder builder = new MmuSubsystem.Builder();

    builder.registerAddress(VA.get());
    builder.registerAddress(PA.get());

    builder.registerBuffer(MEM.get());

    // This must come before setStartAction, which reads START from this object.
    MMU MMU = new MMU(builder);

    // PA serves as both the virtual and the physical address, matching a graph that has no
    // translation step.
    builder.setVirtualAddress(PA.get());
    builder.setPhysicalAddress(PA.get());
    builder.setStartAction(MMU.START);
    builder.setTargetBuffer(MEM.get());

    spec = builder.build();
  }

  public MmuSubsystem getSpecification() {
    return spec;
  }

  public static void main(String[] args) {
    System.out.println(new Specification().getSpecification());
  }
}

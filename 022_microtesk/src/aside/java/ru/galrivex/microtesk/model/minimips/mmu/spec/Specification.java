/*
 * Assembles the minimips MMU description once, in the constructor, through an
 * MmuSubsystem.Builder, and main prints the result.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSubsystem;

public final class Specification implements MmuSubsystem.Holder
{
  private final MmuSubsystem spec;

  public Specification()
  {
    final MmuSubsystem.Builder builder = new MmuSubsystem.Builder();

    builder.registerAddress(VA.get());
    builder.registerAddress(PA.get());

    builder.registerBuffer(L1.get());
    builder.registerBuffer(L2.get());
    builder.registerBuffer(M.get());
    builder.registerSegment(SEG.get());

    // Created after every address, buffer and segment is registered and before setStartAction,
    // which reads this object's START field.
    final pmem pmem = new pmem(builder);

    builder.setVirtualAddress(VA.get());
    builder.setPhysicalAddress(PA.get());
    builder.setStartAction(pmem.START);
    builder.setTargetBuffer(M.get());

    // spec is fixed here, so getSpecification returns the same object on each call.
    spec = builder.build();
  }

  @Override
  public MmuSubsystem getSpecification()
  {
    return spec;
  }

  public static void main(final String[] args)
  {
    System.out.println(new Specification().getSpecification());
  }
}

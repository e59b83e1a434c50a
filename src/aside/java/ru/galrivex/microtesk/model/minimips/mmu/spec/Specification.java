/*
 * Assembles the MMU subsystem once, inside the constructor. The VA and PA addresses, the L1, L2, M
 * and MMU_PA buffers and the SEG segment are registered first. Then pmem is created over the same
 * builder. Finally the name, the VA and PA roles, pmem's START action and the target buffer M are
 * set before build() produces the subsystem that getSpecification() returns.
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
        builder.registerBuffer(MMU_PA.get());

        builder.registerSegment(SEG.get());

        // pmem receives the builder after every address, buffer and segment above is registered,
        // and its START is read only after it exists.
        final pmem pmem = new pmem(builder);

        builder.setName("pmem");
        builder.setVirtualAddress(VA.get());
        builder.setPhysicalAddress(PA.get());
        builder.setStartAction(pmem.START);

        builder.setTargetBuffer(M.get());

        spec = builder.build();
    }

    @Override
    public MmuSubsystem getSpecification()
    {
        return spec;
    }

    /**
     * Builds a fresh subsystem and prints its string form to standard output.
     */
    public static void main(final String[] args)
    {
        System.out.println(new Specification().getSpecification());
    }
}

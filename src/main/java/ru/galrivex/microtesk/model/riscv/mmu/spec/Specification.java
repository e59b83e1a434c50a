package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;

/**
 * Assembles the RISC-V MMU model. Addresses, operations and buffers are registered first, and then
 * the memory block adds its actions to the same builder.
 */
public final class Specification implements MmuSubsystem.Holder {
    private final MmuSubsystem spec;

    public Specification() {
        final MmuSubsystem.Builder builder = new MmuSubsystem.Builder();

        // Register available model addresses.
        builder.registerAddress(VA.get());
        builder.registerAddress(PA.get());
        builder.registerAddress(PTAddress.get());

        // Register available model operations.
        builder.registerOperation(store_global.get());
        builder.registerOperation(load_global.get());

        // Register available model buffers.
        builder.registerBuffer(PT39.get());
        builder.registerBuffer(PT48.get());
        builder.registerBuffer(MEM.get());

        // Create MMU stuff.
        final memory memoryBlock = new memory(builder);

        // Set specification address variables.
        builder.setVirtualAddress(VA.get());
        builder.setPhysicalAddress(PA.get());

        // Set the start action.
        builder.setStartAction(memoryBlock.START);

        // And choose target buffer for model.
        builder.setTargetBuffer(MEM.get());

        // build runs last, so everything registered above, including the memory block's actions,
        // ends up in the built subsystem. getSpecification returns this same object every time.
        spec = builder.build();
    }

    @Override
    public MmuSubsystem getSpecification() {
        return spec;
    }

    /**
     * Prints a textual representation of the model specification.
     */
    public static void main(final String[] args) {
        System.out.println(new Specification().getSpecification());
    }
}

/*
 * Builds the top-level "memory" subsystem graph in a builder. From START, a LOAD guard leads to a
 * PreTranslateAddress call whose result is copied into the shared PA and used to read MEM into
 * data. A STORE guard leads to a separate PreTranslateAddress call that then writes data into MEM
 * at that PA. Both paths end at STOP. The VA and PA are the shared singletons, so every path reads
 * the same va and writes the same pa.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.basis.BufferAccessEvent;
import ru.galrivex.microtesk.mmu.basis.MemoryOperation;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuBufferAccess;
import ru.galrivex.microtesk.mmu.model.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

public final class memory {

    /**
     * The shared VA singleton, passed as the input to both translation calls.
     */
    public final VA va = VA.get();
    /**
     * The shared PA singleton. Each path's translation result is copied into it before MEM is
     * accessed.
     */
    private final PA pa = PA.get();

    /**
     * The 64-bit data register, registered with the builder as the subsystem's data variable.
     * Loads fill it, and stores read from it.
     */
    public final NodeVariable data;

    public final MmuAction START;
    public final MmuAction STOP;
    private final MmuAction IF_READ;
    private final MmuAction ASSIGN_0;
    private final MmuAction ASSIGN_1;
    private final MmuAction IF_WRITE;
    private final MmuAction ASSIGN_2;
    private final MmuAction ASSIGN_3;

    /**
     * Uses the prefix "memory" for every action and variable name.
     */
    protected memory(final MmuSubsystem.Builder builder) {
        this(builder, "memory");
    }

    private memory(final MmuSubsystem.Builder builder, final String name) {
        // The subsystem name comes from the literal, not from the name parameter.
        builder.setName("memory");

        data = new NodeVariable(name + ".data", DataType.bitVector(64));
        builder.setDataVariable(data);

        START = new MmuAction(name + ".START");
        builder.registerAction(START);
        STOP = new MmuAction(name + ".STOP");
        builder.registerAction(STOP);

        IF_READ = new MmuAction(name + ".IF_READ");
        builder.registerAction(IF_READ);
        // START branches on the memory operation kind. LOAD enters the read path here, and STORE
        // enters the write path at IF_WRITE.
        builder.registerTransition(new MmuTransition(START, IF_READ, new MmuGuard(
            MemoryOperation.LOAD
        )));

        final PA TMP_0 = new PA(name + ".TMP_0");
        // Each path gets its own PreTranslateAddress call with its own TMP output, so the read and
        // write paths do not share actions.
        final PreTranslateAddress.Function call_0 = PreTranslateAddress.get().newCall(builder, TMP_0, va);
        builder.registerTransition(new MmuTransition(IF_READ, call_0.START));

        ASSIGN_0 = new MmuAction(
            name + ".ASSIGN_0",
                pa, TMP_0
            );
        builder.registerAction(ASSIGN_0);
        builder.registerTransition(new MmuTransition(call_0.STOP, ASSIGN_0));

        // The read must follow ASSIGN_0 so that pa holds the translated address. MEM is accessed
        // at pa, and MEM.DATA is then bound into data.
        ASSIGN_1 = new MmuAction(
            name + ".ASSIGN_1",
                 new MmuBufferAccess(
                     MEM.get(), BufferAccessEvent.READ, MEM.get().getAddress(), MEM.get(), pa
                 ),
                 new MmuBinding(data, MEM.get().DATA)
            );
        builder.registerAction(ASSIGN_1);
        builder.registerTransition(new MmuTransition(ASSIGN_0, ASSIGN_1));
        builder.registerTransition(new MmuTransition(ASSIGN_1, STOP));

        IF_WRITE = new MmuAction(name + ".IF_WRITE");
        builder.registerAction(IF_WRITE);
        builder.registerTransition(new MmuTransition(START, IF_WRITE, new MmuGuard(
            MemoryOperation.STORE
        )));

        final PA TMP_1 = new PA(name + ".TMP_1");
        final PreTranslateAddress.Function call_1 = PreTranslateAddress.get().newCall(builder, TMP_1, va);
        builder.registerTransition(new MmuTransition(IF_WRITE, call_1.START));

        ASSIGN_2 = new MmuAction(
            name + ".ASSIGN_2",
                pa, TMP_1
            );
        builder.registerAction(ASSIGN_2);
        builder.registerTransition(new MmuTransition(call_1.STOP, ASSIGN_2));

        // Mirror of the read step: MEM is written at pa, with MEM.DATA bound from data.
        ASSIGN_3 = new MmuAction(
            name + ".ASSIGN_3",
                 new MmuBufferAccess(
                     MEM.get(), BufferAccessEvent.WRITE, MEM.get().getAddress(), MEM.get(), pa
                 ),
                 new MmuBinding(MEM.get().DATA, data)
            );
        builder.registerAction(ASSIGN_3);
        builder.registerTransition(new MmuTransition(ASSIGN_2, ASSIGN_3));
        builder.registerTransition(new MmuTransition(ASSIGN_3, STOP));
    }
}

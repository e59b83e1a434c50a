/*
 * Builds the symbolic control-flow graph of the MMU into a subsystem builder. From START, a LOAD
 * guard leads through IF_READ to ASSIGN_0, which reads MEM at its address and copies MEM.DATA into
 * the 64-bit data variable. A STORE guard leads through IF_WRITE to ASSIGN_1, which writes MEM and
 * copies data into MEM.DATA. Both branches end at STOP. The builder is filled only as a side
 * effect of the constructor, and the object keeps START and STOP for its callers.
 */
package ru.galrivex.microtesk.model.powerpc.mmu.spec;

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

public final class MMU {
  public final PA pa = PA.get();

  /**
   * The subsystem's data variable: the value moved into MEM on a store and out of MEM on a load.
   */
  public final NodeVariable data;

  public final MmuAction START;
  public final MmuAction STOP;

  private final MmuAction IF_READ;
  private final MmuAction ASSIGN_0;

  private final MmuAction IF_WRITE;
  private final MmuAction ASSIGN_1;

  /**
   * Specification calls this with its builder before it reads START for setStartAction, so the
   * graph exists by then.
   */
  protected MMU(final MmuSubsystem.Builder builder) {
    this(builder, "MMU");
  }

  private MMU(final MmuSubsystem.Builder builder, final String name) {
    // The subsystem name is fixed to "MMU" whatever name is passed; name only prefixes the action
    // and variable names.
    builder.setName("MMU");

    // Subsystem data variable.
    data = new NodeVariable(name + ".data", DataType.bitVector(64));
    builder.setDataVariable(data);

    // Subsystem boundary actions.
    START = new MmuAction(name + ".START");
    // Each action is registered with the builder before any transition names it.
    builder.registerAction(START);

    STOP = new MmuAction(name + ".STOP");
    builder.registerAction(STOP);

    // Memory read subgraph.
    IF_READ = new MmuAction(name + ".IF_READ");
    builder.registerAction(IF_READ);

    // Only LOAD operations take this edge, which keeps the read path apart from the store path.
    builder.registerTransition(new MmuTransition(START, IF_READ, new MmuGuard(MemoryOperation.LOAD)));

    // The binding copies MEM.DATA into data, which makes this a read into the subsystem variable.
    // The buffer and its address both come from the MEM singleton.
    ASSIGN_0 = new MmuAction(
        name + ".ASSIGN_0",
        new MmuBufferAccess(
            MEM.get(),
            BufferAccessEvent.READ,
            MEM.get().getAddress(),
            MEM.get(),
            PA.get()),
        new MmuBinding[] {
            new MmuBinding(data, MEM.get().DATA)
        });
    builder.registerAction(ASSIGN_0);

    builder.registerTransition(new MmuTransition(IF_READ, ASSIGN_0));
    builder.registerTransition(new MmuTransition(ASSIGN_0, STOP));

    // Memory write subgraph.
    IF_WRITE = new MmuAction(name + ".IF_WRITE");
    builder.registerAction(IF_WRITE);

    // Only STORE operations take this edge into the write path.
    builder.registerTransition(new MmuTransition(START, IF_WRITE, new MmuGuard(MemoryOperation.STORE)));

    // Mirrors ASSIGN_0 with a WRITE event and the binding reversed, copying data into MEM.DATA.
    // Its last access argument is null where the read passes PA.
    ASSIGN_1 = new MmuAction(
        name + ".ASSIGN_1",
        new MmuBufferAccess(
            MEM.get(),
            BufferAccessEvent.WRITE,
            MEM.get().getAddress(),
            MEM.get(),
            null),
        new MmuBinding[] {
            new MmuBinding(MEM.get().DATA, data)
        });
    builder.registerAction(ASSIGN_1);

    builder.registerTransition(new MmuTransition(IF_WRITE, ASSIGN_1));
    builder.registerTransition(new MmuTransition(ASSIGN_1, STOP));
  }
}

/*
 * The constructor fills a MmuSubsystem.Builder with the vmem graph: it names the subsystem,
 * registers the data variable and two scratch entries, and then hangs a LOAD branch and a STORE
 * branch off START, both ending at STOP. Each branch opens with its own TranslateAddress call, and
 * the buffer accesses after it all use the shared pa.
 */
package ru.galrivex.microtesk.model.vmem.mmu.spec;

import static ru.galrivex.fortress.expression.Nodes.bvextract;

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

/**
 * The access graph. A read translates va, takes the word from L1 or, on a miss, from MEM and
 * fills L1 with it. A write translates va and writes the word into L1 and into MEM.
 */
public final class vmem {
  /**
   * va and pa are the shared VA and PA singletons, so the translation calls and the buffer
   * accesses bind the same variables.
   */
  public final VA va = VA.get();
  private final PA pa = PA.get();

  /**
   * Registered as the builder's data variable: a load ends by binding it from L1, and a store
   * takes its value from it.
   */
  public final NodeVariable data;

  /**
   * Scratch structs named vmem.l1Entry and vmem.memEntry hold the L1 line and the MEM word between
   * steps of a read.
   */
  private final L1.Entry l1Entry;
  private final MEM.Entry memEntry;

  public final MmuAction START;
  public final MmuAction STOP;

  private final MmuAction IF_READ;
  private final MmuAction BRANCH_0;
  private final MmuAction ASSIGN_0;
  private final MmuAction JOIN_0;
  private final MmuAction BRANCH_1;
  private final MmuAction ASSIGN_1;
  private final MmuAction ASSIGN_2;
  private final MmuAction ASSIGN_3;
  private final MmuAction ASSIGN_4;
  private final MmuAction ASSIGN_5;

  private final MmuAction IF_WRITE;
  private final MmuAction ASSIGN_6;
  private final MmuAction ASSIGN_7;

  protected vmem(final MmuSubsystem.Builder builder) {
    this(builder, "vmem");
  }

  private vmem(final MmuSubsystem.Builder builder, final String name) {
    builder.setName("vmem");

    data = new NodeVariable(name + ".data", DataType.bitVector(16));
    builder.setDataVariable(data);

    l1Entry = new L1.Entry(name + ".l1Entry");
    builder.registerVariable(l1Entry);
    memEntry = new MEM.Entry(name + ".memEntry");
    builder.registerVariable(memEntry);

    START = new MmuAction(name + ".START");
    builder.registerAction(START);

    STOP = new MmuAction(name + ".STOP");
    builder.registerAction(STOP);

    // Read.
    IF_READ = new MmuAction(name + ".IF_READ");
    builder.registerAction(IF_READ);
    builder.registerTransition(new MmuTransition(START, IF_READ, new MmuGuard(MemoryOperation.LOAD)));

    // Passes pa before va; the write branch's call uses the same order, with TMP_0 in place of pa.
    final TranslateAddress.Function call_0 = TranslateAddress.get().newCall(builder, pa, va);
    builder.registerTransition(new MmuTransition(IF_READ, call_0.START));

    BRANCH_0 = new MmuAction(name + ".BRANCH_0");
    builder.registerAction(BRANCH_0);
    // HIT and MISS guards on the same L1 access split the path after translation in two, and both
    // paths rejoin at JOIN_0.
    builder.registerTransition(new MmuTransition(call_0.STOP, BRANCH_0,
        new MmuGuard(
        new MmuBufferAccess(L1.get(), BufferAccessEvent.HIT, L1.get().getAddress(), L1.get(), pa)
        )
    )
    );

    ASSIGN_0 = new MmuAction(name + ".ASSIGN_0",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.READ, L1.get().getAddress(), L1.get(), pa),
        l1Entry,
        L1.get());
    builder.registerAction(ASSIGN_0);
    builder.registerTransition(new MmuTransition(BRANCH_0, ASSIGN_0));

    JOIN_0 = new MmuAction(name + ".JOIN_0");
    builder.registerAction(JOIN_0);
    builder.registerTransition(new MmuTransition(ASSIGN_0, JOIN_0));

    BRANCH_1 = new MmuAction(name + ".BRANCH_1");
    builder.registerAction(BRANCH_1);
    builder.registerTransition(new MmuTransition(call_0.STOP, BRANCH_1,
        new MmuGuard(
        new MmuBufferAccess(L1.get(), BufferAccessEvent.MISS, L1.get().getAddress(), L1.get(), pa)
        )
    )
    );

    ASSIGN_1 = new MmuAction(name + ".ASSIGN_1",
        new MmuBufferAccess(MEM.get(), BufferAccessEvent.READ, MEM.get().getAddress(), MEM.get(), pa),
        memEntry,
        MEM.get());
    builder.registerAction(ASSIGN_1);
    builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_1));

    // The refill tag is pa[13:2], the bits that L1 matches.
    ASSIGN_2 = new MmuAction(name + ".ASSIGN_2",
        new MmuBinding(l1Entry.tag, bvextract(13, 2, pa.value)),
        new MmuBinding(l1Entry.data, memEntry.data)
        );
    builder.registerAction(ASSIGN_2);
    builder.registerTransition(new MmuTransition(ASSIGN_1, ASSIGN_2));

    // Writes the filled l1Entry back into L1 at pa; it must come after ASSIGN_2, which sets the
    // tag and data it stores.
    ASSIGN_3 = new MmuAction(name + ".ASSIGN_3",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), pa),
        L1.get(),
        l1Entry);
    builder.registerAction(ASSIGN_3);
    builder.registerTransition(new MmuTransition(ASSIGN_2, ASSIGN_3));
    // Joining here means ASSIGN_4 reads an l1Entry set either by the hit read or by the refill.
    builder.registerTransition(new MmuTransition(ASSIGN_3, JOIN_0));

    // A load's result is the line's data, e.g. an L1 line holding 0x1234 leaves data 0x1234.
    ASSIGN_4 = new MmuAction(name + ".ASSIGN_4",
        new MmuBinding(data, l1Entry.data)
        );
    builder.registerAction(ASSIGN_4);
    builder.registerTransition(new MmuTransition(JOIN_0, ASSIGN_4));
    builder.registerTransition(new MmuTransition(ASSIGN_4, STOP));

    // Write: through L1 into MEM.
    IF_WRITE = new MmuAction(name + ".IF_WRITE");
    builder.registerAction(IF_WRITE);
    builder.registerTransition(new MmuTransition(START, IF_WRITE, new MmuGuard(MemoryOperation.STORE)));

    // The write branch translates into its own variable TMP_0, then ASSIGN_5 links it to pa so the
    // two writes index with pa.
    final PA TMP_0 = new PA(name + ".TMP_0");
    builder.registerVariable(TMP_0);
    final TranslateAddress.Function call_1 = TranslateAddress.get().newCall(builder, TMP_0, va);
    builder.registerTransition(new MmuTransition(IF_WRITE, call_1.START));

    ASSIGN_5 = new MmuAction(name + ".ASSIGN_5", pa, TMP_0);
    builder.registerAction(ASSIGN_5);
    builder.registerTransition(new MmuTransition(call_1.STOP, ASSIGN_5));

    // No hit check precedes this write, so the line at pa is overwritten; e.g. pa 0x2A3D stores
    // tag 0xA8F with data.
    ASSIGN_6 = new MmuAction(name + ".ASSIGN_6",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), pa),
        new MmuBinding(L1.get().tag, bvextract(13, 2, pa.value)),
        new MmuBinding(L1.get().data, data)
        );
    builder.registerAction(ASSIGN_6);
    builder.registerTransition(new MmuTransition(ASSIGN_5, ASSIGN_6));

    // MEM is written after L1 with the same pa and data, and the branch then ends at STOP.
    ASSIGN_7 = new MmuAction(name + ".ASSIGN_7",
        new MmuBufferAccess(MEM.get(), BufferAccessEvent.WRITE, MEM.get().getAddress(), MEM.get(), pa),
        new MmuBinding(MEM.get().data, data)
        );
    builder.registerAction(ASSIGN_7);
    builder.registerTransition(new MmuTransition(ASSIGN_6, ASSIGN_7));
    builder.registerTransition(new MmuTransition(ASSIGN_7, STOP));
  }
}

/*
 * Builds, for each call, the action graph that turns a virtual address into a physical one through
 * the TLB and the page table. The singleton segment hands out Function objects. Each Function
 * registers its own temporaries, actions and guarded transitions with the MmuSubsystem.Builder it
 * is given, so that builder must be the one later built. From START, a TLB hit goes straight to
 * JOIN_0. A miss computes a page-table address, reads the entry, ends in AddressError if its vpn
 * differs, and otherwise refills the TLB before joining. After JOIN_0, pa is formed from the
 * entry's pfn and the page offset before STOP.
 */
package ru.galrivex.microtesk.model.vmem.mmu.spec;

import static ru.galrivex.fortress.expression.Nodes.bvextract;
import static ru.galrivex.fortress.expression.Nodes.eq;
import static ru.galrivex.fortress.expression.Nodes.noteq;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.microtesk.mmu.basis.BufferAccessEvent;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuBufferAccess;
import ru.galrivex.microtesk.mmu.model.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.model.spec.MmuSegment;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

public final class MAPPED extends MmuSegment {
  private static MAPPED INSTANCE = null;

  /**
   * Lazily creates the single instance, without synchronization.
   */
  public static MAPPED get() {
    if (null == INSTANCE) {
      INSTANCE = new MAPPED();
    }
    return INSTANCE;
  }

  private MAPPED() {
    this("MAPPED");
  }

  /**
   * Registers the segment over VA and PA with the two 16-bit constants 0 and 16383 (0x3FFF, the
   * low 14 bits set).
   */
  private MAPPED(final String name) {
    super(
          "MAPPED",
          VA.get(),
          PA.get(),
          BitVector.valueOf(0, 16),
          BitVector.valueOf(16383, 16)
          );
  }

  /**
   * Counts calls so each Function gets a distinct prefix, MAPPED_0, MAPPED_1 and so on; with a
   * fixed prefix, the names registered by two calls would be identical.
   */
  private int callIndex = 0;
  public final Function newCall(
      final MmuSubsystem.Builder builder,
      final VA va,
      final PA pa) {
    return new Function(builder, callIndex++, va, pa);
  }

  public static final class Function {
    public final VA va;
    public final PA pa;

    /**
     * Per-call temporaries: the TLB entry read or refilled, the computed page-table address, and
     * the page-table entry read from it.
     */
    private final TLB.Entry tlbEntry;
    private final VA pteAddr;
    private final PageTable.Entry pteData;

    public final MmuAction START;
    public final MmuAction STOP;
    private final MmuAction BRANCH_0;
    private final MmuAction ASSIGN_0;
    private final MmuAction JOIN_0;
    private final MmuAction BRANCH_1;
    private final MmuAction ASSIGN_1;
    private final MmuAction ASSIGN_2;
    private final MmuAction ASSIGN_3;
    private final MmuAction ASSIGN_4;
    private final MmuAction BRANCH_2;
    private final MmuAction AddressError;
    private final MmuAction BRANCH_3;
    private final MmuAction ASSIGN_5;
    private final MmuAction ASSIGN_6;
    private final MmuAction ASSIGN_7;
    private final MmuAction ASSIGN_8;
    private final MmuAction ASSIGN_9;

    private Function(
        final MmuSubsystem.Builder builder,
        final int instanceIndex,
        final VA va,
        final PA pa) {
      this(builder, String.format("MAPPED_%d", instanceIndex), va, pa);
    }

    private Function(
        final MmuSubsystem.Builder builder,
        final String name,
        final VA va,
        final PA pa) {
      this.va = va;
      this.pa = pa;

      this.tlbEntry = new TLB.Entry(name + ".tlbEntry");
      builder.registerVariable(tlbEntry);
      this.pteAddr = new VA(name + ".pteAddr");
      builder.registerVariable(pteAddr);
      this.pteData = new PageTable.Entry(name + ".pteData");
      builder.registerVariable(pteData);

      START = new MmuAction(name + ".START");
      builder.registerAction(START);

      STOP = new MmuAction(name + ".STOP");
      builder.registerAction(STOP);

      BRANCH_0 = new MmuAction(name + ".BRANCH_0");
      builder.registerAction(BRANCH_0);
      // Taken when the TLB lookup with va hits; the MISS guard from START to BRANCH_1 below is its
      // counterpart.
      builder.registerTransition(new MmuTransition(START, BRANCH_0,
          new MmuGuard(
          new MmuBufferAccess(
          TLB.get(),
          BufferAccessEvent.HIT,
          TLB.get().getAddress(),
          TLB.get(),
          va
          )
          )
      )
      );

      // On a hit, reads the TLB line for va into tlbEntry, which later supplies pfn for pa.
      ASSIGN_0 = new MmuAction(name + ".ASSIGN_0", new MmuBufferAccess(
          TLB.get(),
          BufferAccessEvent.READ,
          TLB.get().getAddress(),
          TLB.get(),
          va
          ),
          tlbEntry,
          TLB.get());
      builder.registerAction(ASSIGN_0);
      builder.registerTransition(new MmuTransition(BRANCH_0, ASSIGN_0));

      JOIN_0 = new MmuAction(name + ".JOIN_0");
      builder.registerAction(JOIN_0);
      builder.registerTransition(new MmuTransition(ASSIGN_0, JOIN_0));

      BRANCH_1 = new MmuAction(name + ".BRANCH_1");
      builder.registerAction(BRANCH_1);
      builder.registerTransition(new MmuTransition(START, BRANCH_1,
          new MmuGuard(
          new MmuBufferAccess(
          TLB.get(),
          BufferAccessEvent.MISS,
          TLB.get().getAddress(),
          TLB.get(),
          va
          )
          )
      )
      );

      // The next three bindings build the page-table address: start from 256, set bits 15..14 to
      // 3, then put va bits 13..8 into bits 6..1. For va bits 13..8 equal to 5, 0x0100 becomes
      // 0xC100, then 5 shifted left by one (0x000A) gives 0xC10A.
      ASSIGN_1 = new MmuAction(name + ".ASSIGN_1",
          new MmuBinding(pteAddr.value, NodeValue.newInteger(256))
          );
      builder.registerAction(ASSIGN_1);
      builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_1));

      ASSIGN_2 = new MmuAction(name + ".ASSIGN_2",
          new MmuBinding(bvextract(15, 14, pteAddr.value), NodeValue.newInteger(3))
          );
      builder.registerAction(ASSIGN_2);
      builder.registerTransition(new MmuTransition(ASSIGN_1, ASSIGN_2));

      ASSIGN_3 = new MmuAction(name + ".ASSIGN_3",
          new MmuBinding(bvextract(6, 1, pteAddr.value), bvextract(13, 8, va.value))
          );
      builder.registerAction(ASSIGN_3);
      builder.registerTransition(new MmuTransition(ASSIGN_2, ASSIGN_3));

      // Reads the page-table entry at pteAddr into pteData, whose vpn is checked next.
      ASSIGN_4 = new MmuAction(name + ".ASSIGN_4", new MmuBufferAccess(
          PageTable.get(),
          BufferAccessEvent.READ,
          PageTable.get().getAddress(),
          PageTable.get(),
          pteAddr
          ),
          pteData,
          PageTable.get());
      builder.registerAction(ASSIGN_4);
      builder.registerTransition(new MmuTransition(ASSIGN_3, ASSIGN_4));

      BRANCH_2 = new MmuAction(name + ".BRANCH_2");
      builder.registerAction(BRANCH_2);
      // A vpn that differs from va bits 13..8 sends the path to AddressError; BRANCH_3 takes the
      // equal case.
      builder.registerTransition(new MmuTransition(ASSIGN_4, BRANCH_2,
          new MmuGuard(
          noteq(pteData.vpn, bvextract(13, 8, va.value))
          )
      )
      );

      // Has no outgoing transition, so a mismatch ends the path here instead of reaching STOP.
      AddressError = new MmuAction(name + ".AddressError", true);
      builder.registerAction(AddressError);
      builder.registerTransition(new MmuTransition(BRANCH_2, AddressError));

      BRANCH_3 = new MmuAction(name + ".BRANCH_3");
      builder.registerAction(BRANCH_3);
      builder.registerTransition(new MmuTransition(ASSIGN_4, BRANCH_3,
          new MmuGuard(
          eq(pteData.vpn, bvextract(13, 8, va.value))
          )
      )
      );

      // Refill: vpn and pfn are copied from the page-table entry into tlbEntry, which is then
      // written into the TLB at va.
      ASSIGN_5 = new MmuAction(name + ".ASSIGN_5",
          new MmuBinding(tlbEntry.vpn, pteData.vpn)
          );
      builder.registerAction(ASSIGN_5);
      builder.registerTransition(new MmuTransition(BRANCH_3, ASSIGN_5));

      ASSIGN_6 = new MmuAction(name + ".ASSIGN_6",
          new MmuBinding(tlbEntry.pfn, pteData.pfn)
          );
      builder.registerAction(ASSIGN_6);
      builder.registerTransition(new MmuTransition(ASSIGN_5, ASSIGN_6));

      ASSIGN_7 = new MmuAction(name + ".ASSIGN_7",new MmuBufferAccess(
          TLB.get(),
          BufferAccessEvent.WRITE,
          TLB.get().getAddress(),
          TLB.get(),
          va
          ),
          TLB.get(),
          tlbEntry);
      builder.registerAction(ASSIGN_7);
      builder.registerTransition(new MmuTransition(ASSIGN_6, ASSIGN_7));
      // The refill path rejoins the hit path, so both reach the pa bindings with tlbEntry filled.
      builder.registerTransition(new MmuTransition(ASSIGN_7, JOIN_0));

      // The 14-bit pa takes pfn in bits 13..8, and va bits 7..0 pass through unchanged. For va
      // 0x0534 and pfn 9, pa becomes 0x0934.
      ASSIGN_8 = new MmuAction(name + ".ASSIGN_8",
          new MmuBinding(bvextract(13, 8, pa.value), tlbEntry.pfn)
          );
      builder.registerAction(ASSIGN_8);
      builder.registerTransition(new MmuTransition(JOIN_0, ASSIGN_8));

      ASSIGN_9 = new MmuAction(name + ".ASSIGN_9",
          new MmuBinding(bvextract(7, 0, pa.value), bvextract(7, 0, va.value))
          );
      builder.registerAction(ASSIGN_9);
      builder.registerTransition(new MmuTransition(ASSIGN_8, ASSIGN_9));

      builder.registerTransition(new MmuTransition(ASSIGN_9, STOP));
    }
  }
}

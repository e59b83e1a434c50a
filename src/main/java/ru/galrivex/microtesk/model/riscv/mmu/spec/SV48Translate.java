/*
 * Models a four-level page-table walk as a graph of MmuAction states and guarded MmuTransition
 * edges registered with an MmuSubsystem.Builder. It computes a physical address into a PA from a
 * VA. newCall hands out a Function whose constructor builds one complete copy of that graph. Each
 * copy calls SV48TranslateCycle up to four times, lowering va.i and reloading va.ppn between
 * calls, and stops descending once an entry has r or x set. The leaf entry then goes through
 * alignment, accessed-bit and dirty-bit checks, any of which can lead to page_fault_exception.
 * Otherwise pa is assembled from the entry's ppn fields and from va bits, and copied into the
 * caller's result.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

// Defines functional behavior of the memory management unit.

public final class SV48Translate {

  /**
   * Shared instance created on the first get() call. All Function objects therefore draw their
   * indices from one callIndex counter.
   */
  private static SV48Translate INSTANCE = null;

  /**
   * Returns the shared instance, creating it the first time it is needed.
   */
  public static SV48Translate get() {
    if (null == INSTANCE) {
      INSTANCE = new SV48Translate();
    }
    return INSTANCE;
  }

  /**
   * Incremented on each newCall, so the first Function uses the prefix SV48Translate_0, the next
   * SV48Translate_1, and so on. Every variable and action a Function registers carries that
   * distinct prefix.
   */
  private int callIndex = 0;

  /**
   * Builds and registers a complete new translation graph for one call site. The caller links its
   * own transitions to the returned Function's START and STOP.
   */
  public final Function newCall(
      final MmuSubsystem.Builder builder,
      final PA result,
      final VA va) {
    return new Function(builder, callIndex++, result, va);
  }

  /**
   * One instance of the translation graph. All registration with the builder happens in the
   * constructor, so a Function is fully wired once it is constructed.
   */
  public static final class Function {
    /**
     * Caller-supplied output. It is bound only by ASSIGN_16, on the single path that reaches STOP.
     */
    public final PA SV48Translate;
    public final VA va;

    /**
     * Entry of the level currently being examined. It is rebound from the temporary filled by each
     * cycle call, so after a descent it holds the deepest entry reached.
     */
    private final PT48.Entry pte;
    /**
     * Local physical address. The ASSIGN actions after the permission checks write it in bit
     * ranges, and ASSIGN_16 copies it into the result.
     */
    private final PA pa;
    private final NodeVariable address;
    private final NodeVariable temp;

    /**
     * Public entry and exit points that callers connect to, just as this constructor connects to
     * the START and STOP of the SV48TranslateCycle functions.
     */
    public final MmuAction START;
    public final MmuAction STOP;

    private final MmuAction ASSIGN_0;
    private final MmuAction ASSIGN_1;
    private final MmuAction BRANCH_0;
    private final MmuAction JOIN_0;
    private final MmuAction BRANCH_1;
    private final MmuAction ASSIGN_2;
    private final MmuAction ASSIGN_3;
    private final MmuAction BRANCH_2;
    private final MmuAction JOIN_1;
    private final MmuAction BRANCH_3;
    private final MmuAction ASSIGN_4;
    private final MmuAction ASSIGN_5;
    private final MmuAction BRANCH_4;
    private final MmuAction JOIN_2;
    private final MmuAction BRANCH_5;
    private final MmuAction ASSIGN_6;
    private final MmuAction ASSIGN_7;
    private final MmuAction BRANCH_6;
    private final MmuAction JOIN_3;
    private final MmuAction BRANCH_7;
    private final MmuAction page_fault_exception;
    private final MmuAction BRANCH_8;
    private final MmuAction BRANCH_9;
    private final MmuAction BRANCH_10;
    private final MmuAction BRANCH_11;
    private final MmuAction BRANCH_12;
    private final MmuAction BRANCH_13;
    private final MmuAction BRANCH_14;
    private final MmuAction BRANCH_15;
    private final MmuAction BRANCH_16;
    private final MmuAction BRANCH_17;
    private final MmuAction ASSIGN_8;
    private final MmuAction ASSIGN_9;
    private final MmuAction ASSIGN_10;
    private final MmuAction ASSIGN_11;
    private final MmuAction ASSIGN_12;
    private final MmuAction BRANCH_18;
    private final MmuAction ASSIGN_13;
    private final MmuAction JOIN_4;
    private final MmuAction BRANCH_19;
    private final MmuAction ASSIGN_14;
    private final MmuAction BRANCH_20;
    private final MmuAction ASSIGN_15;
    private final MmuAction BRANCH_21;
    private final MmuAction ASSIGN_16;

    /**
     * Wires the states in control-flow order. Each cycle call's START is linked from the preceding
     * action, and its STOP is linked to the action that copies its entry into pte.
     */
    private Function(
        final MmuSubsystem.Builder builder,
        final int instanceIndex,
        final PA result,
        final VA va) {
      // instanceIndex comes from callIndex, which keeps these names apart across Functions.
      final String name = String.format("SV48Translate_%d", instanceIndex);
      this.SV48Translate = result;
      this.va = va;
      this.pte = new PT48.Entry(name + ".pte");
      builder.registerVariable(pte);
      this.pa = new PA(name + ".pa");
      builder.registerVariable(pa);
      this.address = new NodeVariable(name + ".a", DataType.bitVector(56));
      builder.registerVariable(address);
      this.temp = new NodeVariable(name + ".temp", DataType.bitVector(56));
      builder.registerVariable(temp);

      START = new MmuAction(name + ".START");
      builder.registerAction(START);

      STOP = new MmuAction(name + ".STOP");
      builder.registerAction(STOP);

      // Each cycle call writes into its own temporary entry, so the four levels never share an
      // output variable. The first call is entered directly from START.
      final PT48.Entry TMP_0 = new PT48.Entry(name + ".TMP_0");
      final SV48TranslateCycle.Function call_0 = SV48TranslateCycle.get()
          .newCall(builder, TMP_0, va);

      builder.registerTransition(new MmuTransition(START, call_0.START));

      // Takes the entry produced by call_0 as the current pte.
      ASSIGN_0 = new MmuAction(
          name + ".ASSIGN_0",
          pte,
          TMP_0);
      builder.registerAction(ASSIGN_0);
      builder.registerTransition(new MmuTransition(call_0.STOP, ASSIGN_0));

      // va.ppn is bound here from the entry returned by the first cycle call. Later levels rebind
      // it from the previous entry before each further cycle call.
      ASSIGN_1 = new MmuAction(
          name + ".ASSIGN_1",
          new MmuBinding(
          va.ppn,
          Nodes.bvconcat(
              pte.ppn3,
              Nodes.bvconcat(
                  pte.ppn2,
                  Nodes.bvconcat(
                      pte.ppn1,
                      pte.ppn0)
              )
          )
      ));
      builder.registerAction(ASSIGN_1);
      builder.registerTransition(new MmuTransition(ASSIGN_0, ASSIGN_1));

      BRANCH_0 = new MmuAction(name + ".BRANCH_0");
      builder.registerAction(BRANCH_0);
      // Leaf test: r or x set means the walk stops at this level. BRANCH_1 has the exact
      // complement guard, so for 1-bit flags exactly one edge out of ASSIGN_1 is enabled.
      builder.registerTransition(new MmuTransition(
          ASSIGN_1,
          BRANCH_0,
          new MmuGuard(Nodes.or(
              Nodes.eq(pte.r, NodeValue.newBitVector(1, 1)),
              Nodes.eq(pte.x, NodeValue.newBitVector(1, 1))
          )))
      );

      JOIN_0 = new MmuAction(name + ".JOIN_0");
      builder.registerAction(JOIN_0);
      builder.registerTransition(new MmuTransition(BRANCH_0, JOIN_0));

      // Neither r nor x is set, so the entry points to the next level and the walk descends.
      BRANCH_1 = new MmuAction(name + ".BRANCH_1");
      builder.registerAction(BRANCH_1);
      builder.registerTransition(new MmuTransition(
          ASSIGN_1,
          BRANCH_1,
          new MmuGuard(Nodes.and(
              Nodes.noteq(pte.r, NodeValue.newBitVector(1, 1)),
              Nodes.noteq(pte.x, NodeValue.newBitVector(1, 1))
          )))
      );

      // Selects level 2 for the second cycle call. va.ppn needs no rebinding here because ASSIGN_1
      // already set it from this entry.
      ASSIGN_2 = new MmuAction(
          name + ".ASSIGN_2",
          new MmuBinding(
          va.i,
          NodeValue.newInteger(2)
      ));
      builder.registerAction(ASSIGN_2);
      builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_2));

      final PT48.Entry TMP_1 = new PT48.Entry(name + ".TMP_1");
      final SV48TranslateCycle.Function call_1 = SV48TranslateCycle.get()
          .newCall(builder, TMP_1, va);

      builder.registerTransition(new MmuTransition(ASSIGN_2, call_1.START));

      ASSIGN_3 = new MmuAction(
          name + ".ASSIGN_3",
          pte,
          TMP_1);
      builder.registerAction(ASSIGN_3);
      builder.registerTransition(new MmuTransition(call_1.STOP, ASSIGN_3));

      BRANCH_2 = new MmuAction(name + ".BRANCH_2");
      builder.registerAction(BRANCH_2);
      builder.registerTransition(new MmuTransition(
          ASSIGN_3,
          BRANCH_2,
          new MmuGuard(Nodes.or(
              Nodes.eq(pte.r, NodeValue.newBitVector(1, 1)),
              Nodes.eq(pte.x, NodeValue.newBitVector(1, 1))
          )))
      );

      JOIN_1 = new MmuAction(name + ".JOIN_1");
      builder.registerAction(JOIN_1);
      builder.registerTransition(new MmuTransition(BRANCH_2, JOIN_1));

      BRANCH_3 = new MmuAction(name + ".BRANCH_3");
      builder.registerAction(BRANCH_3);
      builder.registerTransition(new MmuTransition(
          ASSIGN_3,
          BRANCH_3,
          new MmuGuard(Nodes.and(
              Nodes.noteq(pte.r, NodeValue.newBitVector(1, 1)),
              Nodes.noteq(pte.x, NodeValue.newBitVector(1, 1))
          )))
      );

      // Non-leaf at the second level. It sets level 1 and takes the next table's ppn from the
      // current entry's four ppn fields before the third cycle call.
      ASSIGN_4 = new MmuAction(
          name + ".ASSIGN_4",
          new MmuBinding(
          va.i,
          NodeValue.newInteger(1)
      ),
          new MmuBinding(
          va.ppn,
          Nodes.bvconcat(pte.ppn3, Nodes.bvconcat(pte.ppn2, Nodes.bvconcat(pte.ppn1, pte.ppn0)))
      ));
      builder.registerAction(ASSIGN_4);
      builder.registerTransition(new MmuTransition(BRANCH_3, ASSIGN_4));

      final PT48.Entry TMP_2 = new PT48.Entry(name + ".TMP_2");
      final SV48TranslateCycle.Function call_2 = SV48TranslateCycle.get()
          .newCall(builder, TMP_2, va);

      builder.registerTransition(new MmuTransition(ASSIGN_4, call_2.START));

      ASSIGN_5 = new MmuAction(
          name + ".ASSIGN_5",
          pte,
          TMP_2);
      builder.registerAction(ASSIGN_5);
      builder.registerTransition(new MmuTransition(call_2.STOP, ASSIGN_5));

      BRANCH_4 = new MmuAction(name + ".BRANCH_4");
      builder.registerAction(BRANCH_4);
      builder.registerTransition(new MmuTransition(
          ASSIGN_5,
          BRANCH_4,
          new MmuGuard(Nodes.or(
              Nodes.eq(pte.r, NodeValue.newBitVector(1, 1)),
              Nodes.eq(pte.x, NodeValue.newBitVector(1, 1))
          )))
      );

      JOIN_2 = new MmuAction(name + ".JOIN_2");
      builder.registerAction(JOIN_2);
      builder.registerTransition(new MmuTransition(BRANCH_4, JOIN_2));

      BRANCH_5 = new MmuAction(name + ".BRANCH_5");
      builder.registerAction(BRANCH_5);
      builder.registerTransition(new MmuTransition(
          ASSIGN_5,
          BRANCH_5,
          new MmuGuard(Nodes.and(
              Nodes.noteq(pte.r, NodeValue.newBitVector(1, 1)),
              Nodes.noteq(pte.x, NodeValue.newBitVector(1, 1))
          )))
      );

      // Last descent step: it selects level 0 and reloads va.ppn for the fourth cycle call.
      ASSIGN_6 = new MmuAction(
          name + ".ASSIGN_6",
          new MmuBinding(
          va.i,
          NodeValue.newInteger(0)
      ),
          new MmuBinding(
          va.ppn,
          Nodes.bvconcat(pte.ppn3, Nodes.bvconcat(pte.ppn2, Nodes.bvconcat(pte.ppn1, pte.ppn0)))
      ));
      builder.registerAction(ASSIGN_6);
      builder.registerTransition(new MmuTransition(BRANCH_5, ASSIGN_6));

      final PT48.Entry TMP_3 = new PT48.Entry(name + ".TMP_3");
      final SV48TranslateCycle.Function call_3 = SV48TranslateCycle.get()
          .newCall(builder, TMP_3, va);

      builder.registerTransition(new MmuTransition(ASSIGN_6, call_3.START));

      ASSIGN_7 = new MmuAction(
          name + ".ASSIGN_7",
          pte,
          TMP_3);
      builder.registerAction(ASSIGN_7);
      builder.registerTransition(new MmuTransition(call_3.STOP, ASSIGN_7));

      BRANCH_6 = new MmuAction(name + ".BRANCH_6");
      builder.registerAction(BRANCH_6);
      builder.registerTransition(new MmuTransition(
          ASSIGN_7,
          BRANCH_6,
          new MmuGuard(Nodes.or(
              Nodes.eq(pte.r, NodeValue.newBitVector(1, 1)),
              Nodes.eq(pte.x, NodeValue.newBitVector(1, 1))
          )))
      );

      JOIN_3 = new MmuAction(name + ".JOIN_3");
      builder.registerAction(JOIN_3);
      builder.registerTransition(new MmuTransition(BRANCH_6, JOIN_3));

      // After the fourth call there is no lower level. A non-leaf entry here therefore goes
      // straight to page_fault_exception rather than to another call.
      BRANCH_7 = new MmuAction(name + ".BRANCH_7");
      builder.registerAction(BRANCH_7);
      builder.registerTransition(new MmuTransition(
          ASSIGN_7,
          BRANCH_7,
          new MmuGuard(Nodes.and(
              Nodes.noteq(pte.r, NodeValue.newBitVector(1, 1)),
              Nodes.noteq(pte.x, NodeValue.newBitVector(1, 1))
          )))
      );

      // No transition leaves this action in this graph, so every path that reaches it ends without
      // ever binding result.
      page_fault_exception = new MmuAction(name + ".page_fault_exception", true);
      builder.registerAction(page_fault_exception);
      builder.registerTransition(new MmuTransition(BRANCH_7, page_fault_exception));

      // Unwinds the nested leaf branches. A leaf found at any depth reaches JOIN_0, and the checks
      // below run once with pte and va.i as left by that depth.
      builder.registerTransition(new MmuTransition(JOIN_3, JOIN_2));

      builder.registerTransition(new MmuTransition(JOIN_2, JOIN_1));

      builder.registerTransition(new MmuTransition(JOIN_1, JOIN_0));

      BRANCH_8 = new MmuAction(name + ".BRANCH_8");
      builder.registerAction(BRANCH_8);
      // Alignment check for a leaf found with va.i equal to 3. The 27 bits of ppn2:ppn1:ppn0 must
      // be zero, otherwise the walk faults. BRANCH_9 is the De Morgan complement and lets aligned
      // or other-level cases through.
      builder.registerTransition(new MmuTransition(
          JOIN_0,
          BRANCH_8,
          new MmuGuard(Nodes.and(
              Nodes.eq(va.i, NodeValue.newBitVector(3, 2)),
              Nodes.noteq(Nodes.bvconcat(pte.ppn2, Nodes.bvconcat(pte.ppn1, pte.ppn0)), NodeValue.newBitVector(0, 27))
          )))
      );
      builder.registerTransition(new MmuTransition(BRANCH_8, page_fault_exception));

      BRANCH_9 = new MmuAction(name + ".BRANCH_9");
      builder.registerAction(BRANCH_9);
      builder.registerTransition(new MmuTransition(
          JOIN_0,
          BRANCH_9,
          new MmuGuard(Nodes.or(
              Nodes.noteq(va.i, NodeValue.newBitVector(3, 2)),
              Nodes.eq(Nodes.bvconcat(pte.ppn2, Nodes.bvconcat(pte.ppn1, pte.ppn0)), NodeValue.newBitVector(0, 27))
          )))
      );

      // Same alignment rule for va.i equal to 2, applied to the 18 bits of ppn1:ppn0. For example,
      // a leaf with ppn1=0 and ppn0=5 faults here.
      BRANCH_10 = new MmuAction(name + ".BRANCH_10");
      builder.registerAction(BRANCH_10);
      builder.registerTransition(new MmuTransition(
          BRANCH_9,
          BRANCH_10,
          new MmuGuard(Nodes.and(
              Nodes.eq(va.i, NodeValue.newBitVector(2, 2)),
              Nodes.noteq(Nodes.bvconcat(pte.ppn1, pte.ppn0), NodeValue.newBitVector(0, 18))
          )))
      );
      builder.registerTransition(new MmuTransition(BRANCH_10, page_fault_exception));

      BRANCH_11 = new MmuAction(name + ".BRANCH_11");
      builder.registerAction(BRANCH_11);
      builder.registerTransition(new MmuTransition(
          BRANCH_9,
          BRANCH_11,
          new MmuGuard(Nodes.or(
              Nodes.noteq(va.i, NodeValue.newBitVector(2, 2)),
              Nodes.eq(Nodes.bvconcat(pte.ppn1, pte.ppn0), NodeValue.newBitVector(0, 18))
          )))
      );

      // For va.i equal to 1 only the 9-bit ppn0 must be zero. When va.i is 0, all three alignment
      // checks pass through their complement edges.
      BRANCH_12 = new MmuAction(name + ".BRANCH_12");
      builder.registerAction(BRANCH_12);
      builder.registerTransition(new MmuTransition(
          BRANCH_11,
          BRANCH_12,
          new MmuGuard(Nodes.and(
              Nodes.eq(va.i, NodeValue.newBitVector(1, 2)),
              Nodes.noteq(pte.ppn0, NodeValue.newBitVector(0, 9))
          )))
      );
      builder.registerTransition(new MmuTransition(BRANCH_12, page_fault_exception));

      BRANCH_13 = new MmuAction(name + ".BRANCH_13");
      builder.registerAction(BRANCH_13);
      builder.registerTransition(new MmuTransition(
          BRANCH_11,
          BRANCH_13,
          new MmuGuard(Nodes.or(
              Nodes.noteq(va.i, NodeValue.newBitVector(1, 2)),
              Nodes.eq(pte.ppn0, NodeValue.newBitVector(0, 9))
          )))
      );

      // A leaf whose accessed bit a is clear faults. BRANCH_15 takes the case where a is set.
      BRANCH_14 = new MmuAction(name + ".BRANCH_14");
      builder.registerAction(BRANCH_14);
      builder.registerTransition(new MmuTransition(
          BRANCH_13,
          BRANCH_14,
          new MmuGuard(Nodes.eq(pte.a, NodeValue.newBitVector(0, 1)))));
      builder.registerTransition(new MmuTransition(BRANCH_14, page_fault_exception));

      BRANCH_15 = new MmuAction(name + ".BRANCH_15");
      builder.registerAction(BRANCH_15);
      builder.registerTransition(new MmuTransition(
          BRANCH_13, BRANCH_15,
          new MmuGuard(Nodes.noteq(pte.a, NodeValue.newBitVector(0, 1))))
      );

      // When va.type equals 1 and the dirty bit d is clear, the walk faults. Any other type, or a
      // set d, continues through BRANCH_17.
      BRANCH_16 = new MmuAction(name + ".BRANCH_16");
      builder.registerAction(BRANCH_16);
      builder.registerTransition(new MmuTransition(
          BRANCH_15,
          BRANCH_16,
          new MmuGuard(Nodes.and(
              Nodes.eq(va.type, NodeValue.newBitVector(1, 1)),
              Nodes.eq(pte.d, NodeValue.newBitVector(0, 1))
          )))
      );
      builder.registerTransition(new MmuTransition(BRANCH_16, page_fault_exception));

      BRANCH_17 = new MmuAction(name + ".BRANCH_17");
      builder.registerAction(BRANCH_17);
      builder.registerTransition(new MmuTransition(
          BRANCH_15,
          BRANCH_17,
          new MmuGuard(Nodes.or(
              Nodes.noteq(va.type, NodeValue.newBitVector(1, 1)),
              Nodes.noteq(pte.d, NodeValue.newBitVector(0, 1))
          )))
      );

      // The 12 low bits, 11..0, are the page offset and are copied unchanged from va.
      ASSIGN_8 = new MmuAction(
          name + ".ASSIGN_8",
          new MmuBinding(
          Nodes.bvextract(11, 0, pa.value),
          Nodes.bvextract(11, 0, va.value)
      ));
      builder.registerAction(ASSIGN_8);
      builder.registerTransition(new MmuTransition(BRANCH_17, ASSIGN_8));

      // The 17 bits of ppn3 fill pa bits 55..39. The next three actions place the 9-bit ppn2, ppn1
      // and ppn0 fields below it, down to bit 12, giving the full 56-bit width.
      ASSIGN_9 = new MmuAction(
          name + ".ASSIGN_9",
          new MmuBinding(
          Nodes.bvextract(55, 39, pa.value),
          pte.ppn3
      ));
      builder.registerAction(ASSIGN_9);
      builder.registerTransition(new MmuTransition(ASSIGN_8, ASSIGN_9));

      ASSIGN_10 = new MmuAction(
          name + ".ASSIGN_10",
          new MmuBinding(
          Nodes.bvextract(38, 30, pa.value),
          pte.ppn2
      ));
      builder.registerAction(ASSIGN_10);
      builder.registerTransition(new MmuTransition(ASSIGN_9, ASSIGN_10));

      ASSIGN_11 = new MmuAction(
          name + ".ASSIGN_11",
          new MmuBinding(
          Nodes.bvextract(29, 21, pa.value),
          pte.ppn1
      ));
      builder.registerAction(ASSIGN_11);
      builder.registerTransition(new MmuTransition(ASSIGN_10, ASSIGN_11));

      ASSIGN_12 = new MmuAction(
          name + ".ASSIGN_12",
          new MmuBinding(
          Nodes.bvextract(20, 12, pa.value),
          pte.ppn0
      ));
      builder.registerAction(ASSIGN_12);
      builder.registerTransition(new MmuTransition(ASSIGN_11, ASSIGN_12));

      // For a leaf above level 0, low pa bits are overwritten with va bits. Example with va.i
      // equal to 2: ASSIGN_14 replaces bits 29..12, so bits 29..0 all come from va. BRANCH_10
      // already required the replaced ppn1:ppn0 bits to be zero. The four guards out of ASSIGN_12
      // are mutually exclusive.
      BRANCH_18 = new MmuAction(name + ".BRANCH_18");
      builder.registerAction(BRANCH_18);
      builder.registerTransition(new MmuTransition(
          ASSIGN_12,
          BRANCH_18,
          new MmuGuard(Nodes.eq(va.i, NodeValue.newBitVector(3, 2)))
      ));

      // For va.i equal to 3, bits 38..12 come from va, which replaces everything ASSIGN_10 to
      // ASSIGN_12 wrote.
      ASSIGN_13 = new MmuAction(
          name + ".ASSIGN_13",
          new MmuBinding(
          Nodes.bvextract(38, 12, pa.value),
          Nodes.bvextract(38, 12, va.value)
      ));
      builder.registerAction(ASSIGN_13);
      builder.registerTransition(new MmuTransition(BRANCH_18, ASSIGN_13));

      JOIN_4 = new MmuAction(name + ".JOIN_4");
      builder.registerAction(JOIN_4);
      builder.registerTransition(new MmuTransition(ASSIGN_13, JOIN_4));

      BRANCH_19 = new MmuAction(name + ".BRANCH_19");
      builder.registerAction(BRANCH_19);
      builder.registerTransition(new MmuTransition(
          ASSIGN_12,
          BRANCH_19,
          new MmuGuard(Nodes.eq(va.i, NodeValue.newBitVector(2, 2)))
      ));

      ASSIGN_14 = new MmuAction(
          name + ".ASSIGN_14",
          new MmuBinding(
          Nodes.bvextract(29, 12, pa.value),
          Nodes.bvextract(29, 12, va.value)
      ));
      builder.registerAction(ASSIGN_14);
      builder.registerTransition(new MmuTransition(BRANCH_19, ASSIGN_14));
      builder.registerTransition(new MmuTransition(ASSIGN_14, JOIN_4));

      BRANCH_20 = new MmuAction(name + ".BRANCH_20");
      builder.registerAction(BRANCH_20);
      builder.registerTransition(new MmuTransition(
          ASSIGN_12,
          BRANCH_20,
          new MmuGuard(Nodes.eq(va.i, NodeValue.newBitVector(1, 2)))
      ));

      // For va.i equal to 1, only the ppn0 range, bits 20..12, is taken from va.
      ASSIGN_15 = new MmuAction(
          name + ".ASSIGN_15",
          new MmuBinding(
          Nodes.bvextract(20, 12, pa.value),
          Nodes.bvextract(20, 12, va.value)
      ));
      builder.registerAction(ASSIGN_15);
      builder.registerTransition(new MmuTransition(BRANCH_20, ASSIGN_15));
      builder.registerTransition(new MmuTransition(ASSIGN_15, JOIN_4));

      // Any other va.i value, including 0, keeps all ppn fields written above and goes straight to
      // the join.
      BRANCH_21 = new MmuAction(name + ".BRANCH_21");
      builder.registerAction(BRANCH_21);
      builder.registerTransition(new MmuTransition(
          ASSIGN_12,
          BRANCH_21,
          new MmuGuard(Nodes.and(
              Nodes.noteq(va.i, NodeValue.newBitVector(3, 2)),
              Nodes.noteq(va.i, NodeValue.newBitVector(2, 2)),
              Nodes.noteq(va.i, NodeValue.newBitVector(1, 2))
          )))
      );
      builder.registerTransition(new MmuTransition(BRANCH_21, JOIN_4));

      // The only point where the caller's result is bound. It is reached from JOIN_4 after every
      // check has passed, and it leads to STOP.
      ASSIGN_16 = new MmuAction(name + ".ASSIGN_16", result, pa);
      builder.registerAction(ASSIGN_16);
      builder.registerTransition(new MmuTransition(JOIN_4, ASSIGN_16));
      builder.registerTransition(new MmuTransition(ASSIGN_16, STOP));
    }
  }
}

/*
 * Builds a control-flow graph of memory actions into an MmuSubsystem builder, describing how a
 * load or store goes through L1, L2 and memory M. The single constructor creates every variable
 * and action, registers each with the builder, and links them with MmuTransition edges that may
 * carry guards on the operation kind, on a bit test of c, or on a buffer hit or miss. From START,
 * a LOAD guard leads into the read subgraph and a STORE guard into the write subgraph. Both
 * subgraphs reach STOP through nested JOIN nodes. Calls to readData and writeData are spliced in
 * by linking to each call's START and from its STOP.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.basis.BufferAccessEvent;
import ru.galrivex.microtesk.mmu.basis.MemoryOperation;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuBufferAccess;
import ru.galrivex.microtesk.mmu.model.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

public final class pmem {
  /**
   * va is public and pa is private; both come from the static get() of VA and PA, and the graph
   * uses their value fields. Copying va.value into pa.value is the only translation step in either
   * subgraph.
   */
  public final VA va = VA.get();
  private final PA pa = PA.get();

  /**
   * Registered as the subsystem's data variable. On the load side each path ends by binding it
   * from a readData result. On the store side it is the value handed to writeData.
   */
  public final NodeVariable data;
  /**
   * A three-bit variable that both subgraphs set to 3 before branching; only its low two bits,
   * extracted with bvextract(1, 0, c), are ever tested.
   */
  private final NodeVariable c;

  /**
   * Staging entries for the cache lines. A READ buffer access fills them, a fill sequence sets V,
   * TAG and DATA on them, and a WRITE access on L1 or L2 then stores them.
   */
  private final L1.Entry l1Entry;
  private final L2.Entry l2Entry;

  /**
   * cacheData holds a whole line of 256 bits moved to or from L1, L2 or M. offset is 3 bits wide,
   * so it ranges 0 to 7, and 8 times the 32 bits of data equals the 256 bits of a line.
   */
  private final NodeVariable cacheData;
  private final NodeVariable offset;

  /**
   * Public entry and exit nodes of the graph. Every path from START that passes the LOAD or STORE
   * guard ends on an edge into STOP.
   */
  public final MmuAction START;
  public final MmuAction STOP;

  /**
   * Read-subgraph nodes. BRANCH nodes carry no bindings and exist only as targets of guarded
   * edges; JOIN nodes merge alternatives; ASSIGN nodes hold bindings and/or a buffer access.
   */
  private final MmuAction IF_READ;
  private final MmuAction ASSIGN_0;
  private final MmuAction ASSIGN_1;
  private final MmuAction ASSIGN_2;
  private final MmuAction ASSIGN_3;
  private final MmuAction BRANCH_0;
  private final MmuAction BRANCH_1;
  private final MmuAction ASSIGN_4;
  private final MmuAction ASSIGN_5;
  private final MmuAction ASSIGN_6;
  private final MmuAction JOIN_0;
  private final MmuAction BRANCH_2;
  private final MmuAction BRANCH_3;
  private final MmuAction BRANCH_4;
  private final MmuAction ASSIGN_7;
  private final MmuAction ASSIGN_8;
  private final MmuAction ASSIGN_9;
  private final MmuAction ASSIGN_10;
  private final MmuAction ASSIGN_11;
  private final MmuAction ASSIGN_12;
  private final MmuAction ASSIGN_13;
  private final MmuAction JOIN_1;
  private final MmuAction BRANCH_5;
  private final MmuAction ASSIGN_14;
  private final MmuAction ASSIGN_15;
  private final MmuAction ASSIGN_16;
  private final MmuAction ASSIGN_17;
  private final MmuAction ASSIGN_18;
  private final MmuAction ASSIGN_19;
  private final MmuAction ASSIGN_20;
  private final MmuAction ASSIGN_21;
  private final MmuAction ASSIGN_22;
  private final MmuAction ASSIGN_23;
  private final MmuAction JOIN_2;
  private final MmuAction BRANCH_6;
  private final MmuAction ASSIGN_24;
  private final MmuAction ASSIGN_25;
  private final MmuAction ASSIGN_26;
  private final MmuAction ASSIGN_27;
  private final MmuAction ASSIGN_28;
  private final MmuAction ASSIGN_29;
  private final MmuAction JOIN_3;
  private final MmuAction BRANCH_7;
  private final MmuAction ASSIGN_30;
  private final MmuAction ASSIGN_31;

  /**
   * Write-subgraph nodes, built in the same way as the read side but calling writeData and ending
   * each path with a WRITE on M.
   */
  private final MmuAction IF_WRITE;
  private final MmuAction ASSIGN_32;
  private final MmuAction ASSIGN_33;
  private final MmuAction ASSIGN_34;
  private final MmuAction BRANCH_8;
  private final MmuAction BRANCH_9;
  private final MmuAction ASSIGN_35;
  private final MmuAction ASSIGN_36;
  private final MmuAction ASSIGN_37;
  private final MmuAction JOIN_4;
  private final MmuAction BRANCH_10;
  private final MmuAction BRANCH_11;
  private final MmuAction BRANCH_12;
  private final MmuAction ASSIGN_38;
  private final MmuAction ASSIGN_39;
  private final MmuAction ASSIGN_40;
  private final MmuAction ASSIGN_41;
  private final MmuAction ASSIGN_42;
  private final MmuAction ASSIGN_43;
  private final MmuAction ASSIGN_44;
  private final MmuAction JOIN_5;
  private final MmuAction BRANCH_13;
  private final MmuAction ASSIGN_45;
  private final MmuAction ASSIGN_46;
  private final MmuAction ASSIGN_47;
  private final MmuAction ASSIGN_48;
  private final MmuAction ASSIGN_49;
  private final MmuAction ASSIGN_50;
  private final MmuAction ASSIGN_51;
  private final MmuAction ASSIGN_52;
  private final MmuAction ASSIGN_53;
  private final MmuAction ASSIGN_54;
  private final MmuAction JOIN_6;
  private final MmuAction BRANCH_14;
  private final MmuAction ASSIGN_55;
  private final MmuAction ASSIGN_56;
  private final MmuAction ASSIGN_57;
  private final MmuAction ASSIGN_58;
  private final MmuAction ASSIGN_59;
  private final MmuAction ASSIGN_60;
  private final MmuAction JOIN_7;
  private final MmuAction BRANCH_15;
  private final MmuAction ASSIGN_61;
  private final MmuAction ASSIGN_62;

  /**
   * Uses "pmem" as the prefix, so every variable and action name begins with "pmem.", for example
   * "pmem.data" and "pmem.ASSIGN_0".
   */
  protected pmem(final MmuSubsystem.Builder memSysBuilder) {
    this(memSysBuilder, "pmem");
  }

  /**
   * Order matters throughout this body. Each action must exist before any transition names it,
   * which is why each JOIN is created as soon as its first incoming path ends, before the
   * alternative paths that also link into it. The subsystem name is fixed as "pmem", while prefix
   * only namespaces the variables and actions.
   */
  private pmem(final MmuSubsystem.Builder memSysBuilder, final String prefix) {
    memSysBuilder.setName("pmem");

    // A 32-bit variable, matching the width of the TMP results that the load paths copy into it.
    data = new NodeVariable(prefix + ".data", DataType.bitVector(32));
    memSysBuilder.setDataVariable(data);

    // Registered as a plain variable, unlike data, which the builder records as the subsystem's
    // data variable.
    c= new NodeVariable(prefix + ".c", DataType.bitVector(3));
    memSysBuilder.registerVariable(c);

    // The entries are named under the prefix, for example "pmem.l1Entry", and registered like the
    // NodeVariables.
    l1Entry = new L1.Entry(prefix + ".l1Entry");
    memSysBuilder.registerVariable(l1Entry);

    l2Entry = new L2.Entry(prefix + ".l2Entry");
    memSysBuilder.registerVariable(l2Entry);

    // Wide enough for one full line of L1, L2 or M. It is used both as the line read from M and as
    // the line written back to the caches.
    cacheData = new NodeVariable(prefix + ".cacheData", DataType.bitVector(256));
    memSysBuilder.registerVariable(cacheData);

    offset = new NodeVariable(prefix + ".offset", DataType.bitVector(3));
    memSysBuilder.registerVariable(offset);

    // START and STOP have no bindings or buffer access; they only anchor the edges.
    START = new MmuAction(prefix + ".START");
    memSysBuilder.registerAction(START);

    STOP = new MmuAction(prefix + ".STOP");
    memSysBuilder.registerAction(STOP);

    IF_READ = new MmuAction(prefix + ".IF_READ");
    memSysBuilder.registerAction(IF_READ);
    // Only LOAD operations follow this edge; STORE operations take the IF_WRITE edge registered
    // further down from the same START.
    memSysBuilder.registerTransition(new MmuTransition(START, IF_READ,
      new MmuGuard(MemoryOperation.LOAD)));

    // Sets c to 3. Its low two bits are then 3 (binary 11), and these bits drive the guards at
    // BRANCH_0, BRANCH_7, BRANCH_3 and BRANCH_6.
    ASSIGN_0 = new MmuAction(prefix + ".ASSIGN_0", new MmuBinding[] {
      new MmuBinding(c, NodeValue.newInteger(3)),
    });
    memSysBuilder.registerAction(ASSIGN_0);
    memSysBuilder.registerTransition(new MmuTransition(IF_READ, ASSIGN_0));

    // Physical address equals virtual address here; no translation buffer is consulted on this
    // path.
    ASSIGN_1 = new MmuAction(prefix + ".ASSIGN_1", new MmuBinding[] {
      new MmuBinding(pa.value, va.value),
    });
    memSysBuilder.registerAction(ASSIGN_1);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_0, ASSIGN_1));

    // Records pa in the MMU_PA buffer by a WRITE access that binds MMU_PA's value to pa.value. It
    // runs before any cache lookup on the load path.
    ASSIGN_2 = new MmuAction(prefix + ".ASSIGN_2",
      new MmuBufferAccess(MMU_PA.get(), BufferAccessEvent.WRITE, MMU_PA.get().getAddress(), MMU_PA.get(), null),
      new MmuBinding[] {
      new MmuBinding(MMU_PA.get().value, pa.value),
    });
    memSysBuilder.registerAction(ASSIGN_2);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_1, ASSIGN_2));

    // Takes bits 4..2 of the physical address as the position inside a line. For pa = 0x00012345,
    // the low byte 0x45 is 01000101, bits 4..2 are 001, and offset is 1.
    ASSIGN_3 = new MmuAction(prefix + ".ASSIGN_3", new MmuBinding[] {
      new MmuBinding(offset, Nodes.bvextract(4, 2, pa.value)),
    });
    memSysBuilder.registerAction(ASSIGN_3);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_2, ASSIGN_3));

    BRANCH_0 = new MmuAction(prefix + ".BRANCH_0");
    memSysBuilder.registerAction(BRANCH_0);
    // The noteq guard here and the eq guard on the ASSIGN_3 to BRANCH_7 edge test the same
    // operands, so exactly one of the two edges out of ASSIGN_3 is enabled. This edge leads into
    // the cache lookups.
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_3, BRANCH_0,
      new MmuGuard(Nodes.noteq(Nodes.bvextract(1, 0, c), NodeValue.newBitVector(2, 2)))));

    BRANCH_1 = new MmuAction(prefix + ".BRANCH_1");
    memSysBuilder.registerAction(BRANCH_1);
    // The L1 HIT and L1 MISS guards on the two edges out of BRANCH_0 both use pa as the lookup
    // key, splitting the cached path into the hit case and the miss case.
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_0, BRANCH_1,
      new MmuGuard(new MmuBufferAccess(L1.get(), BufferAccessEvent.HIT,
        L1.get().getAddress(), L1.get(), pa))));

    // A READ access on L1 at pa that hands l1Entry and L1 to the action, so ASSIGN_5 can take the
    // line from l1Entry.DATA.
    ASSIGN_4 = new MmuAction(prefix + ".ASSIGN_4",
      new MmuBufferAccess(L1.get(), BufferAccessEvent.READ,
        L1.get().getAddress(), L1.get(), pa), l1Entry, L1.get());
    memSysBuilder.registerAction(ASSIGN_4);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_4));

    ASSIGN_5 = new MmuAction(prefix + ".ASSIGN_5", new MmuBinding[] {
      new MmuBinding(cacheData, l1Entry.DATA),
    });
    memSysBuilder.registerAction(ASSIGN_5);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_4, ASSIGN_5));

    // Each readData call site gets its own TMP variable, so the five load paths never share a
    // result variable. The call's graph runs between call_0.START and call_0.STOP, and ASSIGN_5
    // links into it.
    final NodeVariable TMP_0 = new NodeVariable(prefix + ".TMP_0", DataType.bitVector(32));
    final readData.Function call_0 = readData.get().newCall(memSysBuilder, TMP_0, cacheData, offset);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_5, call_0.START));

    ASSIGN_6 = new MmuAction(prefix + ".ASSIGN_6", new MmuBinding[] {
      new MmuBinding(data, TMP_0),
    });
    memSysBuilder.registerAction(ASSIGN_6);
    // Control comes back from the call only through call_0.STOP, and then TMP_0 is copied into
    // data.
    memSysBuilder.registerTransition(new MmuTransition(call_0.STOP, ASSIGN_6));

    // Merges the L1-hit path with the L1-miss subtree, which reaches this node through JOIN_2.
    JOIN_0 = new MmuAction(prefix + ".JOIN_0");
    memSysBuilder.registerAction(JOIN_0);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_6, JOIN_0));

    BRANCH_2 = new MmuAction(prefix + ".BRANCH_2");
    memSysBuilder.registerAction(BRANCH_2);
    // Miss alternative of BRANCH_0. It opens a nested choice between going through L2 (BRANCH_3)
    // and going straight to M (BRANCH_6).
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_0, BRANCH_2,
      new MmuGuard(new MmuBufferAccess(L1.get(), BufferAccessEvent.MISS,
        L1.get().getAddress(), L1.get(), pa))));

    BRANCH_3 = new MmuAction(prefix + ".BRANCH_3");
    memSysBuilder.registerAction(BRANCH_3);
    // Another eq/noteq pair, here comparing the low two bits of c with the constant from
    // newBitVector(3, 2). This edge and the edge into BRANCH_6 are mutually exclusive.
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_2, BRANCH_3,
      new MmuGuard(Nodes.eq(Nodes.bvextract(1, 0, c), NodeValue.newBitVector(3, 2)))));

    BRANCH_4 = new MmuAction(prefix + ".BRANCH_4");
    memSysBuilder.registerAction(BRANCH_4);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_3, BRANCH_4,
      new MmuGuard(new MmuBufferAccess(L2.get(), BufferAccessEvent.HIT,
        L2.get().getAddress(), L2.get(), pa))));

    // L2 hit. Reads the L2 line into l2Entry, then ASSIGN_8 copies l2Entry.DATA into cacheData so
    // that readData and the L1 fill below both work from cacheData.
    ASSIGN_7 = new MmuAction(prefix + ".ASSIGN_7",
      new MmuBufferAccess(L2.get(), BufferAccessEvent.READ,
        L2.get().getAddress(), L2.get(), pa), l2Entry, L2.get());
    memSysBuilder.registerAction(ASSIGN_7);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_4, ASSIGN_7));

    ASSIGN_8 = new MmuAction(prefix + ".ASSIGN_8", new MmuBinding[] {
      new MmuBinding(cacheData, l2Entry.DATA),
    });
    memSysBuilder.registerAction(ASSIGN_8);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_7, ASSIGN_8));

    final NodeVariable TMP_1 = new NodeVariable(prefix + ".TMP_1", DataType.bitVector(32));
    final readData.Function call_1 = readData.get().newCall(memSysBuilder, TMP_1, cacheData, offset);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_8, call_1.START));

    ASSIGN_9 = new MmuAction(prefix + ".ASSIGN_9", new MmuBinding[] {
      new MmuBinding(data, TMP_1),
    });
    memSysBuilder.registerAction(ASSIGN_9);
    memSysBuilder.registerTransition(new MmuTransition(call_1.STOP, ASSIGN_9));

    // Starts the L1 fill: set V to 1, set TAG from pa, set DATA to cacheData, then WRITE. For pa =
    // 0x00012345 the tag is bits 31..12, that is 0x00012.
    ASSIGN_10 = new MmuAction(prefix + ".ASSIGN_10", new MmuBinding[] {
      new MmuBinding(l1Entry.V, NodeValue.newInteger(1)),
    });
    memSysBuilder.registerAction(ASSIGN_10);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_9, ASSIGN_10));

    ASSIGN_11 = new MmuAction(prefix + ".ASSIGN_11", new MmuBinding[] {
      new MmuBinding(l1Entry.TAG, Nodes.bvextract(31, 12, pa.value)),
    });
    memSysBuilder.registerAction(ASSIGN_11);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_10, ASSIGN_11));

    ASSIGN_12 = new MmuAction(prefix + ".ASSIGN_12", new MmuBinding[] {
      new MmuBinding(l1Entry.DATA, cacheData),
    });
    memSysBuilder.registerAction(ASSIGN_12);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_11, ASSIGN_12));

    // A WRITE on L1 with no key variable and no extra bindings; it stores the l1Entry prepared by
    // ASSIGN_10 to ASSIGN_12, so those three must come before it.
    ASSIGN_13 = new MmuAction(prefix + ".ASSIGN_13",
      new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE,
        L1.get().getAddress(), L1.get(), null), new MmuBinding[] { });
    memSysBuilder.registerAction(ASSIGN_13);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_12, ASSIGN_13));

    JOIN_1 = new MmuAction(prefix + ".JOIN_1");
    memSysBuilder.registerAction(JOIN_1);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_13, JOIN_1));

    BRANCH_5 = new MmuAction(prefix + ".BRANCH_5");
    memSysBuilder.registerAction(BRANCH_5);
    // L2 miss. Takes the line from M and then fills both L2 and L1 before merging into JOIN_1.
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_3, BRANCH_5,
      new MmuGuard(new MmuBufferAccess(L2.get(), BufferAccessEvent.MISS,
        L2.get().getAddress(), L2.get(), pa))));

    // Reads M at pa and binds cacheData to M's DATA in a single action, with no staging entry,
    // unlike the L1 and L2 reads.
    ASSIGN_14 = new MmuAction(prefix + ".ASSIGN_14",
      new MmuBufferAccess(M.get(), BufferAccessEvent.READ,
        M.get().getAddress(), M.get(), pa), new MmuBinding[] {
      new MmuBinding(cacheData, M.get().DATA),
    });
    memSysBuilder.registerAction(ASSIGN_14);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_5, ASSIGN_14));

    final NodeVariable TMP_2 = new NodeVariable(prefix + ".TMP_2", DataType.bitVector(32));
    final readData.Function call_2 = readData.get().newCall(memSysBuilder, TMP_2, cacheData, offset);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_14, call_2.START));

    ASSIGN_15 = new MmuAction(prefix + ".ASSIGN_15", new MmuBinding[] {
      new MmuBinding(data, TMP_2),
    });
    memSysBuilder.registerAction(ASSIGN_15);
    memSysBuilder.registerTransition(new MmuTransition(call_2.STOP, ASSIGN_15));

    ASSIGN_16 = new MmuAction(prefix + ".ASSIGN_16", new MmuBinding[] {
      new MmuBinding(l2Entry.V, NodeValue.newInteger(1)),
    });
    memSysBuilder.registerAction(ASSIGN_16);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_15, ASSIGN_16));

    // The L2 tag is bits 31..17, which is 15 bits against L1's 20 bits. For pa = 0x00012345,
    // shifting right by 17 gives 0, so TAG becomes 0.
    ASSIGN_17 = new MmuAction(prefix + ".ASSIGN_17", new MmuBinding[] {
      new MmuBinding(l2Entry.TAG, Nodes.bvextract(31, 17, pa.value)),
    });
    memSysBuilder.registerAction(ASSIGN_17);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_16, ASSIGN_17));

    ASSIGN_18 = new MmuAction(prefix + ".ASSIGN_18", new MmuBinding[] {
      new MmuBinding(l2Entry.DATA, cacheData),
    });
    memSysBuilder.registerAction(ASSIGN_18);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_17, ASSIGN_18));

    ASSIGN_19 = new MmuAction(prefix + ".ASSIGN_19",
      new MmuBufferAccess(L2.get(), BufferAccessEvent.WRITE,
        L2.get().getAddress(), L2.get(), null), new MmuBinding[] { });
    memSysBuilder.registerAction(ASSIGN_19);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_18, ASSIGN_19));

    // After L2 is written, L1 is filled from the same cacheData, so both cache levels end up
    // holding the line read from M.
    ASSIGN_20 = new MmuAction(prefix + ".ASSIGN_20", new MmuBinding[] {
      new MmuBinding(l1Entry.V, NodeValue.newInteger(1)),
    });
    memSysBuilder.registerAction(ASSIGN_20);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_19, ASSIGN_20));

    ASSIGN_21 = new MmuAction(prefix + ".ASSIGN_21", new MmuBinding[] {
      new MmuBinding(l1Entry.TAG, Nodes.bvextract(31, 12, pa.value)),
    });
    memSysBuilder.registerAction(ASSIGN_21);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_20, ASSIGN_21));

    ASSIGN_22 = new MmuAction(prefix + ".ASSIGN_22", new MmuBinding[] {
      new MmuBinding(l1Entry.DATA, cacheData),
    });
    memSysBuilder.registerAction(ASSIGN_22);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_21, ASSIGN_22));

    ASSIGN_23 = new MmuAction(prefix + ".ASSIGN_23",
      new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE,
        L1.get().getAddress(), L1.get(), null), new MmuBinding[] { });
    memSysBuilder.registerAction(ASSIGN_23);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_22, ASSIGN_23));

    // The L2-miss path joins the L2-hit path at the existing JOIN_1 instead of creating a new
    // node.
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_23, JOIN_1));

    JOIN_2 = new MmuAction(prefix + ".JOIN_2");
    memSysBuilder.registerAction(JOIN_2);
    // JOIN_1 flows into JOIN_2, which also collects the BRANCH_6 path. JOIN_2 is linked into
    // JOIN_0 only after that path is complete.
    memSysBuilder.registerTransition(new MmuTransition(JOIN_1, JOIN_2));

    BRANCH_6 = new MmuAction(prefix + ".BRANCH_6");
    memSysBuilder.registerAction(BRANCH_6);
    // Alternative to BRANCH_3 that skips L2. It reads M and fills only L1, so no l2Entry step
    // appears on this path.
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_2, BRANCH_6,
      new MmuGuard(Nodes.noteq(Nodes.bvextract(1, 0, c), NodeValue.newBitVector(3, 2)))));

    ASSIGN_24 = new MmuAction(prefix + ".ASSIGN_24",
      new MmuBufferAccess(M.get(), BufferAccessEvent.READ,
        M.get().getAddress(), M.get(), pa), new MmuBinding[] {
      new MmuBinding(cacheData, M.get().DATA),
    });
    memSysBuilder.registerAction(ASSIGN_24);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_6, ASSIGN_24));

    final NodeVariable TMP_3 = new NodeVariable(prefix + ".TMP_3", DataType.bitVector(32));
    final readData.Function call_3 = readData.get().newCall(memSysBuilder, TMP_3, cacheData, offset);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_24, call_3.START));

    ASSIGN_25 = new MmuAction(prefix + ".ASSIGN_25", new MmuBinding[] {
      new MmuBinding(data, TMP_3),
    });
    memSysBuilder.registerAction(ASSIGN_25);
    memSysBuilder.registerTransition(new MmuTransition(call_3.STOP, ASSIGN_25));

    // The same V, TAG, DATA, WRITE sequence as in the L2-hit path. Any change to how an L1 line is
    // filled must be repeated on all three L1-fill paths of the load side.
    ASSIGN_26 = new MmuAction(prefix + ".ASSIGN_26", new MmuBinding[] {
      new MmuBinding(l1Entry.V, NodeValue.newInteger(1)),
    });
    memSysBuilder.registerAction(ASSIGN_26);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_25, ASSIGN_26));

    ASSIGN_27 = new MmuAction(prefix + ".ASSIGN_27", new MmuBinding[] {
      new MmuBinding(l1Entry.TAG, Nodes.bvextract(31, 12, pa.value)),
    });
    memSysBuilder.registerAction(ASSIGN_27);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_26, ASSIGN_27));

    ASSIGN_28 = new MmuAction(prefix + ".ASSIGN_28", new MmuBinding[] {
      new MmuBinding(l1Entry.DATA, cacheData),
    });
    memSysBuilder.registerAction(ASSIGN_28);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_27, ASSIGN_28));

    ASSIGN_29 = new MmuAction(prefix + ".ASSIGN_29",
      new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE,
        L1.get().getAddress(), L1.get(), null), new MmuBinding[] { });
    memSysBuilder.registerAction(ASSIGN_29);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_28, ASSIGN_29));

    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_29, JOIN_2));
    // Closes the nesting: BRANCH_6 goes to JOIN_2, JOIN_2 goes to JOIN_0, and JOIN_0 goes to
    // JOIN_3.
    memSysBuilder.registerTransition(new MmuTransition(JOIN_2, JOIN_0));

    JOIN_3 = new MmuAction(prefix + ".JOIN_3");
    memSysBuilder.registerAction(JOIN_3);
    memSysBuilder.registerTransition(new MmuTransition(JOIN_0, JOIN_3));

    BRANCH_7 = new MmuAction(prefix + ".BRANCH_7");
    memSysBuilder.registerAction(BRANCH_7);
    // Exact complement of the BRANCH_0 guard. This alternative reads M and neither looks up nor
    // fills either cache.
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_3, BRANCH_7,
      new MmuGuard(Nodes.eq(Nodes.bvextract(1, 0, c), NodeValue.newBitVector(2, 2)))));

    // Reads M into cacheData and feeds it to readData with the same offset, like the other four
    // load paths.
    ASSIGN_30 = new MmuAction(prefix + ".ASSIGN_30",
      new MmuBufferAccess(M.get(), BufferAccessEvent.READ,
        M.get().getAddress(), M.get(), pa), new MmuBinding[] {
      new MmuBinding(cacheData, M.get().DATA),
    });
    memSysBuilder.registerAction(ASSIGN_30);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_7, ASSIGN_30));

    final NodeVariable TMP_4 = new NodeVariable(prefix + ".TMP_4", DataType.bitVector(32));
    final readData.Function call_4 = readData.get().newCall(memSysBuilder, TMP_4, cacheData, offset);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_30, call_4.START));

    ASSIGN_31 = new MmuAction(prefix + ".ASSIGN_31", new MmuBinding[] {
      new MmuBinding(data, TMP_4),
    });
    memSysBuilder.registerAction(ASSIGN_31);
    memSysBuilder.registerTransition(new MmuTransition(call_4.STOP, ASSIGN_31));

    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_31, JOIN_3));
    // JOIN_3 collects the cached path (through JOIN_0) and the BRANCH_7 path, and it is the only
    // read-side edge into STOP.
    memSysBuilder.registerTransition(new MmuTransition(JOIN_3, STOP));

    IF_WRITE = new MmuAction(prefix + ".IF_WRITE");
    memSysBuilder.registerAction(IF_WRITE);
    // STORE operations enter here. The next three steps repeat the load side's c = 3, pa = va and
    // offset = bits 4..2 of pa, with no MMU_PA write before the branches.
    memSysBuilder.registerTransition(new MmuTransition(START, IF_WRITE,
      new MmuGuard(MemoryOperation.STORE)));

    ASSIGN_32 = new MmuAction(prefix + ".ASSIGN_32", new MmuBinding[] {
      new MmuBinding(c, NodeValue.newInteger(3)),
    });
    memSysBuilder.registerAction(ASSIGN_32);
    memSysBuilder.registerTransition(new MmuTransition(IF_WRITE, ASSIGN_32));

    ASSIGN_33 = new MmuAction(prefix + ".ASSIGN_33", new MmuBinding[] {
      new MmuBinding(pa.value, va.value),
    });
    memSysBuilder.registerAction(ASSIGN_33);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_32, ASSIGN_33));

    ASSIGN_34 = new MmuAction(prefix + ".ASSIGN_34", new MmuBinding[] {
      new MmuBinding(offset, Nodes.bvextract(4, 2, pa.value)),
    });
    memSysBuilder.registerAction(ASSIGN_34);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_33, ASSIGN_34));

    BRANCH_8 = new MmuAction(prefix + ".BRANCH_8");
    memSysBuilder.registerAction(BRANCH_8);
    // Mirrors BRANCH_0 and BRANCH_15: the two edges out of ASSIGN_34 test the same bits with noteq
    // and eq, so one and only one is enabled.
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_34, BRANCH_8,
      new MmuGuard(Nodes.noteq(Nodes.bvextract(1, 0, c), NodeValue.newBitVector(2, 2)))));

    BRANCH_9 = new MmuAction(prefix + ".BRANCH_9");
    memSysBuilder.registerAction(BRANCH_9);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_8, BRANCH_9,
      new MmuGuard(new MmuBufferAccess(L1.get(), BufferAccessEvent.HIT, L1.get().getAddress(), L1.get(), pa))));

    // L1 store hit. Reads the L1 line at pa into l1Entry so that writeData can work on
    // l1Entry.DATA.
    ASSIGN_35 = new MmuAction(prefix + ".ASSIGN_35",
      new MmuBufferAccess(L1.get(), BufferAccessEvent.READ, L1.get().getAddress(), L1.get(), pa),
      l1Entry, L1.get());
    memSysBuilder.registerAction(ASSIGN_35);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_9, ASSIGN_35));

    // Passes l1Entry.DATA, offset and data to writeData. The steps after call_5.STOP store
    // whatever l1Entry.DATA then holds, first into L1 and then into M.
    final writeData.Function call_5 = writeData.get().newCall(memSysBuilder, l1Entry.DATA, offset, data);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_35, call_5.START));

    ASSIGN_36 = new MmuAction(prefix + ".ASSIGN_36",
      new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), null),
      new MmuBinding[] { });
    memSysBuilder.registerAction(ASSIGN_36);
    memSysBuilder.registerTransition(new MmuTransition(call_5.STOP, ASSIGN_36));

    // Write-through to M: after the L1 write, M's DATA is bound to l1Entry.DATA, so L1 and M
    // receive the same line.
    ASSIGN_37 = new MmuAction(prefix + ".ASSIGN_37",
      new MmuBufferAccess(M.get(), BufferAccessEvent.WRITE,
        M.get().getAddress(), M.get(), null), new MmuBinding[] {
      new MmuBinding(M.get().DATA, l1Entry.DATA),
    });
    memSysBuilder.registerAction(ASSIGN_37);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_36, ASSIGN_37));

    JOIN_4 = new MmuAction(prefix + ".JOIN_4");
    memSysBuilder.registerAction(JOIN_4);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_37, JOIN_4));

    BRANCH_10 = new MmuAction(prefix + ".BRANCH_10");
    memSysBuilder.registerAction(BRANCH_10);
    // L1 store miss. As on the load side, it splits into the L2 route (BRANCH_11) and the M-only
    // route (BRANCH_14).
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_8, BRANCH_10,
      new MmuGuard(new MmuBufferAccess(L1.get(), BufferAccessEvent.MISS, L1.get().getAddress(), L1.get(), pa))));

    BRANCH_11 = new MmuAction(prefix + ".BRANCH_11");
    memSysBuilder.registerAction(BRANCH_11);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_10, BRANCH_11,
      new MmuGuard(Nodes.eq(Nodes.bvextract(1, 0, c), NodeValue.newBitVector(3, 2)))));

    BRANCH_12 = new MmuAction(prefix + ".BRANCH_12");
    memSysBuilder.registerAction(BRANCH_12);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_11, BRANCH_12,
      new MmuGuard(new MmuBufferAccess(L2.get(), BufferAccessEvent.HIT, L2.get().getAddress(), L2.get(), pa))));

    // L2 store hit. Reads the L2 line into l2Entry, and writeData then receives l2Entry.DATA
    // rather than cacheData.
    ASSIGN_38 = new MmuAction(prefix + ".ASSIGN_38",
      new MmuBufferAccess(L2.get(), BufferAccessEvent.READ, L2.get().getAddress(), L2.get(), pa),
      l2Entry, L2.get());
    memSysBuilder.registerAction(ASSIGN_38);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_12, ASSIGN_38));

    final writeData.Function call_6 = writeData.get().newCall(memSysBuilder, l2Entry.DATA, offset, data);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_38, call_6.START));

    ASSIGN_39 = new MmuAction(prefix + ".ASSIGN_39",
      new MmuBufferAccess(L2.get(), BufferAccessEvent.WRITE, L2.get().getAddress(), L2.get(), null),
      new MmuBinding[] { });
    memSysBuilder.registerAction(ASSIGN_39);
    memSysBuilder.registerTransition(new MmuTransition(call_6.STOP, ASSIGN_39));

    ASSIGN_40 = new MmuAction(prefix + ".ASSIGN_40", new MmuBinding[] {
      new MmuBinding(l1Entry.V, NodeValue.newInteger(1)),
    });
    memSysBuilder.registerAction(ASSIGN_40);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_39, ASSIGN_40));

    ASSIGN_41 = new MmuAction(prefix + ".ASSIGN_41", new MmuBinding[] {
      new MmuBinding(l1Entry.TAG, Nodes.bvextract(31, 12, pa.value)),
    });
    memSysBuilder.registerAction(ASSIGN_41);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_40, ASSIGN_41));

    // The L1 fill here copies from l2Entry.DATA, not from cacheData, because cacheData is not set
    // on this path.
    ASSIGN_42 = new MmuAction(prefix + ".ASSIGN_42", new MmuBinding[] {
      new MmuBinding(l1Entry.DATA, l2Entry.DATA),
    });
    memSysBuilder.registerAction(ASSIGN_42);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_41, ASSIGN_42));

    ASSIGN_43 = new MmuAction(prefix + ".ASSIGN_43",
      new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), null),
      new MmuBinding[] { });
    memSysBuilder.registerAction(ASSIGN_43);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_42, ASSIGN_43));

    // Writes M from l1Entry.DATA, which ASSIGN_42 has just set from l2Entry.DATA, so L2, L1 and M
    // get the same line.
    ASSIGN_44 = new MmuAction(prefix + ".ASSIGN_44",
      new MmuBufferAccess(M.get(), BufferAccessEvent.WRITE,
        M.get().getAddress(), M.get(), null), new MmuBinding[] {
      new MmuBinding(M.get().DATA, l1Entry.DATA),
    });
    memSysBuilder.registerAction(ASSIGN_44);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_43, ASSIGN_44));

    JOIN_5 = new MmuAction(prefix + ".JOIN_5");
    memSysBuilder.registerAction(JOIN_5);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_44, JOIN_5));

    BRANCH_13 = new MmuAction(prefix + ".BRANCH_13");
    memSysBuilder.registerAction(BRANCH_13);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_11, BRANCH_13,
      new MmuGuard(new MmuBufferAccess(L2.get(), BufferAccessEvent.MISS, L2.get().getAddress(), L2.get(), pa))));

    // L2 store miss. Reads the line from M into cacheData, passes it with offset and data to
    // writeData, writes it back to M, then fills L2 and L1 from cacheData.
    ASSIGN_45 = new MmuAction(prefix + ".ASSIGN_45",
      new MmuBufferAccess(M.get(), BufferAccessEvent.READ,
        M.get().getAddress(), M.get(), pa), new MmuBinding[] {
      new MmuBinding(cacheData, M.get().DATA),
    });
    memSysBuilder.registerAction(ASSIGN_45);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_13, ASSIGN_45));

    final writeData.Function call_7 = writeData.get().newCall(memSysBuilder, cacheData, offset, data);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_45, call_7.START));

    // The M write follows call_7.STOP, so the line stored in M is cacheData as it stands after
    // writeData.
    ASSIGN_46 = new MmuAction(prefix + ".ASSIGN_46",
      new MmuBufferAccess(M.get(), BufferAccessEvent.WRITE,
        M.get().getAddress(), M.get(), null), new MmuBinding[] {
      new MmuBinding(M.get().DATA, cacheData),
    });
    memSysBuilder.registerAction(ASSIGN_46);
    memSysBuilder.registerTransition(new MmuTransition(call_7.STOP, ASSIGN_46));

    // The L2 fill uses the 15-bit tag from bits 31..17 of pa, the same field as ASSIGN_17 on the
    // load side.
    ASSIGN_47 = new MmuAction(prefix + ".ASSIGN_47", new MmuBinding[] {
      new MmuBinding(l2Entry.V, NodeValue.newInteger(1)),
    });
    memSysBuilder.registerAction(ASSIGN_47);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_46, ASSIGN_47));

    ASSIGN_48 = new MmuAction(prefix + ".ASSIGN_48", new MmuBinding[] {
      new MmuBinding(l2Entry.TAG, Nodes.bvextract(31, 17, pa.value)),
    });
    memSysBuilder.registerAction(ASSIGN_48);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_47, ASSIGN_48));

    ASSIGN_49 = new MmuAction(prefix + ".ASSIGN_49", new MmuBinding[] {
      new MmuBinding(l2Entry.DATA, cacheData),
    });
    memSysBuilder.registerAction(ASSIGN_49);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_48, ASSIGN_49));

    ASSIGN_50 = new MmuAction(prefix + ".ASSIGN_50",
      new MmuBufferAccess(L2.get(), BufferAccessEvent.WRITE, L2.get().getAddress(), L2.get(), null),
      new MmuBinding[] { });
    memSysBuilder.registerAction(ASSIGN_50);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_49, ASSIGN_50));

    ASSIGN_51 = new MmuAction(prefix + ".ASSIGN_51", new MmuBinding[] {
      new MmuBinding(l1Entry.V, NodeValue.newInteger(1)),
    });
    memSysBuilder.registerAction(ASSIGN_51);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_50, ASSIGN_51));

    ASSIGN_52 = new MmuAction(prefix + ".ASSIGN_52", new MmuBinding[] {
      new MmuBinding(l1Entry.TAG, Nodes.bvextract(31, 12, pa.value)),
    });
    memSysBuilder.registerAction(ASSIGN_52);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_51, ASSIGN_52));

    ASSIGN_53 = new MmuAction(prefix + ".ASSIGN_53", new MmuBinding[] {
      new MmuBinding(l1Entry.DATA, cacheData),
    });
    memSysBuilder.registerAction(ASSIGN_53);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_52, ASSIGN_53));

    ASSIGN_54 = new MmuAction(prefix + ".ASSIGN_54",
      new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), null),
      new MmuBinding[] { });
    memSysBuilder.registerAction(ASSIGN_54);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_53, ASSIGN_54));

    // Like the load side, the L2-miss path merges at the existing JOIN_5.
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_54, JOIN_5));

    JOIN_6 = new MmuAction(prefix + ".JOIN_6");
    memSysBuilder.registerAction(JOIN_6);
    memSysBuilder.registerTransition(new MmuTransition(JOIN_5, JOIN_6));

    BRANCH_14 = new MmuAction(prefix + ".BRANCH_14");
    memSysBuilder.registerAction(BRANCH_14);
    // Store counterpart of BRANCH_6. It reads, modifies and writes M, then fills L1 from
    // cacheData; L2 is not touched.
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_10, BRANCH_14,
      new MmuGuard(Nodes.noteq(Nodes.bvextract(1, 0, c), NodeValue.newBitVector(3, 2)))));

    ASSIGN_55 = new MmuAction(prefix + ".ASSIGN_55",
      new MmuBufferAccess(M.get(), BufferAccessEvent.READ,
        M.get().getAddress(), M.get(), pa), new MmuBinding[] {
      new MmuBinding(cacheData, M.get().DATA),
    });
    memSysBuilder.registerAction(ASSIGN_55);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_14, ASSIGN_55));

    final writeData.Function call_8 = writeData.get().newCall(memSysBuilder, cacheData, offset, data);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_55, call_8.START));

    ASSIGN_56 = new MmuAction(prefix + ".ASSIGN_56",
      new MmuBufferAccess(M.get(), BufferAccessEvent.WRITE,
        M.get().getAddress(), M.get(), null), new MmuBinding[] {
      new MmuBinding(M.get().DATA, cacheData),
    });
    memSysBuilder.registerAction(ASSIGN_56);
    memSysBuilder.registerTransition(new MmuTransition(call_8.STOP, ASSIGN_56));

    // The L1 fill after the M write; it repeats the V, TAG from bits 31..12, DATA, WRITE order
    // used everywhere else.
    ASSIGN_57 = new MmuAction(prefix + ".ASSIGN_57", new MmuBinding[] {
      new MmuBinding(l1Entry.V, NodeValue.newInteger(1)),
    });
    memSysBuilder.registerAction(ASSIGN_57);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_56, ASSIGN_57));

    ASSIGN_58 = new MmuAction(prefix + ".ASSIGN_58", new MmuBinding[] {
      new MmuBinding(l1Entry.TAG, Nodes.bvextract(31, 12, pa.value)),
    });
    memSysBuilder.registerAction(ASSIGN_58);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_57, ASSIGN_58));

    ASSIGN_59 = new MmuAction(prefix + ".ASSIGN_59", new MmuBinding[] {
      new MmuBinding(l1Entry.DATA, cacheData),
    });
    memSysBuilder.registerAction(ASSIGN_59);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_58, ASSIGN_59));

    ASSIGN_60 = new MmuAction(prefix + ".ASSIGN_60",
      new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), null),
      new MmuBinding[] { });
    memSysBuilder.registerAction(ASSIGN_60);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_59, ASSIGN_60));

    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_60, JOIN_6));
    // JOIN_6 goes to JOIN_4, and JOIN_4 goes to JOIN_7, mirroring JOIN_2, JOIN_0 and JOIN_3 on the
    // load side.
    memSysBuilder.registerTransition(new MmuTransition(JOIN_6, JOIN_4));

    JOIN_7 = new MmuAction(prefix + ".JOIN_7");
    memSysBuilder.registerAction(JOIN_7);
    memSysBuilder.registerTransition(new MmuTransition(JOIN_4, JOIN_7));

    BRANCH_15 = new MmuAction(prefix + ".BRANCH_15");
    memSysBuilder.registerAction(BRANCH_15);
    // Complement of BRANCH_8's guard. It reads, modifies and writes only M, with no cache lookup
    // or fill.
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_34, BRANCH_15,
      new MmuGuard(Nodes.eq(Nodes.bvextract(1, 0, c), NodeValue.newBitVector(2, 2)))));

    ASSIGN_61 = new MmuAction(prefix + ".ASSIGN_61",
      new MmuBufferAccess(M.get(), BufferAccessEvent.READ,
        M.get().getAddress(), M.get(), pa), new MmuBinding[] {
      new MmuBinding(cacheData, M.get().DATA),
    });
    memSysBuilder.registerAction(ASSIGN_61);
    memSysBuilder.registerTransition(new MmuTransition(BRANCH_15, ASSIGN_61));

    // Same read-modify-write on cacheData as call_7 and call_8, each through its own writeData
    // call.
    final writeData.Function call_9 = writeData.get().newCall(memSysBuilder, cacheData, offset, data);
    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_61, call_9.START));

    ASSIGN_62 = new MmuAction(prefix + ".ASSIGN_62",
      new MmuBufferAccess(M.get(), BufferAccessEvent.WRITE,
        M.get().getAddress(), M.get(), null), new MmuBinding[] {
      new MmuBinding(M.get().DATA, cacheData),
    });
    memSysBuilder.registerAction(ASSIGN_62);
    memSysBuilder.registerTransition(new MmuTransition(call_9.STOP, ASSIGN_62));

    memSysBuilder.registerTransition(new MmuTransition(ASSIGN_62, JOIN_7));
    // JOIN_7 is the only write-side edge into STOP. Both subgraphs end at the same STOP node.
    memSysBuilder.registerTransition(new MmuTransition(JOIN_7, STOP));
  }
}

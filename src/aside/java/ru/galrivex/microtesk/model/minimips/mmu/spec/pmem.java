/*
 * Builds, at construction time, a guarded control-flow graph of memory-access actions and
 * registers each variable, action and transition it creates with an MmuSubsystem.Builder. From
 * START, a LOAD guard leads into a read branch and a STORE guard leads into a write branch. Both
 * branches first bind c to 3 and bind pa to va, derive offset and bitOffset, and then fork on the
 * low two bits of c and on HIT or MISS events of the L1 and L2 buffers. Read paths fill L1, and on
 * an L2 miss also L2, from the level below, while every write path also writes M. Every path
 * merges through JOIN actions and ends at STOP.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import java.math.BigInteger;

import ru.galrivex.microtesk.basis.solver.integer.IntegerField;
import ru.galrivex.microtesk.basis.solver.integer.IntegerVariable;
import ru.galrivex.microtesk.mmu.basis.BufferAccessEvent;
import ru.galrivex.microtesk.mmu.basis.MemoryOperation;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuAction;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBufferAccess;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuConditionAtom;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuExpression;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuTransition;

/**
 * The public members are va, data, START and STOP; every other action is private and reachable
 * only through the transitions the constructor registers.
 */
public final class pmem {

  /* Global attributes */
  public final VA va = VA.get();
  /**
   * Bound from va.value early in each branch. Its value field then supplies the offset bits and
   * the L1 and L2 tag bits, and is passed as the final argument of every HIT, MISS and READ
   * access.
   */
  private final PA pa = PA.get();

  public final IntegerVariable data;

  /* Internal state attributes */
  private final IntegerVariable c;
  /**
   * Working copy of an L1 entry. It is filled by the L1 READ actions, and on fill paths its V, TAG
   * and DATA fields are bound one by one before an L1 WRITE action.
   */
  private final L1.Entry l1Entry;
  /**
   * Working copy of an L2 entry, used the same way as l1Entry but for L2. It is created below with
   * the matching L2.Entry type.
   */
  private final ru.galrivex.microtesk.model.minimips.mmu.spec.L2.Entry l2Entry;
  /**
   * 256-bit line value that carries data between levels. It is loaded from L1, L2 or M and then
   * copied into the entries being filled or written back to M.
   */
  private final IntegerVariable cacheData;

  /* Variable attributes */
  private final IntegerVariable offset;
  /**
   * Both offset and bitOffset are 8 bits wide. offset receives pa bits 0..4 in its low five bits
   * and zero in bits 5..7. bitOffset is built from offset's five low bits joined with three zero
   * bits.
   */
  private final IntegerVariable bitOffset;

  /* Actions */
  public final MmuAction START;
  /**
   * Exit of the graph. Its two incoming transitions come from JOIN_3 at the end of the read branch
   * and from JOIN_7 at the end of the write branch.
   */
  public final MmuAction STOP;
  /**
   * In the naming below, each ASSIGN action carries bindings or a buffer access, and each BRANCH
   * action is empty and entered only through a guarded transition. Each JOIN action is an empty
   * merge point with exactly two incoming transitions.
   */
  private final MmuAction IF_READ;
  private final MmuAction ASSIGN_0;
  private final MmuAction ASSIGN_1;
  private final MmuAction ASSIGN_2;
  private final MmuAction ASSIGN_3;
  private final MmuAction ASSIGN_4;
  private final MmuAction ASSIGN_5;
  private final MmuAction BRANCH_0;
  private final MmuAction BRANCH_1;
  private final MmuAction ASSIGN_6;
  private final MmuAction ASSIGN_7;
  private final MmuAction JOIN_0;
  private final MmuAction BRANCH_2;
  private final MmuAction BRANCH_3;
  private final MmuAction BRANCH_4;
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
  private final MmuAction JOIN_2;
  private final MmuAction BRANCH_6;
  private final MmuAction ASSIGN_23;
  private final MmuAction ASSIGN_24;
  private final MmuAction ASSIGN_25;
  private final MmuAction ASSIGN_26;
  private final MmuAction ASSIGN_27;
  private final MmuAction JOIN_3;
  private final MmuAction BRANCH_7;
  private final MmuAction ASSIGN_28;
  private final MmuAction IF_WRITE;
  private final MmuAction ASSIGN_29;
  private final MmuAction ASSIGN_30;
  private final MmuAction ASSIGN_31;
  private final MmuAction ASSIGN_32;
  private final MmuAction ASSIGN_33;
  private final MmuAction BRANCH_8;
  private final MmuAction BRANCH_9;
  private final MmuAction ASSIGN_34;
  private final MmuAction ASSIGN_35;
  private final MmuAction ASSIGN_36;
  private final MmuAction JOIN_4;
  private final MmuAction BRANCH_10;
  private final MmuAction BRANCH_11;
  private final MmuAction BRANCH_12;
  private final MmuAction ASSIGN_37;
  private final MmuAction ASSIGN_38;
  private final MmuAction ASSIGN_39;
  private final MmuAction ASSIGN_40;
  private final MmuAction ASSIGN_41;
  private final MmuAction ASSIGN_42;
  private final MmuAction ASSIGN_43;
  private final MmuAction JOIN_5;
  private final MmuAction BRANCH_13;
  private final MmuAction ASSIGN_44;
  private final MmuAction ASSIGN_45;
  private final MmuAction ASSIGN_46;
  private final MmuAction ASSIGN_47;
  private final MmuAction ASSIGN_48;
  private final MmuAction ASSIGN_49;
  private final MmuAction ASSIGN_50;
  private final MmuAction ASSIGN_51;
  private final MmuAction ASSIGN_52;
  private final MmuAction ASSIGN_53;
  private final MmuAction JOIN_6;
  private final MmuAction BRANCH_14;
  private final MmuAction ASSIGN_54;
  private final MmuAction ASSIGN_55;
  private final MmuAction ASSIGN_56;
  private final MmuAction ASSIGN_57;
  private final MmuAction ASSIGN_58;
  private final MmuAction ASSIGN_59;
  private final MmuAction JOIN_7;
  private final MmuAction BRANCH_15;
  private final MmuAction ASSIGN_60;
  private final MmuAction ASSIGN_61;

  /**
   * Uses "pmem" as the name prefix, so the variables and actions get names such as pmem.c and
   * pmem.START.
   */
  protected pmem(final MmuSubsystem.Builder builder) {
    this(builder, "pmem");
  }

  /**
   * Creates and registers everything in one pass. Each action is assigned before any transition
   * that names it, because Java rejects reading a blank final field before it is assigned. A merge
   * target such as JOIN_1 must therefore be built before the first transition into it, and later
   * paths can then add edges to it.
   */
  private pmem(final MmuSubsystem.Builder builder, final String name) {
    /* Global attributes */
    this.data = new IntegerVariable(name + ".data", 32);

    /* Internal state attributes */
    this.c = new IntegerVariable(name + ".c", 3);
    // c is 3 bits wide, but every guard reads only c.field(0,1). Once c is bound to 3 (binary
    // 011), that slice is 3, which satisfies the "not 2" and "equals 3" guards and fails the
    // "equals 2" and "not 3" guards.
    builder.registerVariable(c);

    this.l1Entry = new L1.Entry(name + ".l1Entry");
    builder.registerVariable(l1Entry);

    this.l2Entry = new L2.Entry(name + ".l2Entry");
    builder.registerVariable(l2Entry);

    this.cacheData = new IntegerVariable(name + ".cacheData", 256);
    builder.registerVariable(cacheData);


    /* Variable attributes */
    this.offset = new IntegerVariable(name + ".offset", 8);
    builder.registerVariable(offset);

    this.bitOffset = new IntegerVariable(name + ".bitOffset", 8);
    builder.registerVariable(bitOffset);


    /* Actions */
    this.START = new MmuAction(name + ".START");
    builder.registerAction(START);
    this.STOP = new MmuAction(name + ".STOP");
    builder.registerAction(STOP);
    this.IF_READ = new MmuAction(name + ".IF_READ");
    builder.registerAction(IF_READ);
    // Together with the STORE guard on the edge from START to IF_WRITE, this splits START by
    // memory operation.
    builder.registerTransition(new MmuTransition(START, IF_READ, new MmuGuard(MemoryOperation.LOAD)));
    // c is bound here, before any guard reads it, so every BRANCH guard below sees this value.
    this.ASSIGN_0 = new MmuAction(name + ".ASSIGN_0",
        new MmuBinding(c, new BigInteger("3", 10)));
    builder.registerAction(ASSIGN_0);
    builder.registerTransition(new MmuTransition(IF_READ, ASSIGN_0));
    // From this point every address given to L1, L2 and M is pa, and it is bound directly from va
    // with no translation step in between.
    this.ASSIGN_1 = new MmuAction(name + ".ASSIGN_1",
        new MmuBinding(pa.value, va.value));
    builder.registerAction(ASSIGN_1);
    builder.registerTransition(new MmuTransition(ASSIGN_0, ASSIGN_1));
    // Writes the MMU_PA buffer with its value bound to pa.value. The write branch has no matching
    // step, so only loads pass through here.
    this.ASSIGN_2 = new MmuAction(name + ".ASSIGN_2",
        new MmuBufferAccess(MMU_PA.get(), BufferAccessEvent.WRITE, MMU_PA.get().getAddress(), MMU_PA.get(), null),
        new MmuBinding(MMU_PA.get().value, pa.value));
    builder.registerAction(ASSIGN_2);
    builder.registerTransition(new MmuTransition(ASSIGN_1, ASSIGN_2));
    // ASSIGN_3 and ASSIGN_4 together build offset. For example, pa low bits 10110 give offset
    // 00010110, which is 22, because bits 5..7 are forced to zero.
    this.ASSIGN_3 = new MmuAction(name + ".ASSIGN_3",
        new MmuBinding(offset.field(5,7), new BigInteger("0", 10)));
    builder.registerAction(ASSIGN_3);
    builder.registerTransition(new MmuTransition(ASSIGN_2, ASSIGN_3));
    this.ASSIGN_4 = new MmuAction(name + ".ASSIGN_4",
        new MmuBinding(offset.field(0,4), pa.value.field(0,4)));
    builder.registerAction(ASSIGN_4);
    builder.registerTransition(new MmuTransition(ASSIGN_3, ASSIGN_4));
    // The 5 bits taken from offset plus the 3 bits of the constant zero variable exactly fill the
    // 8-bit bitOffset.
    this.ASSIGN_5 = new MmuAction(name + ".ASSIGN_5",
        new MmuBinding(this.bitOffset, MmuExpression.rcat(
            offset.field(0,4), 
            new IntegerVariable(3, new BigInteger("0", 10)).field(0,2))));
    builder.registerAction(ASSIGN_5);
    builder.registerTransition(new MmuTransition(ASSIGN_4, ASSIGN_5));
    this.BRANCH_0 = new MmuAction(name + ".BRANCH_0");
    builder.registerAction(BRANCH_0);
    // This edge takes the cached route whenever c's low two bits differ from 2. Its sibling,
    // BRANCH_7, takes the "equals 2" case, in which both caches are bypassed.
    builder.registerTransition(new MmuTransition(ASSIGN_5, BRANCH_0,
        new MmuGuard(MmuConditionAtom.neq(c.field(0,1), new BigInteger("2", 10)))));
    this.BRANCH_1 = new MmuAction(name + ".BRANCH_1");
    builder.registerAction(BRANCH_1);
    // An L1 HIT for pa leads to BRANCH_1, and the MISS guard on the edge to BRANCH_2 covers the
    // other outcome.
    builder.registerTransition(new MmuTransition(BRANCH_0, BRANCH_1,
        new MmuGuard(new MmuBufferAccess(L1.get(), BufferAccessEvent.HIT, L1.get().getAddress(), L1.get(), pa))));
    // Reads the L1 entry for pa, passing l1Entry and L1 with the access. ASSIGN_7 then takes DATA
    // from l1Entry, so an L1 hit finishes with no fill at any level.
    this.ASSIGN_6 = new MmuAction(name + ".ASSIGN_6",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.READ, L1.get().getAddress(), L1.get(), pa),
        l1Entry, L1.get());
    builder.registerAction(ASSIGN_6);
    builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_6));
    this.ASSIGN_7 = new MmuAction(name + ".ASSIGN_7",
        new MmuBinding(cacheData, l1Entry.DATA));
    builder.registerAction(ASSIGN_7);
    builder.registerTransition(new MmuTransition(ASSIGN_6, ASSIGN_7));
    this.JOIN_0 = new MmuAction(name + ".JOIN_0");
    builder.registerAction(JOIN_0);
    builder.registerTransition(new MmuTransition(ASSIGN_7, JOIN_0));
    this.BRANCH_2 = new MmuAction(name + ".BRANCH_2");
    builder.registerAction(BRANCH_2);
    // L1 miss. Whether L2 is consulted next depends on c again.
    builder.registerTransition(new MmuTransition(BRANCH_0, BRANCH_2,
        new MmuGuard(new MmuBufferAccess(L1.get(), BufferAccessEvent.MISS, L1.get().getAddress(), L1.get(), pa))));
    this.BRANCH_3 = new MmuAction(name + ".BRANCH_3");
    builder.registerAction(BRANCH_3);
    // When the low bits of c equal 3, the lookup continues in L2. The sibling BRANCH_6 ("not 3")
    // goes straight to M and fills only L1.
    builder.registerTransition(new MmuTransition(BRANCH_2, BRANCH_3,
        new MmuGuard(MmuConditionAtom.eq(c.field(0,1), new BigInteger("3", 10)))));
    this.BRANCH_4 = new MmuAction(name + ".BRANCH_4");
    builder.registerAction(BRANCH_4);
    // L2 HIT leads to reading L2, and the L2 MISS guard on the edge to BRANCH_5 falls through to
    // M.
    builder.registerTransition(new MmuTransition(BRANCH_3, BRANCH_4,
        new MmuGuard(new MmuBufferAccess(L2.get(), BufferAccessEvent.HIT, L2.get().getAddress(), L2.get(), pa))));
    // Reads the L2 entry into l2Entry. ASSIGN_9 then copies its DATA into cacheData, which is the
    // value the L1 fill below uses.
    this.ASSIGN_8 = new MmuAction(name + ".ASSIGN_8",
        new MmuBufferAccess(L2.get(), BufferAccessEvent.READ, L2.get().getAddress(), L2.get(), pa),
        l2Entry, L2.get());
    builder.registerAction(ASSIGN_8);
    builder.registerTransition(new MmuTransition(BRANCH_4, ASSIGN_8));
    this.ASSIGN_9 = new MmuAction(name + ".ASSIGN_9",
        new MmuBinding(cacheData, l2Entry.DATA));
    builder.registerAction(ASSIGN_9);
    builder.registerTransition(new MmuTransition(ASSIGN_8, ASSIGN_9));
    // Fills l1Entry with V set to 1, TAG set to pa bits 12..31 (20 bits) and DATA set to
    // cacheData. These bindings come before the L1 WRITE in ASSIGN_13, so the write follows them
    // on the path.
    this.ASSIGN_10 = new MmuAction(name + ".ASSIGN_10",
        new MmuBinding(l1Entry.V, new BigInteger("1", 10)));
    builder.registerAction(ASSIGN_10);
    builder.registerTransition(new MmuTransition(ASSIGN_9, ASSIGN_10));
    this.ASSIGN_11 = new MmuAction(name + ".ASSIGN_11",
        new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_11);
    builder.registerTransition(new MmuTransition(ASSIGN_10, ASSIGN_11));
    this.ASSIGN_12 = new MmuAction(name + ".ASSIGN_12",
        new MmuBinding(l1Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_12);
    builder.registerTransition(new MmuTransition(ASSIGN_11, ASSIGN_12));
    this.ASSIGN_13 = new MmuAction(name + ".ASSIGN_13",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), null));
    builder.registerAction(ASSIGN_13);
    builder.registerTransition(new MmuTransition(ASSIGN_12, ASSIGN_13));
    this.JOIN_1 = new MmuAction(name + ".JOIN_1");
    builder.registerAction(JOIN_1);
    builder.registerTransition(new MmuTransition(ASSIGN_13, JOIN_1));
    this.BRANCH_5 = new MmuAction(name + ".BRANCH_5");
    builder.registerAction(BRANCH_5);
    // L2 miss. The line comes from M and is then installed in both L2 and L1.
    builder.registerTransition(new MmuTransition(BRANCH_3, BRANCH_5,
        new MmuGuard(new MmuBufferAccess(L2.get(), BufferAccessEvent.MISS, L2.get().getAddress(), L2.get(), pa))));
    // One action both reads M at pa and binds cacheData to M's DATA, so cacheData is available to
    // both fills that follow.
    this.ASSIGN_14 = new MmuAction(name + ".ASSIGN_14",
        new MmuBufferAccess(M.get(), BufferAccessEvent.READ, M.get().getAddress(), M.get(), pa),
        new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_14);
    builder.registerTransition(new MmuTransition(BRANCH_5, ASSIGN_14));
    // Fills l2Entry with V set to 1, TAG set to pa bits 17..31 (15 bits, narrower than the 20-bit
    // L1 tag) and DATA set to cacheData. ASSIGN_18 then writes L2.
    this.ASSIGN_15 = new MmuAction(name + ".ASSIGN_15",
        new MmuBinding(l2Entry.V, new BigInteger("1", 10)));
    builder.registerAction(ASSIGN_15);
    builder.registerTransition(new MmuTransition(ASSIGN_14, ASSIGN_15));
    this.ASSIGN_16 = new MmuAction(name + ".ASSIGN_16",
        new MmuBinding(l2Entry.TAG, pa.value.field(17,31)));
    builder.registerAction(ASSIGN_16);
    builder.registerTransition(new MmuTransition(ASSIGN_15, ASSIGN_16));
    this.ASSIGN_17 = new MmuAction(name + ".ASSIGN_17",
        new MmuBinding(l2Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_17);
    builder.registerTransition(new MmuTransition(ASSIGN_16, ASSIGN_17));
    this.ASSIGN_18 = new MmuAction(name + ".ASSIGN_18",
        new MmuBufferAccess(L2.get(), BufferAccessEvent.WRITE, L2.get().getAddress(), L2.get(), null));
    builder.registerAction(ASSIGN_18);
    builder.registerTransition(new MmuTransition(ASSIGN_17, ASSIGN_18));
    // After L2 is written, the same L1 fill as on the L2-hit path is repeated with the same
    // cacheData, so both levels receive one identical line.
    this.ASSIGN_19 = new MmuAction(name + ".ASSIGN_19",
        new MmuBinding(l1Entry.V, new BigInteger("1", 10)));
    builder.registerAction(ASSIGN_19);
    builder.registerTransition(new MmuTransition(ASSIGN_18, ASSIGN_19));
    this.ASSIGN_20 = new MmuAction(name + ".ASSIGN_20",
        new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_20);
    builder.registerTransition(new MmuTransition(ASSIGN_19, ASSIGN_20));
    this.ASSIGN_21 = new MmuAction(name + ".ASSIGN_21",
        new MmuBinding(l1Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_21);
    builder.registerTransition(new MmuTransition(ASSIGN_20, ASSIGN_21));
    this.ASSIGN_22 = new MmuAction(name + ".ASSIGN_22",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), null));
    builder.registerAction(ASSIGN_22);
    builder.registerTransition(new MmuTransition(ASSIGN_21, ASSIGN_22));
    // This is the second incoming edge of JOIN_1, merging the L2-miss fill with the L2-hit fill.
    builder.registerTransition(new MmuTransition(ASSIGN_22, JOIN_1));
    this.JOIN_2 = new MmuAction(name + ".JOIN_2");
    builder.registerAction(JOIN_2);
    // JOIN_2 merges the L2 sub-branches with the "c not 3" path, which arrives from ASSIGN_27.
    builder.registerTransition(new MmuTransition(JOIN_1, JOIN_2));
    this.BRANCH_6 = new MmuAction(name + ".BRANCH_6");
    builder.registerAction(BRANCH_6);
    // When the low bits of c are not 3, L2 is skipped entirely.
    builder.registerTransition(new MmuTransition(BRANCH_2, BRANCH_6,
        new MmuGuard(MmuConditionAtom.neq(c.field(0,1), new BigInteger("3", 10)))));
    // Reads M into cacheData, and then ASSIGN_24 through ASSIGN_27 fill and write only L1. Neither
    // l2Entry nor L2 is touched on this path.
    this.ASSIGN_23 = new MmuAction(name + ".ASSIGN_23",
        new MmuBufferAccess(M.get(), BufferAccessEvent.READ, M.get().getAddress(), M.get(), pa),
        new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_23);
    builder.registerTransition(new MmuTransition(BRANCH_6, ASSIGN_23));
    this.ASSIGN_24 = new MmuAction(name + ".ASSIGN_24",
        new MmuBinding(l1Entry.V, new BigInteger("1", 10)));
    builder.registerAction(ASSIGN_24);
    builder.registerTransition(new MmuTransition(ASSIGN_23, ASSIGN_24));
    this.ASSIGN_25 = new MmuAction(name + ".ASSIGN_25",
        new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_25);
    builder.registerTransition(new MmuTransition(ASSIGN_24, ASSIGN_25));
    this.ASSIGN_26 = new MmuAction(name + ".ASSIGN_26",
        new MmuBinding(l1Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_26);
    builder.registerTransition(new MmuTransition(ASSIGN_25, ASSIGN_26));
    this.ASSIGN_27 = new MmuAction(name + ".ASSIGN_27",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), null));
    builder.registerAction(ASSIGN_27);
    builder.registerTransition(new MmuTransition(ASSIGN_26, ASSIGN_27));
    builder.registerTransition(new MmuTransition(ASSIGN_27, JOIN_2));
    // All L1-miss outcomes reach JOIN_0, which also receives the L1-hit path from ASSIGN_7.
    builder.registerTransition(new MmuTransition(JOIN_2, JOIN_0));
    this.JOIN_3 = new MmuAction(name + ".JOIN_3");
    builder.registerAction(JOIN_3);
    builder.registerTransition(new MmuTransition(JOIN_0, JOIN_3));
    this.BRANCH_7 = new MmuAction(name + ".BRANCH_7");
    builder.registerAction(BRANCH_7);
    // When the low bits of c equal 2, both caches are bypassed. ASSIGN_28 only reads M into
    // cacheData, and no entry is filled.
    builder.registerTransition(new MmuTransition(ASSIGN_5, BRANCH_7,
        new MmuGuard(MmuConditionAtom.eq(c.field(0,1), new BigInteger("2", 10)))));
    this.ASSIGN_28 = new MmuAction(name + ".ASSIGN_28",
        new MmuBufferAccess(M.get(), BufferAccessEvent.READ, M.get().getAddress(), M.get(), pa),
        new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_28);
    builder.registerTransition(new MmuTransition(BRANCH_7, ASSIGN_28));
    builder.registerTransition(new MmuTransition(ASSIGN_28, JOIN_3));
    // Ends the read branch. Every read path has reached JOIN_3 by this point.
    builder.registerTransition(new MmuTransition(JOIN_3, STOP));
    this.IF_WRITE = new MmuAction(name + ".IF_WRITE");
    builder.registerAction(IF_WRITE);
    // STORE operations take this edge. The steps that follow repeat the read setup but leave out
    // the MMU_PA write.
    builder.registerTransition(new MmuTransition(START, IF_WRITE, new MmuGuard(MemoryOperation.STORE)));
    // Binds c to 3 exactly as ASSIGN_0 does, so the store guards below resolve the same way as the
    // read guards.
    this.ASSIGN_29 = new MmuAction(name + ".ASSIGN_29",
        new MmuBinding(c, new BigInteger("3", 10)));
    builder.registerAction(ASSIGN_29);
    builder.registerTransition(new MmuTransition(IF_WRITE, ASSIGN_29));
    // Binds pa to va for the write branch. Every later access in this branch uses pa as its
    // address.
    this.ASSIGN_30 = new MmuAction(name + ".ASSIGN_30",
        new MmuBinding(pa.value, va.value));
    builder.registerAction(ASSIGN_30);
    builder.registerTransition(new MmuTransition(ASSIGN_29, ASSIGN_30));
    // ASSIGN_31 through ASSIGN_33 rebuild offset and bitOffset with the same bindings as ASSIGN_3
    // through ASSIGN_5.
    this.ASSIGN_31 = new MmuAction(name + ".ASSIGN_31",
        new MmuBinding(offset.field(5,7), new BigInteger("0", 10)));
    builder.registerAction(ASSIGN_31);
    builder.registerTransition(new MmuTransition(ASSIGN_30, ASSIGN_31));
    this.ASSIGN_32 = new MmuAction(name + ".ASSIGN_32",
        new MmuBinding(offset.field(0,4), pa.value.field(0,4)));
    builder.registerAction(ASSIGN_32);
    builder.registerTransition(new MmuTransition(ASSIGN_31, ASSIGN_32));
    this.ASSIGN_33 = new MmuAction(name + ".ASSIGN_33",
        new MmuBinding(this.bitOffset, MmuExpression.rcat(
            offset.field(0,4), 
            new IntegerVariable(3, new BigInteger("0", 10)).field(0,2))));
    builder.registerAction(ASSIGN_33);
    builder.registerTransition(new MmuTransition(ASSIGN_32, ASSIGN_33));
    this.BRANCH_8 = new MmuAction(name + ".BRANCH_8");
    builder.registerAction(BRANCH_8);
    // When c's low two bits are not 2, the store goes through the caches. BRANCH_15 takes the
    // "equals 2" case.
    builder.registerTransition(new MmuTransition(ASSIGN_33, BRANCH_8,
        new MmuGuard(MmuConditionAtom.neq(c.field(0,1), new BigInteger("2", 10)))));
    this.BRANCH_9 = new MmuAction(name + ".BRANCH_9");
    builder.registerAction(BRANCH_9);
    // An L1 HIT leads to BRANCH_9, and the MISS guard on the edge to BRANCH_10 covers the other
    // outcome.
    builder.registerTransition(new MmuTransition(BRANCH_8, BRANCH_9,
        new MmuGuard(new MmuBufferAccess(L1.get(), BufferAccessEvent.HIT, L1.get().getAddress(), L1.get(), pa))));
    // Reads the L1 entry into l1Entry, and ASSIGN_35 writes L1 back with no binding in between.
    // ASSIGN_36 then writes M with DATA taken from l1Entry, so the line read from L1 is what
    // reaches M.
    this.ASSIGN_34 = new MmuAction(name + ".ASSIGN_34",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.READ, L1.get().getAddress(), L1.get(), pa),
        l1Entry, L1.get());
    builder.registerAction(ASSIGN_34);
    builder.registerTransition(new MmuTransition(BRANCH_9, ASSIGN_34));
    this.ASSIGN_35 = new MmuAction(name + ".ASSIGN_35",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), null));
    builder.registerAction(ASSIGN_35);
    builder.registerTransition(new MmuTransition(ASSIGN_34, ASSIGN_35));
    this.ASSIGN_36 = new MmuAction(name + ".ASSIGN_36",
        new MmuBufferAccess(M.get(), BufferAccessEvent.WRITE, M.get().getAddress(), M.get(), null),
        new MmuBinding(M.get().DATA, l1Entry.DATA));
    builder.registerAction(ASSIGN_36);
    builder.registerTransition(new MmuTransition(ASSIGN_35, ASSIGN_36));
    this.JOIN_4 = new MmuAction(name + ".JOIN_4");
    builder.registerAction(JOIN_4);
    builder.registerTransition(new MmuTransition(ASSIGN_36, JOIN_4));
    this.BRANCH_10 = new MmuAction(name + ".BRANCH_10");
    builder.registerAction(BRANCH_10);
    // L1 miss on a store. The low bits of c decide next whether L2 is consulted.
    builder.registerTransition(new MmuTransition(BRANCH_8, BRANCH_10,
        new MmuGuard(new MmuBufferAccess(L1.get(), BufferAccessEvent.MISS, L1.get().getAddress(), L1.get(), pa))));
    this.BRANCH_11 = new MmuAction(name + ".BRANCH_11");
    builder.registerAction(BRANCH_11);
    // The "equals 3" check leads to an L2 lookup, and BRANCH_14 ("not 3") goes straight to M.
    builder.registerTransition(new MmuTransition(BRANCH_10, BRANCH_11,
        new MmuGuard(MmuConditionAtom.eq(c.field(0,1), new BigInteger("3", 10)))));
    this.BRANCH_12 = new MmuAction(name + ".BRANCH_12");
    builder.registerAction(BRANCH_12);
    // An L2 HIT leads to BRANCH_12, and the L2 MISS guard on the edge to BRANCH_13 falls through
    // to M.
    builder.registerTransition(new MmuTransition(BRANCH_11, BRANCH_12,
        new MmuGuard(new MmuBufferAccess(L2.get(), BufferAccessEvent.HIT, L2.get().getAddress(), L2.get(), pa))));
    // Reads the L2 entry into l2Entry, and ASSIGN_38 writes L2 back with no binding in between.
    // cacheData is not set anywhere on this path.
    this.ASSIGN_37 = new MmuAction(name + ".ASSIGN_37",
        new MmuBufferAccess(L2.get(), BufferAccessEvent.READ, L2.get().getAddress(), L2.get(), pa),
        l2Entry, L2.get());
    builder.registerAction(ASSIGN_37);
    builder.registerTransition(new MmuTransition(BRANCH_12, ASSIGN_37));
    this.ASSIGN_38 = new MmuAction(name + ".ASSIGN_38",
        new MmuBufferAccess(L2.get(), BufferAccessEvent.WRITE, L2.get().getAddress(), L2.get(), null));
    builder.registerAction(ASSIGN_38);
    builder.registerTransition(new MmuTransition(ASSIGN_37, ASSIGN_38));
    // Because cacheData is never loaded on this path, the L1 fill takes DATA from l2Entry.DATA in
    // ASSIGN_41 rather than from cacheData. V and TAG are bound the same way as on the read paths.
    this.ASSIGN_39 = new MmuAction(name + ".ASSIGN_39",
        new MmuBinding(l1Entry.V, new BigInteger("1", 10)));
    builder.registerAction(ASSIGN_39);
    builder.registerTransition(new MmuTransition(ASSIGN_38, ASSIGN_39));
    this.ASSIGN_40 = new MmuAction(name + ".ASSIGN_40",
        new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_40);
    builder.registerTransition(new MmuTransition(ASSIGN_39, ASSIGN_40));
    this.ASSIGN_41 = new MmuAction(name + ".ASSIGN_41",
        new MmuBinding(l1Entry.DATA, l2Entry.DATA));
    builder.registerAction(ASSIGN_41);
    builder.registerTransition(new MmuTransition(ASSIGN_40, ASSIGN_41));
    this.ASSIGN_42 = new MmuAction(name + ".ASSIGN_42",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), null));
    builder.registerAction(ASSIGN_42);
    builder.registerTransition(new MmuTransition(ASSIGN_41, ASSIGN_42));
    // After L1 is written, M is written with the DATA just placed in l1Entry. This makes M the
    // last level written on the L2-hit path.
    this.ASSIGN_43 = new MmuAction(name + ".ASSIGN_43",
        new MmuBufferAccess(M.get(), BufferAccessEvent.WRITE, M.get().getAddress(), M.get(), null),
        new MmuBinding(M.get().DATA, l1Entry.DATA));
    builder.registerAction(ASSIGN_43);
    builder.registerTransition(new MmuTransition(ASSIGN_42, ASSIGN_43));
    this.JOIN_5 = new MmuAction(name + ".JOIN_5");
    builder.registerAction(JOIN_5);
    builder.registerTransition(new MmuTransition(ASSIGN_43, JOIN_5));
    this.BRANCH_13 = new MmuAction(name + ".BRANCH_13");
    builder.registerAction(BRANCH_13);
    // L2 miss on a store. M is both read and written before any cache is filled.
    builder.registerTransition(new MmuTransition(BRANCH_11, BRANCH_13,
        new MmuGuard(new MmuBufferAccess(L2.get(), BufferAccessEvent.MISS, L2.get().getAddress(), L2.get(), pa))));
    // Reads M into cacheData, and ASSIGN_45 immediately writes M with that same cacheData. Unlike
    // the L2-hit path, the M write therefore comes before the L2 and L1 fills.
    this.ASSIGN_44 = new MmuAction(name + ".ASSIGN_44",
        new MmuBufferAccess(M.get(), BufferAccessEvent.READ, M.get().getAddress(), M.get(), pa),
        new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_44);
    builder.registerTransition(new MmuTransition(BRANCH_13, ASSIGN_44));
    this.ASSIGN_45 = new MmuAction(name + ".ASSIGN_45",
        new MmuBufferAccess(M.get(), BufferAccessEvent.WRITE, M.get().getAddress(), M.get(), null),
        new MmuBinding(M.get().DATA, cacheData));
    builder.registerAction(ASSIGN_45);
    builder.registerTransition(new MmuTransition(ASSIGN_44, ASSIGN_45));
    // Fills l2Entry with V set to 1, TAG set to pa bits 17..31 and DATA set to cacheData, then
    // writes L2 in ASSIGN_49.
    this.ASSIGN_46 = new MmuAction(name + ".ASSIGN_46",
        new MmuBinding(l2Entry.V, new BigInteger("1", 10)));
    builder.registerAction(ASSIGN_46);
    builder.registerTransition(new MmuTransition(ASSIGN_45, ASSIGN_46));
    this.ASSIGN_47 = new MmuAction(name + ".ASSIGN_47",
        new MmuBinding(l2Entry.TAG, pa.value.field(17,31)));
    builder.registerAction(ASSIGN_47);
    builder.registerTransition(new MmuTransition(ASSIGN_46, ASSIGN_47));
    this.ASSIGN_48 = new MmuAction(name + ".ASSIGN_48",
        new MmuBinding(l2Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_48);
    builder.registerTransition(new MmuTransition(ASSIGN_47, ASSIGN_48));
    this.ASSIGN_49 = new MmuAction(name + ".ASSIGN_49",
        new MmuBufferAccess(L2.get(), BufferAccessEvent.WRITE, L2.get().getAddress(), L2.get(), null));
    builder.registerAction(ASSIGN_49);
    builder.registerTransition(new MmuTransition(ASSIGN_48, ASSIGN_49));
    // Fills l1Entry with V set to 1, TAG set to pa bits 12..31 and DATA set to cacheData, then
    // writes L1 in ASSIGN_53. Both caches receive the line just read from M.
    this.ASSIGN_50 = new MmuAction(name + ".ASSIGN_50",
        new MmuBinding(l1Entry.V, new BigInteger("1", 10)));
    builder.registerAction(ASSIGN_50);
    builder.registerTransition(new MmuTransition(ASSIGN_49, ASSIGN_50));
    this.ASSIGN_51 = new MmuAction(name + ".ASSIGN_51",
        new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_51);
    builder.registerTransition(new MmuTransition(ASSIGN_50, ASSIGN_51));
    this.ASSIGN_52 = new MmuAction(name + ".ASSIGN_52",
        new MmuBinding(l1Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_52);
    builder.registerTransition(new MmuTransition(ASSIGN_51, ASSIGN_52));
    this.ASSIGN_53 = new MmuAction(name + ".ASSIGN_53",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), null));
    builder.registerAction(ASSIGN_53);
    builder.registerTransition(new MmuTransition(ASSIGN_52, ASSIGN_53));
    // ASSIGN_53 is the second incoming edge of JOIN_5, merging the L2-miss path with the L2-hit
    // path, which arrives from ASSIGN_43.
    builder.registerTransition(new MmuTransition(ASSIGN_53, JOIN_5));
    this.JOIN_6 = new MmuAction(name + ".JOIN_6");
    builder.registerAction(JOIN_6);
    // JOIN_6 merges the L2 sub-branches with the "c not 3" path, which arrives from ASSIGN_59.
    builder.registerTransition(new MmuTransition(JOIN_5, JOIN_6));
    this.BRANCH_14 = new MmuAction(name + ".BRANCH_14");
    builder.registerAction(BRANCH_14);
    // When the low bits of c are not 3, L2 is skipped. The path reads M into cacheData, writes M
    // back with it, and then fills and writes only L1.
    builder.registerTransition(new MmuTransition(BRANCH_10, BRANCH_14,
        new MmuGuard(MmuConditionAtom.neq(c.field(0,1), new BigInteger("3", 10)))));
    this.ASSIGN_54 = new MmuAction(name + ".ASSIGN_54",
        new MmuBufferAccess(M.get(), BufferAccessEvent.READ, M.get().getAddress(), M.get(), pa),
        new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_54);
    builder.registerTransition(new MmuTransition(BRANCH_14, ASSIGN_54));
    this.ASSIGN_55 = new MmuAction(name + ".ASSIGN_55",
        new MmuBufferAccess(M.get(), BufferAccessEvent.WRITE, M.get().getAddress(), M.get(), null),
        new MmuBinding(M.get().DATA, cacheData));
    builder.registerAction(ASSIGN_55);
    builder.registerTransition(new MmuTransition(ASSIGN_54, ASSIGN_55));
    this.ASSIGN_56 = new MmuAction(name + ".ASSIGN_56",
        new MmuBinding(l1Entry.V, new BigInteger("1", 10)));
    builder.registerAction(ASSIGN_56);
    builder.registerTransition(new MmuTransition(ASSIGN_55, ASSIGN_56));
    this.ASSIGN_57 = new MmuAction(name + ".ASSIGN_57",
        new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_57);
    builder.registerTransition(new MmuTransition(ASSIGN_56, ASSIGN_57));
    this.ASSIGN_58 = new MmuAction(name + ".ASSIGN_58",
        new MmuBinding(l1Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_58);
    builder.registerTransition(new MmuTransition(ASSIGN_57, ASSIGN_58));
    this.ASSIGN_59 = new MmuAction(name + ".ASSIGN_59",
        new MmuBufferAccess(L1.get(), BufferAccessEvent.WRITE, L1.get().getAddress(), L1.get(), null));
    builder.registerAction(ASSIGN_59);
    builder.registerTransition(new MmuTransition(ASSIGN_58, ASSIGN_59));
    builder.registerTransition(new MmuTransition(ASSIGN_59, JOIN_6));
    // All store L1-miss outcomes reach JOIN_4, which also receives the L1-hit path from ASSIGN_36.
    builder.registerTransition(new MmuTransition(JOIN_6, JOIN_4));
    this.JOIN_7 = new MmuAction(name + ".JOIN_7");
    builder.registerAction(JOIN_7);
    builder.registerTransition(new MmuTransition(JOIN_4, JOIN_7));
    this.BRANCH_15 = new MmuAction(name + ".BRANCH_15");
    builder.registerAction(BRANCH_15);
    // When the low bits of c equal 2, the store touches no cache. ASSIGN_60 reads M into
    // cacheData, and ASSIGN_61 writes M with it.
    builder.registerTransition(new MmuTransition(ASSIGN_33, BRANCH_15,
        new MmuGuard(MmuConditionAtom.eq(c.field(0,1), new BigInteger("2", 10)))));
    this.ASSIGN_60 = new MmuAction(name + ".ASSIGN_60",
        new MmuBufferAccess(M.get(), BufferAccessEvent.READ, M.get().getAddress(), M.get(), pa),
        new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_60);
    builder.registerTransition(new MmuTransition(BRANCH_15, ASSIGN_60));
    this.ASSIGN_61 = new MmuAction(name + ".ASSIGN_61",
        new MmuBufferAccess(M.get(), BufferAccessEvent.WRITE, M.get().getAddress(), M.get(), null),
        new MmuBinding(M.get().DATA, cacheData));
    builder.registerAction(ASSIGN_61);
    builder.registerTransition(new MmuTransition(ASSIGN_60, ASSIGN_61));
    builder.registerTransition(new MmuTransition(ASSIGN_61, JOIN_7));
    // Ends the write branch, giving STOP its second incoming transition alongside the one from
    // JOIN_3.
    builder.registerTransition(new MmuTransition(JOIN_7, STOP));
  }
}

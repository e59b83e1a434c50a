/*
 * Builds, at construction time, a graph of memory-access actions that models a physical memory
 * read or write through an L1 and an L2 cache in front of M. START forks on the operation kind:
 * loads go through IF_READ and stores through IF_WRITE. Each path first sets c to 3, copies
 * va.value into pa.value unchanged, and derives offset and bitOffset from the low five address
 * bits. It then branches on the low two bits of c and on L1 and L2 hit or miss guards, refills
 * entries from the level below, and merges its branches at JOIN actions before STOP. Actions,
 * transitions and working variables are registered on the supplied MmuSubsystem.Builder in
 * statement order, and each action is assigned before any transition reads it.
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

public final class pmem
{
  /**
   * Source address for both paths; binding pa.value to it as-is makes the physical address equal
   * the virtual one, so every tag slice below is taken from the same bits of va.
   */
  public final VA va = VA.get();

  /**
   * Physical address written first on each path; the L1 tag uses bits 12..31 (20 bits), the L2 tag
   * bits 17..31 (15 bits), and offset takes bits 0..4.
   */
  private final PA pa = PA.get();

  public final IntegerVariable data;
  /**
   * Three bits wide, but the guards read only field(0, 1); both paths bind it to 3, whose low two
   * bits are binary 11, that is 3.
   */
  private final IntegerVariable c;

  /**
   * Working copy of an L1 entry: filled from L1 on a hit, or built field by field (V, TAG, DATA)
   * before an L1 access on a refill.
   */
  private final L1.Entry l1Entry;
  /**
   * Same role for L2; on refill its TAG comes from pa bits 17..31 and its DATA from cacheData.
   */
  private final L2.Entry l2Entry;

  /**
   * 256-bit line value carried between M, L2 and L1 along the miss and store arms.
   */
  private final IntegerVariable cacheData;
  /**
   * Only bits 0..4 hold address bits and bits 5..7 are cleared, so the value stays in 0..31.
   */
  private final IntegerVariable offset;
  /**
   * Holds offset's five low bits joined by rcat with a three-bit zero constant; 5 + 3 = 8 bits,
   * which fills this variable exactly.
   */
  private final IntegerVariable bitOffset;

  /**
   * Public entry and exit of the graph; every arm registered below starts at START and ends at
   * STOP.
   */
  public final MmuAction START;
  public final MmuAction STOP;
  /**
   * IF_ and BRANCH_ actions are built with a name only and do no work; they exist as targets of
   * guarded transitions. ASSIGN_ actions carry bindings or buffer accesses, and JOIN_ actions
   * merge arms.
   */
  private final MmuAction IF_READ;
  private final MmuAction ASSIGN_0;
  private final MmuAction ASSIGN_1;
  private final MmuAction ASSIGN_2;
  private final MmuAction ASSIGN_3;
  private final MmuAction ASSIGN_4;
  private final MmuAction BRANCH_0;
  private final MmuAction BRANCH_1;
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
  private final MmuAction JOIN_1;
  private final MmuAction BRANCH_5;
  private final MmuAction ASSIGN_13;
  private final MmuAction ASSIGN_14;
  private final MmuAction ASSIGN_15;
  private final MmuAction ASSIGN_16;
  private final MmuAction ASSIGN_17;
  private final MmuAction ASSIGN_18;
  private final MmuAction ASSIGN_19;
  private final MmuAction ASSIGN_20;
  private final MmuAction ASSIGN_21;
  private final MmuAction JOIN_2;
  private final MmuAction BRANCH_6;
  private final MmuAction ASSIGN_22;
  private final MmuAction ASSIGN_23;
  private final MmuAction ASSIGN_24;
  private final MmuAction ASSIGN_25;
  private final MmuAction ASSIGN_26;
  private final MmuAction JOIN_3;
  private final MmuAction BRANCH_7;
  private final MmuAction ASSIGN_27;
  private final MmuAction IF_WRITE;
  private final MmuAction ASSIGN_28;
  private final MmuAction ASSIGN_29;
  private final MmuAction ASSIGN_30;
  private final MmuAction ASSIGN_31;
  private final MmuAction ASSIGN_32;
  private final MmuAction BRANCH_8;
  private final MmuAction BRANCH_9;
  private final MmuAction ASSIGN_33;
  private final MmuAction ASSIGN_34;
  private final MmuAction ASSIGN_35;
  private final MmuAction JOIN_4;
  private final MmuAction BRANCH_10;
  private final MmuAction BRANCH_11;
  private final MmuAction BRANCH_12;
  private final MmuAction ASSIGN_36;
  private final MmuAction ASSIGN_37;
  private final MmuAction ASSIGN_38;
  private final MmuAction ASSIGN_39;
  private final MmuAction ASSIGN_40;
  private final MmuAction ASSIGN_41;
  private final MmuAction ASSIGN_42;
  private final MmuAction JOIN_5;
  private final MmuAction BRANCH_13;
  private final MmuAction ASSIGN_43;
  private final MmuAction ASSIGN_44;
  private final MmuAction ASSIGN_45;
  private final MmuAction ASSIGN_46;
  private final MmuAction ASSIGN_47;
  private final MmuAction ASSIGN_48;
  private final MmuAction ASSIGN_49;
  private final MmuAction ASSIGN_50;
  private final MmuAction ASSIGN_51;
  private final MmuAction ASSIGN_52;
  private final MmuAction JOIN_6;
  private final MmuAction BRANCH_14;
  private final MmuAction ASSIGN_53;
  private final MmuAction ASSIGN_54;
  private final MmuAction ASSIGN_55;
  private final MmuAction ASSIGN_56;
  private final MmuAction ASSIGN_57;
  private final MmuAction ASSIGN_58;
  private final MmuAction JOIN_7;
  private final MmuAction BRANCH_15;
  private final MmuAction ASSIGN_59;
  private final MmuAction ASSIGN_60;

  /**
   * Uses "pmem" as the prefix for every variable and action name, so registered names read like
   * pmem.c or pmem.START.
   */
  protected pmem(final MmuSubsystem.Builder builder)
  {
    this(builder, "pmem");
  }

  /**
   * Everything is created and registered in one fixed order. Each final action field is assigned
   * before a transition refers to it, because Java rejects reading a blank final field before it
   * is definitely assigned.
   */
  private pmem(final MmuSubsystem.Builder builder, final String name)
  {

    data = new IntegerVariable(name + ".data", 32);

    c = new IntegerVariable(name + ".c", 3);
    builder.registerVariable(c);

    l1Entry = new L1.Entry(name + ".l1Entry");
    builder.registerVariable(l1Entry);

    l2Entry = new L2.Entry(name + ".l2Entry");
    builder.registerVariable(l2Entry);

    cacheData = new IntegerVariable(name + ".cacheData", 256);
    builder.registerVariable(cacheData);

    offset = new IntegerVariable(name + ".offset", 8);
    builder.registerVariable(offset);

    bitOffset = new IntegerVariable(name + ".bitOffset", 8);
    builder.registerVariable(bitOffset);

    START = new MmuAction(name + ".START");
    builder.registerAction(START);
    STOP = new MmuAction(name + ".STOP");
    builder.registerAction(STOP);
    IF_READ = new MmuAction(name + ".IF_READ");
    builder.registerAction(IF_READ);
    // Load path entry; a separate STORE-guarded transition from START to IF_WRITE further down
    // starts the store path.
    builder.registerTransition(new MmuTransition(START, IF_READ, new MmuGuard(MemoryOperation.LOAD)));

    // Sets c before any guard reads it, which decides the branch taken after ASSIGN_4.
    ASSIGN_0 =
      new MmuAction(
        name + ".ASSIGN_0",
        new MmuBinding(c, new BigInteger("3",10))
      );

    builder.registerAction(ASSIGN_0);
    builder.registerTransition(new MmuTransition(IF_READ, ASSIGN_0));

    // Identity translation: pa receives va unchanged.
    ASSIGN_1 =
      new MmuAction(
        name + ".ASSIGN_1",
        new MmuBinding(pa.value, va.value)
      );

    builder.registerAction(ASSIGN_1);
    builder.registerTransition(new MmuTransition(ASSIGN_0, ASSIGN_1));

    // Clears the high three bits before the low bits are copied in, so offset cannot carry stale
    // upper bits.
    ASSIGN_2 =
      new MmuAction(
        name + ".ASSIGN_2",
        new MmuBinding(offset.field(5, 7), new BigInteger("0",10))
      );

    builder.registerAction(ASSIGN_2);
    builder.registerTransition(new MmuTransition(ASSIGN_1, ASSIGN_2));

    // Copies pa bits 0..4; for example, a pa ending in binary 10110 leaves offset at 22.
    ASSIGN_3 =
      new MmuAction(
        name + ".ASSIGN_3",
        new MmuBinding(offset.field(0, 4), pa.value.field(0, 4))
      );

    builder.registerAction(ASSIGN_3);
    builder.registerTransition(new MmuTransition(ASSIGN_2, ASSIGN_3));

    // The constant is a fresh 3-bit IntegerVariable holding 0, and only its bits 0..2 take part in
    // the concatenation.
    ASSIGN_4 =
      new MmuAction(
        name + ".ASSIGN_4",
        new MmuBinding(bitOffset, MmuExpression.rcat(
                  offset.field(0, 4),
                  new IntegerVariable(3, new BigInteger("0",10)).field(0, 2)
                ))
      );

    builder.registerAction(ASSIGN_4);
    builder.registerTransition(new MmuTransition(ASSIGN_3, ASSIGN_4));

    BRANCH_0 = new MmuAction(name + ".BRANCH_0");
    builder.registerAction(BRANCH_0);
    // Low bits of c other than 2 take the cached arm; with c bound to 3 the low bits read 3.
    builder.registerTransition(new MmuTransition(ASSIGN_4, BRANCH_0, new MmuGuard(
      MmuConditionAtom.neq(c.field(0, 1), new BigInteger("2",10))
    )));

    BRANCH_1 = new MmuAction(name + ".BRANCH_1");
    builder.registerAction(BRANCH_1);
    // L1 hit arm: the guard tests the outcome of an L1 access addressed by L1's own address, and
    // ASSIGN_5 uses the same access to read the entry.
    builder.registerTransition(new MmuTransition(BRANCH_0, BRANCH_1, new MmuGuard(
      new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), BufferAccessEvent.HIT
    )));

    // Reads the hit entry into l1Entry, which ASSIGN_6 then takes its line from.
    ASSIGN_5 =
      new MmuAction(
        name + ".ASSIGN_5",
        new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), l1Entry,
        L1.get()
      );

    builder.registerAction(ASSIGN_5);
    builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_5));

    // On a load, cacheData carries the line to the merge points in every arm.
    ASSIGN_6 =
      new MmuAction(
        name + ".ASSIGN_6",
        new MmuBinding(cacheData, l1Entry.DATA)
      );

    builder.registerAction(ASSIGN_6);
    builder.registerTransition(new MmuTransition(ASSIGN_5, ASSIGN_6));

    // Merge for the cached arm; JOIN_2 feeds into it later, so the hit and miss arms both pass
    // through JOIN_0 to JOIN_3.
    JOIN_0 = new MmuAction(name + ".JOIN_0");
    builder.registerAction(JOIN_0);
    builder.registerTransition(new MmuTransition(ASSIGN_6, JOIN_0));

    BRANCH_2 = new MmuAction(name + ".BRANCH_2");
    builder.registerAction(BRANCH_2);
    // L1 miss arm; whether L2 is consulted depends on whether c's low bits equal 3.
    builder.registerTransition(new MmuTransition(BRANCH_0, BRANCH_2, new MmuGuard(
      new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), BufferAccessEvent.MISS
    )));

    BRANCH_3 = new MmuAction(name + ".BRANCH_3");
    builder.registerAction(BRANCH_3);
    // Low bits equal to 3 enable the L2 lookup; any other value reaching here goes to BRANCH_6 and
    // fills L1 from M alone.
    builder.registerTransition(new MmuTransition(BRANCH_2, BRANCH_3, new MmuGuard(
      MmuConditionAtom.eq(c.field(0, 1), new BigInteger("3",10))
    )));

    BRANCH_4 = new MmuAction(name + ".BRANCH_4");
    builder.registerAction(BRANCH_4);
    // L2 hit: the L2 entry is read into l2Entry, its line moves into cacheData, and then an L1
    // entry is built from it.
    builder.registerTransition(new MmuTransition(BRANCH_3, BRANCH_4, new MmuGuard(
      new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), BufferAccessEvent.HIT
    )));

    ASSIGN_7 =
      new MmuAction(
        name + ".ASSIGN_7",
        new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), l2Entry,
        L2.get()
      );

    builder.registerAction(ASSIGN_7);
    builder.registerTransition(new MmuTransition(BRANCH_4, ASSIGN_7));

    ASSIGN_8 =
      new MmuAction(
        name + ".ASSIGN_8",
        new MmuBinding(cacheData, l2Entry.DATA)
      );

    builder.registerAction(ASSIGN_8);
    builder.registerTransition(new MmuTransition(ASSIGN_7, ASSIGN_8));

    // L1 refill sets V to 1, TAG to pa bits 12..31 and DATA to cacheData; all three bindings come
    // before the L1 access in ASSIGN_12.
    ASSIGN_9 =
      new MmuAction(
        name + ".ASSIGN_9",
        new MmuBinding(l1Entry.V, new BigInteger("1",10))
      );

    builder.registerAction(ASSIGN_9);
    builder.registerTransition(new MmuTransition(ASSIGN_8, ASSIGN_9));

    ASSIGN_10 =
      new MmuAction(
        name + ".ASSIGN_10",
        new MmuBinding(l1Entry.TAG, pa.value.field(12, 31))
      );

    builder.registerAction(ASSIGN_10);
    builder.registerTransition(new MmuTransition(ASSIGN_9, ASSIGN_10));

    ASSIGN_11 =
      new MmuAction(
        name + ".ASSIGN_11",
        new MmuBinding(l1Entry.DATA, cacheData)
      );

    builder.registerAction(ASSIGN_11);
    builder.registerTransition(new MmuTransition(ASSIGN_10, ASSIGN_11));

    // L1 access with no bindings, placed last so that l1Entry is complete when L1 is touched.
    ASSIGN_12 =
      new MmuAction(
        name + ".ASSIGN_12",
        new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0)
      );

    builder.registerAction(ASSIGN_12);
    builder.registerTransition(new MmuTransition(ASSIGN_11, ASSIGN_12));

    // JOIN_1 merges the L2-hit and L2-miss arms before JOIN_2.
    JOIN_1 = new MmuAction(name + ".JOIN_1");
    builder.registerAction(JOIN_1);
    builder.registerTransition(new MmuTransition(ASSIGN_12, JOIN_1));

    BRANCH_5 = new MmuAction(name + ".BRANCH_5");
    builder.registerAction(BRANCH_5);
    // L2 miss: the line comes from M, then L2 and L1 are both refilled, L2 first.
    builder.registerTransition(new MmuTransition(BRANCH_3, BRANCH_5, new MmuGuard(
      new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), BufferAccessEvent.MISS
    )));

    // The M access is paired with a binding, so one action both touches M and copies M.DATA into
    // cacheData.
    ASSIGN_13 =
      new MmuAction(
        name + ".ASSIGN_13",
        new MmuBufferAccess(M.get(), M.get().getAddress(), M.get(), 0), new MmuBinding(cacheData, M.get().DATA)
      );

    builder.registerAction(ASSIGN_13);
    builder.registerTransition(new MmuTransition(BRANCH_5, ASSIGN_13));

    ASSIGN_14 =
      new MmuAction(
        name + ".ASSIGN_14",
        new MmuBinding(l2Entry.V, new BigInteger("1",10))
      );

    builder.registerAction(ASSIGN_14);
    builder.registerTransition(new MmuTransition(ASSIGN_13, ASSIGN_14));

    // The L2 tag starts five bits higher than the L1 tag: 15 bits (17..31) against 20 bits
    // (12..31).
    ASSIGN_15 =
      new MmuAction(
        name + ".ASSIGN_15",
        new MmuBinding(l2Entry.TAG, pa.value.field(17, 31))
      );

    builder.registerAction(ASSIGN_15);
    builder.registerTransition(new MmuTransition(ASSIGN_14, ASSIGN_15));

    ASSIGN_16 =
      new MmuAction(
        name + ".ASSIGN_16",
        new MmuBinding(l2Entry.DATA, cacheData)
      );

    builder.registerAction(ASSIGN_16);
    builder.registerTransition(new MmuTransition(ASSIGN_15, ASSIGN_16));

    // The L2 access finishes the L2 refill before the L1 refill begins, keeping the order M, then
    // L2, then L1.
    ASSIGN_17 =
      new MmuAction(
        name + ".ASSIGN_17",
        new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0)
      );

    builder.registerAction(ASSIGN_17);
    builder.registerTransition(new MmuTransition(ASSIGN_16, ASSIGN_17));

    ASSIGN_18 =
      new MmuAction(
        name + ".ASSIGN_18",
        new MmuBinding(l1Entry.V, new BigInteger("1",10))
      );

    builder.registerAction(ASSIGN_18);
    builder.registerTransition(new MmuTransition(ASSIGN_17, ASSIGN_18));

    ASSIGN_19 =
      new MmuAction(
        name + ".ASSIGN_19",
        new MmuBinding(l1Entry.TAG, pa.value.field(12, 31))
      );

    builder.registerAction(ASSIGN_19);
    builder.registerTransition(new MmuTransition(ASSIGN_18, ASSIGN_19));

    ASSIGN_20 =
      new MmuAction(
        name + ".ASSIGN_20",
        new MmuBinding(l1Entry.DATA, cacheData)
      );

    builder.registerAction(ASSIGN_20);
    builder.registerTransition(new MmuTransition(ASSIGN_19, ASSIGN_20));

    ASSIGN_21 =
      new MmuAction(
        name + ".ASSIGN_21",
        new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0)
      );

    builder.registerAction(ASSIGN_21);
    builder.registerTransition(new MmuTransition(ASSIGN_20, ASSIGN_21));
    // Both L2 arms rejoin here, so JOIN_1 has two incoming transitions.
    builder.registerTransition(new MmuTransition(ASSIGN_21, JOIN_1));

    JOIN_2 = new MmuAction(name + ".JOIN_2");
    builder.registerAction(JOIN_2);
    builder.registerTransition(new MmuTransition(JOIN_1, JOIN_2));

    BRANCH_6 = new MmuAction(name + ".BRANCH_6");
    builder.registerAction(BRANCH_6);
    // Low bits of c that are neither 2 nor 3 skip L2: the line is read from M and only L1 is
    // refilled.
    builder.registerTransition(new MmuTransition(BRANCH_2, BRANCH_6, new MmuGuard(
      MmuConditionAtom.neq(c.field(0, 1), new BigInteger("3",10))
    )));

    // Same M read as in ASSIGN_13, followed by the same L1 refill steps without the L2 stage.
    ASSIGN_22 =
      new MmuAction(
        name + ".ASSIGN_22",
        new MmuBufferAccess(M.get(), M.get().getAddress(), M.get(), 0), new MmuBinding(cacheData, M.get().DATA)
      );

    builder.registerAction(ASSIGN_22);
    builder.registerTransition(new MmuTransition(BRANCH_6, ASSIGN_22));

    ASSIGN_23 =
      new MmuAction(
        name + ".ASSIGN_23",
        new MmuBinding(l1Entry.V, new BigInteger("1",10))
      );

    builder.registerAction(ASSIGN_23);
    builder.registerTransition(new MmuTransition(ASSIGN_22, ASSIGN_23));

    ASSIGN_24 =
      new MmuAction(
        name + ".ASSIGN_24",
        new MmuBinding(l1Entry.TAG, pa.value.field(12, 31))
      );

    builder.registerAction(ASSIGN_24);
    builder.registerTransition(new MmuTransition(ASSIGN_23, ASSIGN_24));

    ASSIGN_25 =
      new MmuAction(
        name + ".ASSIGN_25",
        new MmuBinding(l1Entry.DATA, cacheData)
      );

    builder.registerAction(ASSIGN_25);
    builder.registerTransition(new MmuTransition(ASSIGN_24, ASSIGN_25));

    ASSIGN_26 =
      new MmuAction(
        name + ".ASSIGN_26",
        new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0)
      );

    builder.registerAction(ASSIGN_26);
    builder.registerTransition(new MmuTransition(ASSIGN_25, ASSIGN_26));
    builder.registerTransition(new MmuTransition(ASSIGN_26, JOIN_2));
    // Routes every L1-miss arm into JOIN_0, the merge the L1-hit arm uses.
    builder.registerTransition(new MmuTransition(JOIN_2, JOIN_0));

    JOIN_3 = new MmuAction(name + ".JOIN_3");
    builder.registerAction(JOIN_3);
    builder.registerTransition(new MmuTransition(JOIN_0, JOIN_3));

    BRANCH_7 = new MmuAction(name + ".BRANCH_7");
    builder.registerAction(BRANCH_7);
    // Low bits equal to 2: M is read straight into cacheData, with no L1 or L2 access and no entry
    // refill.
    builder.registerTransition(new MmuTransition(ASSIGN_4, BRANCH_7, new MmuGuard(
      MmuConditionAtom.eq(c.field(0, 1), new BigInteger("2",10))
    )));

    ASSIGN_27 =
      new MmuAction(
        name + ".ASSIGN_27",
        new MmuBufferAccess(M.get(), M.get().getAddress(), M.get(), 0), new MmuBinding(cacheData, M.get().DATA)
      );

    builder.registerAction(ASSIGN_27);
    builder.registerTransition(new MmuTransition(BRANCH_7, ASSIGN_27));
    builder.registerTransition(new MmuTransition(ASSIGN_27, JOIN_3));
    // Load path ends; the cached arm (via JOIN_0) and the direct-M arm meet at JOIN_3.
    builder.registerTransition(new MmuTransition(JOIN_3, STOP));
    // Store path: the same preamble as the load path follows, with c set to 3, pa copied from va,
    // and offset and bitOffset derived the same way.
    IF_WRITE = new MmuAction(name + ".IF_WRITE");
    builder.registerAction(IF_WRITE);
    builder.registerTransition(new MmuTransition(START, IF_WRITE, new MmuGuard(MemoryOperation.STORE)));

    ASSIGN_28 =
      new MmuAction(
        name + ".ASSIGN_28",
        new MmuBinding(c, new BigInteger("3",10))
      );

    builder.registerAction(ASSIGN_28);
    builder.registerTransition(new MmuTransition(IF_WRITE, ASSIGN_28));

    ASSIGN_29 =
      new MmuAction(
        name + ".ASSIGN_29",
        new MmuBinding(pa.value, va.value)
      );

    builder.registerAction(ASSIGN_29);
    builder.registerTransition(new MmuTransition(ASSIGN_28, ASSIGN_29));

    ASSIGN_30 =
      new MmuAction(
        name + ".ASSIGN_30",
        new MmuBinding(offset.field(5, 7), new BigInteger("0",10))
      );

    builder.registerAction(ASSIGN_30);
    builder.registerTransition(new MmuTransition(ASSIGN_29, ASSIGN_30));

    ASSIGN_31 =
      new MmuAction(
        name + ".ASSIGN_31",
        new MmuBinding(offset.field(0, 4), pa.value.field(0, 4))
      );

    builder.registerAction(ASSIGN_31);
    builder.registerTransition(new MmuTransition(ASSIGN_30, ASSIGN_31));

    ASSIGN_32 =
      new MmuAction(
        name + ".ASSIGN_32",
        new MmuBinding(bitOffset, MmuExpression.rcat(
                  offset.field(0, 4),
                  new IntegerVariable(3, new BigInteger("0",10)).field(0, 2)
                ))
      );

    builder.registerAction(ASSIGN_32);
    builder.registerTransition(new MmuTransition(ASSIGN_31, ASSIGN_32));

    BRANCH_8 = new MmuAction(name + ".BRANCH_8");
    builder.registerAction(BRANCH_8);
    // As on the load path, low bits of c other than 2 go through the caches.
    builder.registerTransition(new MmuTransition(ASSIGN_32, BRANCH_8, new MmuGuard(
      MmuConditionAtom.neq(c.field(0, 1), new BigInteger("2",10))
    )));

    BRANCH_9 = new MmuAction(name + ".BRANCH_9");
    builder.registerAction(BRANCH_9);
    builder.registerTransition(new MmuTransition(BRANCH_8, BRANCH_9, new MmuGuard(
      new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), BufferAccessEvent.HIT
    )));

    // Store L1 hit: the entry is read into l1Entry, L1 is accessed again, and then the line is
    // sent to M.
    ASSIGN_33 =
      new MmuAction(
        name + ".ASSIGN_33",
        new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), l1Entry,
        L1.get()
      );

    builder.registerAction(ASSIGN_33);
    builder.registerTransition(new MmuTransition(BRANCH_9, ASSIGN_33));

    ASSIGN_34 =
      new MmuAction(
        name + ".ASSIGN_34",
        new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0)
      );

    builder.registerAction(ASSIGN_34);
    builder.registerTransition(new MmuTransition(ASSIGN_33, ASSIGN_34));

    // Copies l1Entry.DATA into M.DATA, so on an L1 hit M receives the line held in L1.
    ASSIGN_35 =
      new MmuAction(
        name + ".ASSIGN_35",
        new MmuBufferAccess(M.get(), M.get().getAddress(), M.get(), 0), new MmuBinding(M.get().DATA, l1Entry.DATA)
      );

    builder.registerAction(ASSIGN_35);
    builder.registerTransition(new MmuTransition(ASSIGN_34, ASSIGN_35));

    JOIN_4 = new MmuAction(name + ".JOIN_4");
    builder.registerAction(JOIN_4);
    builder.registerTransition(new MmuTransition(ASSIGN_35, JOIN_4));

    BRANCH_10 = new MmuAction(name + ".BRANCH_10");
    builder.registerAction(BRANCH_10);
    builder.registerTransition(new MmuTransition(BRANCH_8, BRANCH_10, new MmuGuard(
      new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), BufferAccessEvent.MISS
    )));

    BRANCH_11 = new MmuAction(name + ".BRANCH_11");
    builder.registerAction(BRANCH_11);
    // Store L1 miss with low bits 3 consults L2 before touching M.
    builder.registerTransition(new MmuTransition(BRANCH_10, BRANCH_11, new MmuGuard(
      MmuConditionAtom.eq(c.field(0, 1), new BigInteger("3",10))
    )));

    BRANCH_12 = new MmuAction(name + ".BRANCH_12");
    builder.registerAction(BRANCH_12);
    builder.registerTransition(new MmuTransition(BRANCH_11, BRANCH_12, new MmuGuard(
      new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), BufferAccessEvent.HIT
    )));

    // Store L2 hit: after the L2 entry is read and L2 is accessed, L1 is refilled and the line is
    // then written to M.
    ASSIGN_36 =
      new MmuAction(
        name + ".ASSIGN_36",
        new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), l2Entry,
        L2.get()
      );

    builder.registerAction(ASSIGN_36);
    builder.registerTransition(new MmuTransition(BRANCH_12, ASSIGN_36));

    ASSIGN_37 =
      new MmuAction(
        name + ".ASSIGN_37",
        new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0)
      );

    builder.registerAction(ASSIGN_37);
    builder.registerTransition(new MmuTransition(ASSIGN_36, ASSIGN_37));

    ASSIGN_38 =
      new MmuAction(
        name + ".ASSIGN_38",
        new MmuBinding(l1Entry.V, new BigInteger("1",10))
      );

    builder.registerAction(ASSIGN_38);
    builder.registerTransition(new MmuTransition(ASSIGN_37, ASSIGN_38));

    ASSIGN_39 =
      new MmuAction(
        name + ".ASSIGN_39",
        new MmuBinding(l1Entry.TAG, pa.value.field(12, 31))
      );

    builder.registerAction(ASSIGN_39);
    builder.registerTransition(new MmuTransition(ASSIGN_38, ASSIGN_39));

    // L1 takes the line from l2Entry.DATA directly, not through cacheData as on the load path.
    ASSIGN_40 =
      new MmuAction(
        name + ".ASSIGN_40",
        new MmuBinding(l1Entry.DATA, l2Entry.DATA)
      );

    builder.registerAction(ASSIGN_40);
    builder.registerTransition(new MmuTransition(ASSIGN_39, ASSIGN_40));

    ASSIGN_41 =
      new MmuAction(
        name + ".ASSIGN_41",
        new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0)
      );

    builder.registerAction(ASSIGN_41);
    builder.registerTransition(new MmuTransition(ASSIGN_40, ASSIGN_41));

    // Runs after the L1 access, so M.DATA receives the refilled l1Entry.DATA.
    ASSIGN_42 =
      new MmuAction(
        name + ".ASSIGN_42",
        new MmuBufferAccess(M.get(), M.get().getAddress(), M.get(), 0), new MmuBinding(M.get().DATA, l1Entry.DATA)
      );

    builder.registerAction(ASSIGN_42);
    builder.registerTransition(new MmuTransition(ASSIGN_41, ASSIGN_42));

    JOIN_5 = new MmuAction(name + ".JOIN_5");
    builder.registerAction(JOIN_5);
    builder.registerTransition(new MmuTransition(ASSIGN_42, JOIN_5));

    BRANCH_13 = new MmuAction(name + ".BRANCH_13");
    builder.registerAction(BRANCH_13);
    // Store L2 miss: the line is read from M into cacheData and written back to M, then L2 and
    // then L1 are refilled from cacheData.
    builder.registerTransition(new MmuTransition(BRANCH_11, BRANCH_13, new MmuGuard(
      new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), BufferAccessEvent.MISS
    )));

    ASSIGN_43 =
      new MmuAction(
        name + ".ASSIGN_43",
        new MmuBufferAccess(M.get(), M.get().getAddress(), M.get(), 0), new MmuBinding(cacheData, M.get().DATA)
      );

    builder.registerAction(ASSIGN_43);
    builder.registerTransition(new MmuTransition(BRANCH_13, ASSIGN_43));

    // Writes cacheData back to M right after ASSIGN_43 loaded it from M, with nothing in between
    // that changes cacheData.
    ASSIGN_44 =
      new MmuAction(
        name + ".ASSIGN_44",
        new MmuBufferAccess(M.get(), M.get().getAddress(), M.get(), 0), new MmuBinding(M.get().DATA, cacheData)
      );

    builder.registerAction(ASSIGN_44);
    builder.registerTransition(new MmuTransition(ASSIGN_43, ASSIGN_44));

    // L2 refill, with the same V, TAG (pa bits 17..31) and DATA steps as on the load path, ended
    // by an L2 access.
    ASSIGN_45 =
      new MmuAction(
        name + ".ASSIGN_45",
        new MmuBinding(l2Entry.V, new BigInteger("1",10))
      );

    builder.registerAction(ASSIGN_45);
    builder.registerTransition(new MmuTransition(ASSIGN_44, ASSIGN_45));

    ASSIGN_46 =
      new MmuAction(
        name + ".ASSIGN_46",
        new MmuBinding(l2Entry.TAG, pa.value.field(17, 31))
      );

    builder.registerAction(ASSIGN_46);
    builder.registerTransition(new MmuTransition(ASSIGN_45, ASSIGN_46));

    ASSIGN_47 =
      new MmuAction(
        name + ".ASSIGN_47",
        new MmuBinding(l2Entry.DATA, cacheData)
      );

    builder.registerAction(ASSIGN_47);
    builder.registerTransition(new MmuTransition(ASSIGN_46, ASSIGN_47));

    ASSIGN_48 =
      new MmuAction(
        name + ".ASSIGN_48",
        new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0)
      );

    builder.registerAction(ASSIGN_48);
    builder.registerTransition(new MmuTransition(ASSIGN_47, ASSIGN_48));

    // L1 refill after the L2 refill, ending with the L1 access in ASSIGN_52.
    ASSIGN_49 =
      new MmuAction(
        name + ".ASSIGN_49",
        new MmuBinding(l1Entry.V, new BigInteger("1",10))
      );

    builder.registerAction(ASSIGN_49);
    builder.registerTransition(new MmuTransition(ASSIGN_48, ASSIGN_49));

    ASSIGN_50 =
      new MmuAction(
        name + ".ASSIGN_50",
        new MmuBinding(l1Entry.TAG, pa.value.field(12, 31))
      );

    builder.registerAction(ASSIGN_50);
    builder.registerTransition(new MmuTransition(ASSIGN_49, ASSIGN_50));

    ASSIGN_51 =
      new MmuAction(
        name + ".ASSIGN_51",
        new MmuBinding(l1Entry.DATA, cacheData)
      );

    builder.registerAction(ASSIGN_51);
    builder.registerTransition(new MmuTransition(ASSIGN_50, ASSIGN_51));

    ASSIGN_52 =
      new MmuAction(
        name + ".ASSIGN_52",
        new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0)
      );

    builder.registerAction(ASSIGN_52);
    builder.registerTransition(new MmuTransition(ASSIGN_51, ASSIGN_52));
    // Both L2 arms of the store path rejoin at JOIN_5.
    builder.registerTransition(new MmuTransition(ASSIGN_52, JOIN_5));

    JOIN_6 = new MmuAction(name + ".JOIN_6");
    builder.registerAction(JOIN_6);
    builder.registerTransition(new MmuTransition(JOIN_5, JOIN_6));

    BRANCH_14 = new MmuAction(name + ".BRANCH_14");
    builder.registerAction(BRANCH_14);
    // Store with low bits neither 2 nor 3: M is read and written back, then only L1 is refilled.
    builder.registerTransition(new MmuTransition(BRANCH_10, BRANCH_14, new MmuGuard(
      MmuConditionAtom.neq(c.field(0, 1), new BigInteger("3",10))
    )));

    // Reads M into cacheData; ASSIGN_54 writes the same value back before the L1 refill uses it.
    ASSIGN_53 =
      new MmuAction(
        name + ".ASSIGN_53",
        new MmuBufferAccess(M.get(), M.get().getAddress(), M.get(), 0), new MmuBinding(cacheData, M.get().DATA)
      );

    builder.registerAction(ASSIGN_53);
    builder.registerTransition(new MmuTransition(BRANCH_14, ASSIGN_53));

    ASSIGN_54 =
      new MmuAction(
        name + ".ASSIGN_54",
        new MmuBufferAccess(M.get(), M.get().getAddress(), M.get(), 0), new MmuBinding(M.get().DATA, cacheData)
      );

    builder.registerAction(ASSIGN_54);
    builder.registerTransition(new MmuTransition(ASSIGN_53, ASSIGN_54));

    ASSIGN_55 =
      new MmuAction(
        name + ".ASSIGN_55",
        new MmuBinding(l1Entry.V, new BigInteger("1",10))
      );

    builder.registerAction(ASSIGN_55);
    builder.registerTransition(new MmuTransition(ASSIGN_54, ASSIGN_55));

    ASSIGN_56 =
      new MmuAction(
        name + ".ASSIGN_56",
        new MmuBinding(l1Entry.TAG, pa.value.field(12, 31))
      );

    builder.registerAction(ASSIGN_56);
    builder.registerTransition(new MmuTransition(ASSIGN_55, ASSIGN_56));

    ASSIGN_57 =
      new MmuAction(
        name + ".ASSIGN_57",
        new MmuBinding(l1Entry.DATA, cacheData)
      );

    builder.registerAction(ASSIGN_57);
    builder.registerTransition(new MmuTransition(ASSIGN_56, ASSIGN_57));

    ASSIGN_58 =
      new MmuAction(
        name + ".ASSIGN_58",
        new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0)
      );

    builder.registerAction(ASSIGN_58);
    builder.registerTransition(new MmuTransition(ASSIGN_57, ASSIGN_58));
    builder.registerTransition(new MmuTransition(ASSIGN_58, JOIN_6));
    // Sends every store L1-miss arm into JOIN_4, the merge the L1-hit arm uses.
    builder.registerTransition(new MmuTransition(JOIN_6, JOIN_4));

    JOIN_7 = new MmuAction(name + ".JOIN_7");
    builder.registerAction(JOIN_7);
    builder.registerTransition(new MmuTransition(JOIN_4, JOIN_7));

    BRANCH_15 = new MmuAction(name + ".BRANCH_15");
    builder.registerAction(BRANCH_15);
    // Store with low bits equal to 2: M is read and written back, with no cache access or refill.
    builder.registerTransition(new MmuTransition(ASSIGN_32, BRANCH_15, new MmuGuard(
      MmuConditionAtom.eq(c.field(0, 1), new BigInteger("2",10))
    )));

    ASSIGN_59 =
      new MmuAction(
        name + ".ASSIGN_59",
        new MmuBufferAccess(M.get(), M.get().getAddress(), M.get(), 0), new MmuBinding(cacheData, M.get().DATA)
      );

    builder.registerAction(ASSIGN_59);
    builder.registerTransition(new MmuTransition(BRANCH_15, ASSIGN_59));

    // Like ASSIGN_54, this writes M.DATA from the cacheData just read in ASSIGN_59.
    ASSIGN_60 =
      new MmuAction(
        name + ".ASSIGN_60",
        new MmuBufferAccess(M.get(), M.get().getAddress(), M.get(), 0), new MmuBinding(M.get().DATA, cacheData)
      );

    builder.registerAction(ASSIGN_60);
    builder.registerTransition(new MmuTransition(ASSIGN_59, ASSIGN_60));
    builder.registerTransition(new MmuTransition(ASSIGN_60, JOIN_7));
    // Store path ends at the same STOP as the load path, so STOP has exactly two incoming
    // transitions, from JOIN_3 and JOIN_7.
    builder.registerTransition(new MmuTransition(JOIN_7, STOP));
  }
}

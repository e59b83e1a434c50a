/*
 * Builds, inside one constructor, a guarded graph of memory-subsystem actions that models how a
 * load or a store moves a line between the L1 and L2 buffers and the memory M, registering each
 * variable, action and transition with the MmuSubsystem.Builder passed in. From START the graph
 * splits on the memory operation: a LOAD goes through IF_READ and a STORE through IF_WRITE, and
 * both paths end at STOP. Each path first binds the shared variables c, pa, offset and bitOffset,
 * then forks on guards over the low two bits of c and on L1 and L2 hit or miss events, and merges
 * its forks again through JOIN actions. The actions hold only bindings and buffer references, so
 * the registered transitions, not the order of the Java statements, fix the order in which a
 * consumer of the builder sees the steps.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import java.math.BigInteger;

import ru.galrivex.microtesk.basis.solver.integer.IntegerField;
import ru.galrivex.microtesk.basis.solver.integer.IntegerVariable;
import ru.galrivex.microtesk.mmu.basis.BufferAccessEvent;
import ru.galrivex.microtesk.mmu.basis.MemoryOperation;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuAction;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuConditionAtom;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuExpression;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuTransition;

/**
 * Keeps every node of the graph as a final field; only START and STOP are public, as the entry and
 * exit points, while the other nodes are reachable only through the registered transitions.
 */
public final class  pmem {
  /**
   * va and pa are taken from VA.get() and PA.get(); both paths bind pa.value to va.value before
   * reading any bit of pa.
   */
  public final VA va = VA.get();
  private final PA pa = PA.get();
  public final IntegerVariable data;
  /**
   * Three-bit selector whose low two bits, c.field(0,1), choose the path after the address setup;
   * both paths bind c to 3 first, so a path that keeps that binding sees binary 11 in those bits,
   * which meets the "not 2" and "equal 3" guards.
   */
  private final IntegerVariable c;
  /**
   * Working entries for L1 and L2, filled either by reading a hit entry or by setting V, TAG and
   * DATA one binding at a time on a refill.
   */
  private final L1.Entry l1Entry;
  private final L2.Entry l2Entry;
  /**
   * 256-bit staging value that carries a line between M, L2 and L1; each refill copies it into an
   * entry's DATA.
   */
  private final IntegerVariable cacheData;
  /**
   * offset is 8 bits wide but takes only five address bits; bits 5..7 are cleared first, so its
   * value stays in 0..31, the same count as the 32 eight-bit units in the 256-bit cacheData.
   */
  private final IntegerVariable offset;
  /**
   * Filled by concatenating the five low bits of offset with a three-bit zero constant, 5 + 3 = 8
   * bits, exactly its width.
   */
  private final IntegerVariable bitOffset;
  public final MmuAction START;
  public final MmuAction STOP;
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
   * Fixes the name prefix to "pmem", so the registered names come out as "pmem.c", "pmem.START"
   * and so on.
   */
  protected pmem(final MmuSubsystem.Builder builder) {
    this(builder, "pmem");
  }
  
  /**
   * Builds every variable, action and transition in one pass. Java's definite-assignment rule
   * requires each final action field to be assigned before its simple name appears in a
   * transition, which is why each JOIN is created right after the first branch that reaches it and
   * before the later branches that also lead to it.
   */
  private pmem(final MmuSubsystem.Builder builder, final String name) {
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
    // START and STOP are registered before any transition, since both paths begin and end at them.
    START = new MmuAction(name + ".START");
    builder.registerAction(START);
    STOP = new MmuAction(name + ".STOP");
    builder.registerAction(STOP);
    
    IF_READ = new MmuAction(name + ".IF_READ");
    builder.registerAction(IF_READ);
    // Each edge out of START carries its own MemoryOperation guard: LOAD here, STORE on the edge
    // to IF_WRITE further down.
    builder.registerTransition(new MmuTransition(START, IF_READ, new MmuGuard(MemoryOperation.LOAD)));
    // c is bound to 3 at the head of the load path, so the guards below on c.field(0,1) are read
    // against that value.
    ASSIGN_0 = new MmuAction(name + ".ASSIGN_0", new MmuBinding(c, BigInteger.valueOf(3)));
    builder.registerAction(ASSIGN_0);
    builder.registerTransition(new MmuTransition(IF_READ,ASSIGN_0));
    // The physical address is bound straight to the virtual address with no translation step
    // between them; the later reads of pa bits depend on this binding coming first.
    ASSIGN_1 = new MmuAction(name + ".ASSIGN_1", new MmuBinding(pa.value, va.value));
    builder.registerAction(ASSIGN_1);
    builder.registerTransition(new MmuTransition(ASSIGN_0,ASSIGN_1));
    // Clears offset bits 5..7 before the low bits are filled, so offset ends up equal to pa bits
    // 0..4; for example a pa ending in binary 10110 gives offset 22.
    ASSIGN_2 = new MmuAction(name + ".ASSIGN_2", new MmuBinding(offset.field(5,7), BigInteger.valueOf(0)));
    builder.registerAction(ASSIGN_2);
    builder.registerTransition(new MmuTransition(ASSIGN_1,ASSIGN_2));
    ASSIGN_3 = new MmuAction(name + ".ASSIGN_3", new MmuBinding(offset.field(0,4), pa.value.field(0,4)));
    builder.registerAction(ASSIGN_3);
    builder.registerTransition(new MmuTransition(ASSIGN_2,ASSIGN_3));
    // Must follow ASSIGN_3, because the concatenation built by MmuExpression.rcat reads the offset
    // bits that step has just filled.
    ASSIGN_4 = new MmuAction(name + ".ASSIGN_4", new MmuBinding(bitOffset, MmuExpression.rcat(new IntegerField[] {offset.field(0,4), new IntegerVariable(3, BigInteger.valueOf(0)).field(0,2)})));
    builder.registerAction(ASSIGN_4);
    builder.registerTransition(new MmuTransition(ASSIGN_3,ASSIGN_4));
    BRANCH_0 = new MmuAction(name + ".BRANCH_0");
    builder.registerAction(BRANCH_0);
    // First of two guarded edges out of ASSIGN_4: this one requires c's low two bits to differ
    // from 2, the other, to BRANCH_7, requires them to equal 2, so the two edges split every value
    // between them.
    builder.registerTransition(new MmuTransition(ASSIGN_4,BRANCH_0, new MmuGuard(MmuConditionAtom.neq(c.field(0,1), BigInteger.valueOf(2)))));
    BRANCH_1 = new MmuAction(name + ".BRANCH_1");
    builder.registerAction(BRANCH_1);
    // Under BRANCH_0 the path splits on the L1 event: HIT leads here, MISS leads to BRANCH_2.
    builder.registerTransition(new MmuTransition(BRANCH_0,BRANCH_1, new MmuGuard(L1.get(), BufferAccessEvent.HIT)));
    // Reads the hit L1 entry into l1Entry, whose DATA is then copied into cacheData, so on this
    // branch too the line ends up in cacheData.
    ASSIGN_5 = new MmuAction(name + ".ASSIGN_5", l1Entry, L1.get());
    builder.registerAction(ASSIGN_5);
    builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_5));
    ASSIGN_6 = new MmuAction(name + ".ASSIGN_6", new MmuBinding(cacheData, l1Entry.DATA));
    builder.registerAction(ASSIGN_6);
    builder.registerTransition(new MmuTransition(ASSIGN_5,ASSIGN_6));
    JOIN_0 = new MmuAction(name + ".JOIN_0");
    builder.registerAction(JOIN_0);
    builder.registerTransition(new MmuTransition(ASSIGN_6, JOIN_0));
    BRANCH_2 = new MmuAction(name + ".BRANCH_2");
    builder.registerAction(BRANCH_2);
    // On an L1 miss the line must come from L2 or from M, and the choice is made on c's low two
    // bits again: equal to 3 goes to BRANCH_3, any other value to BRANCH_6.
    builder.registerTransition(new MmuTransition(BRANCH_0,BRANCH_2, new MmuGuard(L1.get(), BufferAccessEvent.MISS)));
    BRANCH_3 = new MmuAction(name + ".BRANCH_3");
    builder.registerAction(BRANCH_3);
    builder.registerTransition(new MmuTransition(BRANCH_2,BRANCH_3, new MmuGuard(MmuConditionAtom.eq(c.field(0,1), BigInteger.valueOf(3)))));
    BRANCH_4 = new MmuAction(name + ".BRANCH_4");
    builder.registerAction(BRANCH_4);
    // L2 hit: the L2 entry is read, its DATA is moved into cacheData, and an L1 entry is then
    // built from cacheData.
    builder.registerTransition(new MmuTransition(BRANCH_3,BRANCH_4, new MmuGuard(L2.get(), BufferAccessEvent.HIT)));
    ASSIGN_7 = new MmuAction(name + ".ASSIGN_7", l2Entry, L2.get());
    builder.registerAction(ASSIGN_7);
    builder.registerTransition(new MmuTransition(BRANCH_4, ASSIGN_7));
    ASSIGN_8 = new MmuAction(name + ".ASSIGN_8", new MmuBinding(cacheData, l2Entry.DATA));
    builder.registerAction(ASSIGN_8);
    builder.registerTransition(new MmuTransition(ASSIGN_7,ASSIGN_8));
    // L1 refill: the valid bit is set to 1, the tag is taken from pa bits 12..31 (20 bits) and
    // DATA from cacheData; all three bindings come before ASSIGN_12.
    ASSIGN_9 = new MmuAction(name + ".ASSIGN_9", new MmuBinding(l1Entry.V, BigInteger.valueOf(1)));
    builder.registerAction(ASSIGN_9);
    builder.registerTransition(new MmuTransition(ASSIGN_8,ASSIGN_9));
    ASSIGN_10 = new MmuAction(name + ".ASSIGN_10", new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_10);
    builder.registerTransition(new MmuTransition(ASSIGN_9,ASSIGN_10));
    ASSIGN_11 = new MmuAction(name + ".ASSIGN_11", new MmuBinding(l1Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_11);
    builder.registerTransition(new MmuTransition(ASSIGN_10,ASSIGN_11));
    // Unlike ASSIGN_5, which names both l1Entry and L1, this action names only the L1 buffer, and
    // it comes after the entry fields are bound.
    ASSIGN_12 = new MmuAction(name + ".ASSIGN_12", L1.get());
    builder.registerAction(ASSIGN_12);
    builder.registerTransition(new MmuTransition(ASSIGN_11,ASSIGN_12));
    JOIN_1 = new MmuAction(name + ".JOIN_1");
    builder.registerAction(JOIN_1);
    builder.registerTransition(new MmuTransition(ASSIGN_12, JOIN_1));
    BRANCH_5 = new MmuAction(name + ".BRANCH_5");
    builder.registerAction(BRANCH_5);
    // L2 miss: the line is read from M into cacheData, then written to L2 and to L1 in that order,
    // so both buffers are filled from the same cacheData.
    builder.registerTransition(new MmuTransition(BRANCH_3,BRANCH_5, new MmuGuard(L2.get(), BufferAccessEvent.MISS)));
    ASSIGN_13 = new MmuAction(name + ".ASSIGN_13", M.get(), new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_13);
    builder.registerTransition(new MmuTransition(BRANCH_5, ASSIGN_13));
    ASSIGN_14 = new MmuAction(name + ".ASSIGN_14", new MmuBinding(l2Entry.V, BigInteger.valueOf(1)));
    builder.registerAction(ASSIGN_14);
    builder.registerTransition(new MmuTransition(ASSIGN_13,ASSIGN_14));
    // The L2 tag takes pa bits 17..31, 15 bits, narrower than the 20-bit L1 tag taken from bits
    // 12..31.
    ASSIGN_15 = new MmuAction(name + ".ASSIGN_15", new MmuBinding(l2Entry.TAG, pa.value.field(17,31)));
    builder.registerAction(ASSIGN_15);
    builder.registerTransition(new MmuTransition(ASSIGN_14,ASSIGN_15));
    ASSIGN_16 = new MmuAction(name + ".ASSIGN_16", new MmuBinding(l2Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_16);
    builder.registerTransition(new MmuTransition(ASSIGN_15,ASSIGN_16));
    ASSIGN_17 = new MmuAction(name + ".ASSIGN_17", L2.get());
    builder.registerAction(ASSIGN_17);
    builder.registerTransition(new MmuTransition(ASSIGN_16,ASSIGN_17));
    ASSIGN_18 = new MmuAction(name + ".ASSIGN_18", new MmuBinding(l1Entry.V, BigInteger.valueOf(1)));
    builder.registerAction(ASSIGN_18);
    builder.registerTransition(new MmuTransition(ASSIGN_17,ASSIGN_18));
    ASSIGN_19 = new MmuAction(name + ".ASSIGN_19", new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_19);
    builder.registerTransition(new MmuTransition(ASSIGN_18,ASSIGN_19));
    ASSIGN_20 = new MmuAction(name + ".ASSIGN_20", new MmuBinding(l1Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_20);
    builder.registerTransition(new MmuTransition(ASSIGN_19,ASSIGN_20));
    ASSIGN_21 = new MmuAction(name + ".ASSIGN_21", L1.get());
    builder.registerAction(ASSIGN_21);
    builder.registerTransition(new MmuTransition(ASSIGN_20,ASSIGN_21));
    // Both L2 outcomes merge at JOIN_1, which then passes to JOIN_2; JOIN_2 also collects the path
    // that skips L2.
    builder.registerTransition(new MmuTransition(ASSIGN_21, JOIN_1));
    JOIN_2 = new MmuAction(name + ".JOIN_2");
    builder.registerAction(JOIN_2);
    builder.registerTransition(new MmuTransition(JOIN_1, JOIN_2));
    BRANCH_6 = new MmuAction(name + ".BRANCH_6");
    builder.registerAction(BRANCH_6);
    // L1 miss with c's low two bits not equal to 3: L2 is bypassed, the line goes from M into
    // cacheData and is then placed in L1 only.
    builder.registerTransition(new MmuTransition(BRANCH_2,BRANCH_6, new MmuGuard(MmuConditionAtom.neq(c.field(0,1), BigInteger.valueOf(3)))));
    ASSIGN_22 = new MmuAction(name + ".ASSIGN_22", M.get(), new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_22);
    builder.registerTransition(new MmuTransition(BRANCH_6, ASSIGN_22));
    ASSIGN_23 = new MmuAction(name + ".ASSIGN_23", new MmuBinding(l1Entry.V, BigInteger.valueOf(1)));
    builder.registerAction(ASSIGN_23);
    builder.registerTransition(new MmuTransition(ASSIGN_22,ASSIGN_23));
    ASSIGN_24 = new MmuAction(name + ".ASSIGN_24", new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_24);
    builder.registerTransition(new MmuTransition(ASSIGN_23,ASSIGN_24));
    ASSIGN_25 = new MmuAction(name + ".ASSIGN_25", new MmuBinding(l1Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_25);
    builder.registerTransition(new MmuTransition(ASSIGN_24,ASSIGN_25));
    ASSIGN_26 = new MmuAction(name + ".ASSIGN_26", L1.get());
    builder.registerAction(ASSIGN_26);
    builder.registerTransition(new MmuTransition(ASSIGN_25,ASSIGN_26));
    builder.registerTransition(new MmuTransition(ASSIGN_26, JOIN_2));
    // The chain JOIN_2 to JOIN_0 to JOIN_3 folds the L1-miss paths back into the L1-hit path;
    // JOIN_3 also receives the path where c's low bits equal 2, before STOP.
    builder.registerTransition(new MmuTransition(JOIN_2, JOIN_0));
    JOIN_3 = new MmuAction(name + ".JOIN_3");
    builder.registerAction(JOIN_3);
    builder.registerTransition(new MmuTransition(JOIN_0, JOIN_3));
    BRANCH_7 = new MmuAction(name + ".BRANCH_7");
    builder.registerAction(BRANCH_7);
    // c's low two bits equal to 2: neither L1 nor L2 is consulted, and cacheData is loaded from M
    // directly.
    builder.registerTransition(new MmuTransition(ASSIGN_4,BRANCH_7, new MmuGuard(MmuConditionAtom.eq(c.field(0,1), BigInteger.valueOf(2)))));
    ASSIGN_27 = new MmuAction(name + ".ASSIGN_27", M.get(), new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_27);
    builder.registerTransition(new MmuTransition(BRANCH_7, ASSIGN_27));
    builder.registerTransition(new MmuTransition(ASSIGN_27, JOIN_3));
    // Every load path ends here; the store path below starts from the same START and ends at the
    // same STOP.
    builder.registerTransition(new MmuTransition(JOIN_3,STOP));
    
    // The store path repeats the load path's address setup in ASSIGN_28 to ASSIGN_32, with the
    // same bindings of c, pa, offset and bitOffset, and differs in what each cache branch writes
    // back to M.
    IF_WRITE = new MmuAction(name + ".IF_WRITE");
    builder.registerAction(IF_WRITE);
    builder.registerTransition(new MmuTransition(START, IF_WRITE, new MmuGuard(MemoryOperation.STORE)));
    ASSIGN_28 = new MmuAction(name + ".ASSIGN_28", new MmuBinding(c, BigInteger.valueOf(3)));
    builder.registerAction(ASSIGN_28);
    builder.registerTransition(new MmuTransition(IF_WRITE,ASSIGN_28));
    ASSIGN_29 = new MmuAction(name + ".ASSIGN_29", new MmuBinding(pa.value, va.value));
    builder.registerAction(ASSIGN_29);
    builder.registerTransition(new MmuTransition(ASSIGN_28,ASSIGN_29));
    ASSIGN_30 = new MmuAction(name + ".ASSIGN_30", new MmuBinding(offset.field(5,7), BigInteger.valueOf(0)));
    builder.registerAction(ASSIGN_30);
    builder.registerTransition(new MmuTransition(ASSIGN_29,ASSIGN_30));
    ASSIGN_31 = new MmuAction(name + ".ASSIGN_31", new MmuBinding(offset.field(0,4), pa.value.field(0,4)));
    builder.registerAction(ASSIGN_31);
    builder.registerTransition(new MmuTransition(ASSIGN_30,ASSIGN_31));
    ASSIGN_32 = new MmuAction(name + ".ASSIGN_32", new MmuBinding(bitOffset, MmuExpression.rcat(new IntegerField[] {offset.field(0,4), new IntegerVariable(3, BigInteger.valueOf(0)).field(0,2)})));
    builder.registerAction(ASSIGN_32);
    builder.registerTransition(new MmuTransition(ASSIGN_31,ASSIGN_32));
    BRANCH_8 = new MmuAction(name + ".BRANCH_8");
    builder.registerAction(BRANCH_8);
    // Same split on c's low two bits as BRANCH_0 and BRANCH_7 on the load side, now read against
    // the c bound by ASSIGN_28.
    builder.registerTransition(new MmuTransition(ASSIGN_32,BRANCH_8, new MmuGuard(MmuConditionAtom.neq(c.field(0,1), BigInteger.valueOf(2)))));
    BRANCH_9 = new MmuAction(name + ".BRANCH_9");
    builder.registerAction(BRANCH_9);
    builder.registerTransition(new MmuTransition(BRANCH_8,BRANCH_9, new MmuGuard(L1.get(), BufferAccessEvent.HIT)));
    ASSIGN_33 = new MmuAction(name + ".ASSIGN_33", l1Entry, L1.get());
    builder.registerAction(ASSIGN_33);
    builder.registerTransition(new MmuTransition(BRANCH_9, ASSIGN_33));
    // On an L1 hit for a store, the entry is read into l1Entry and an L1 action follows; M.DATA is
    // then bound to l1Entry.DATA, so M receives the L1 line after L1 is accessed.
    ASSIGN_34 = new MmuAction(name + ".ASSIGN_34", L1.get());
    builder.registerAction(ASSIGN_34);
    builder.registerTransition(new MmuTransition(ASSIGN_33,ASSIGN_34));
    ASSIGN_35 = new MmuAction(name + ".ASSIGN_35", M.get(), new MmuBinding(M.get().DATA, l1Entry.DATA));
    builder.registerAction(ASSIGN_35);
    builder.registerTransition(new MmuTransition(ASSIGN_34,ASSIGN_35));
    JOIN_4 = new MmuAction(name + ".JOIN_4");
    builder.registerAction(JOIN_4);
    builder.registerTransition(new MmuTransition(ASSIGN_35, JOIN_4));
    BRANCH_10 = new MmuAction(name + ".BRANCH_10");
    builder.registerAction(BRANCH_10);
    // L1 miss on a store, forked again on c's low two bits: equal to 3 goes to BRANCH_11, any
    // other value to BRANCH_14.
    builder.registerTransition(new MmuTransition(BRANCH_8,BRANCH_10, new MmuGuard(L1.get(), BufferAccessEvent.MISS)));
    BRANCH_11 = new MmuAction(name + ".BRANCH_11");
    builder.registerAction(BRANCH_11);
    builder.registerTransition(new MmuTransition(BRANCH_10,BRANCH_11, new MmuGuard(MmuConditionAtom.eq(c.field(0,1), BigInteger.valueOf(3)))));
    BRANCH_12 = new MmuAction(name + ".BRANCH_12");
    builder.registerAction(BRANCH_12);
    builder.registerTransition(new MmuTransition(BRANCH_11,BRANCH_12, new MmuGuard(L2.get(), BufferAccessEvent.HIT)));
    ASSIGN_36 = new MmuAction(name + ".ASSIGN_36", l2Entry, L2.get());
    builder.registerAction(ASSIGN_36);
    builder.registerTransition(new MmuTransition(BRANCH_12, ASSIGN_36));
    // On an L2 hit for a store, the L2 entry is read and an L2 action follows; the L1 entry is
    // then filled with DATA from l2Entry.DATA rather than from cacheData, which this branch never
    // binds.
    ASSIGN_37 = new MmuAction(name + ".ASSIGN_37", L2.get());
    builder.registerAction(ASSIGN_37);
    builder.registerTransition(new MmuTransition(ASSIGN_36,ASSIGN_37));
    ASSIGN_38 = new MmuAction(name + ".ASSIGN_38", new MmuBinding(l1Entry.V, BigInteger.valueOf(1)));
    builder.registerAction(ASSIGN_38);
    builder.registerTransition(new MmuTransition(ASSIGN_37,ASSIGN_38));
    ASSIGN_39 = new MmuAction(name + ".ASSIGN_39", new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_39);
    builder.registerTransition(new MmuTransition(ASSIGN_38,ASSIGN_39));
    ASSIGN_40 = new MmuAction(name + ".ASSIGN_40", new MmuBinding(l1Entry.DATA, l2Entry.DATA));
    builder.registerAction(ASSIGN_40);
    builder.registerTransition(new MmuTransition(ASSIGN_39,ASSIGN_40));
    ASSIGN_41 = new MmuAction(name + ".ASSIGN_41", L1.get());
    builder.registerAction(ASSIGN_41);
    builder.registerTransition(new MmuTransition(ASSIGN_40,ASSIGN_41));
    // After the L1 refill, M.DATA is bound to l1Entry.DATA, the same write to M as on the L1-hit
    // branch.
    ASSIGN_42 = new MmuAction(name + ".ASSIGN_42", M.get(), new MmuBinding(M.get().DATA, l1Entry.DATA));
    builder.registerAction(ASSIGN_42);
    builder.registerTransition(new MmuTransition(ASSIGN_41,ASSIGN_42));
    JOIN_5 = new MmuAction(name + ".JOIN_5");
    builder.registerAction(JOIN_5);
    builder.registerTransition(new MmuTransition(ASSIGN_42, JOIN_5));
    BRANCH_13 = new MmuAction(name + ".BRANCH_13");
    builder.registerAction(BRANCH_13);
    // On an L2 miss for a store, cacheData is read from M and then written back as M.DATA before
    // L2 and L1 are filled from it, so M is accessed twice in a row on this branch.
    builder.registerTransition(new MmuTransition(BRANCH_11,BRANCH_13, new MmuGuard(L2.get(), BufferAccessEvent.MISS)));
    ASSIGN_43 = new MmuAction(name + ".ASSIGN_43", M.get(), new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_43);
    builder.registerTransition(new MmuTransition(BRANCH_13, ASSIGN_43));
    ASSIGN_44 = new MmuAction(name + ".ASSIGN_44", M.get(), new MmuBinding(M.get().DATA, cacheData));
    builder.registerAction(ASSIGN_44);
    builder.registerTransition(new MmuTransition(ASSIGN_43,ASSIGN_44));
    ASSIGN_45 = new MmuAction(name + ".ASSIGN_45", new MmuBinding(l2Entry.V, BigInteger.valueOf(1)));
    builder.registerAction(ASSIGN_45);
    builder.registerTransition(new MmuTransition(ASSIGN_44,ASSIGN_45));
    ASSIGN_46 = new MmuAction(name + ".ASSIGN_46", new MmuBinding(l2Entry.TAG, pa.value.field(17,31)));
    builder.registerAction(ASSIGN_46);
    builder.registerTransition(new MmuTransition(ASSIGN_45,ASSIGN_46));
    ASSIGN_47 = new MmuAction(name + ".ASSIGN_47", new MmuBinding(l2Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_47);
    builder.registerTransition(new MmuTransition(ASSIGN_46,ASSIGN_47));
    ASSIGN_48 = new MmuAction(name + ".ASSIGN_48", L2.get());
    builder.registerAction(ASSIGN_48);
    builder.registerTransition(new MmuTransition(ASSIGN_47,ASSIGN_48));
    ASSIGN_49 = new MmuAction(name + ".ASSIGN_49", new MmuBinding(l1Entry.V, BigInteger.valueOf(1)));
    builder.registerAction(ASSIGN_49);
    builder.registerTransition(new MmuTransition(ASSIGN_48,ASSIGN_49));
    ASSIGN_50 = new MmuAction(name + ".ASSIGN_50", new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_50);
    builder.registerTransition(new MmuTransition(ASSIGN_49,ASSIGN_50));
    ASSIGN_51 = new MmuAction(name + ".ASSIGN_51", new MmuBinding(l1Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_51);
    builder.registerTransition(new MmuTransition(ASSIGN_50,ASSIGN_51));
    ASSIGN_52 = new MmuAction(name + ".ASSIGN_52", L1.get());
    builder.registerAction(ASSIGN_52);
    builder.registerTransition(new MmuTransition(ASSIGN_51,ASSIGN_52));
    // Both L2 outcomes join at JOIN_5, which leads to JOIN_6; JOIN_6 also receives the branch that
    // bypasses L2, then feeds JOIN_4 and finally JOIN_7.
    builder.registerTransition(new MmuTransition(ASSIGN_52, JOIN_5));
    JOIN_6 = new MmuAction(name + ".JOIN_6");
    builder.registerAction(JOIN_6);
    builder.registerTransition(new MmuTransition(JOIN_5, JOIN_6));
    BRANCH_14 = new MmuAction(name + ".BRANCH_14");
    builder.registerAction(BRANCH_14);
    // L1 miss with c's low two bits not equal to 3 on a store: M is read and written back through
    // cacheData, then only L1 is refilled.
    builder.registerTransition(new MmuTransition(BRANCH_10,BRANCH_14, new MmuGuard(MmuConditionAtom.neq(c.field(0,1), BigInteger.valueOf(3)))));
    ASSIGN_53 = new MmuAction(name + ".ASSIGN_53", M.get(), new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_53);
    builder.registerTransition(new MmuTransition(BRANCH_14, ASSIGN_53));
    ASSIGN_54 = new MmuAction(name + ".ASSIGN_54", M.get(), new MmuBinding(M.get().DATA, cacheData));
    builder.registerAction(ASSIGN_54);
    builder.registerTransition(new MmuTransition(ASSIGN_53,ASSIGN_54));
    ASSIGN_55 = new MmuAction(name + ".ASSIGN_55", new MmuBinding(l1Entry.V, BigInteger.valueOf(1)));
    builder.registerAction(ASSIGN_55);
    builder.registerTransition(new MmuTransition(ASSIGN_54,ASSIGN_55));
    ASSIGN_56 = new MmuAction(name + ".ASSIGN_56", new MmuBinding(l1Entry.TAG, pa.value.field(12,31)));
    builder.registerAction(ASSIGN_56);
    builder.registerTransition(new MmuTransition(ASSIGN_55,ASSIGN_56));
    ASSIGN_57 = new MmuAction(name + ".ASSIGN_57", new MmuBinding(l1Entry.DATA, cacheData));
    builder.registerAction(ASSIGN_57);
    builder.registerTransition(new MmuTransition(ASSIGN_56,ASSIGN_57));
    ASSIGN_58 = new MmuAction(name + ".ASSIGN_58", L1.get());
    builder.registerAction(ASSIGN_58);
    builder.registerTransition(new MmuTransition(ASSIGN_57,ASSIGN_58));
    builder.registerTransition(new MmuTransition(ASSIGN_58, JOIN_6));
    builder.registerTransition(new MmuTransition(JOIN_6, JOIN_4));
    JOIN_7 = new MmuAction(name + ".JOIN_7");
    builder.registerAction(JOIN_7);
    builder.registerTransition(new MmuTransition(JOIN_4, JOIN_7));
    BRANCH_15 = new MmuAction(name + ".BRANCH_15");
    builder.registerAction(BRANCH_15);
    // c's low two bits equal to 2 on a store: only M takes part, first a read into cacheData, then
    // a write of cacheData back to M.
    builder.registerTransition(new MmuTransition(ASSIGN_32,BRANCH_15, new MmuGuard(MmuConditionAtom.eq(c.field(0,1), BigInteger.valueOf(2)))));
    ASSIGN_59 = new MmuAction(name + ".ASSIGN_59", M.get(), new MmuBinding(cacheData, M.get().DATA));
    builder.registerAction(ASSIGN_59);
    builder.registerTransition(new MmuTransition(BRANCH_15, ASSIGN_59));
    ASSIGN_60 = new MmuAction(name + ".ASSIGN_60", M.get(), new MmuBinding(M.get().DATA, cacheData));
    builder.registerAction(ASSIGN_60);
    builder.registerTransition(new MmuTransition(ASSIGN_59,ASSIGN_60));
    builder.registerTransition(new MmuTransition(ASSIGN_60, JOIN_7));
    // The store path closes at STOP, the same exit as the load path, so a consumer of the builder
    // sees one graph in which START and STOP are the two endpoints of every path.
    builder.registerTransition(new MmuTransition(JOIN_7,STOP));
    
  }
}

/*
 * Builds, at construction time, a guarded control-flow graph for one memory access in the MIPS64
 * MMU model, and registers every variable, action and transition with the MmuSubsystem.Builder it
 * receives. From START the graph splits on the operation: LOAD goes to IF_READ and STORE goes to
 * IF_WRITE. Each side translates va into pa through a TranslateAddress call, derives the isCached
 * and l2Bypass flags from pa.cca, and fills offset and bitOffset from the low bits of pa. It then
 * descends through L1, L2 and MEM under hit and miss guards, and branches meet again at JOIN
 * actions before reaching STOP. Every action is created before any transition names it, and each
 * branch's last action must be wired to the right JOIN.
 */
package ru.galrivex.microtesk.model.mips64.mmu.spec;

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
 * Holds the graph's actions and variables as fields. Only va, data, START and STOP are public;
 * they give other specification code the address operand and the graph's entry and exit.
 */
public final class MMU
{
  /**
   * Shared virtual address from VA.get(); both TranslateAddress calls read it, one on the load
   * side and one on the store side.
   */
  public final VA va = VA.get();
  /**
   * Receives the translated address in ASSIGN_0 on loads and ASSIGN_19 on stores. Its cca field
   * drives IsCached and IsSecondaryBypass, and its value bits feed offset and the cache tags.
   */
  private final PA pa = PA.get();

  /**
   * Public 64-bit variable. Unlike the others it is not passed to registerVariable here, and no
   * action built in this constructor binds it.
   */
  public final IntegerVariable data;

  /**
   * One-bit IsCached result. Guards take the cached path when it equals 1 and the MEM-only path on
   * neq 1, so the two exits cover every value.
   */
  private final IntegerVariable isCached;
  /**
   * One-bit IsSecondaryBypass result. After an L1 miss, 0 sends the access to L2 and any non-zero
   * value goes straight to MEM.
   */
  private final IntegerVariable l2Bypass;

  /**
   * 256-bit line buffer used only on loads. It takes a line from L1, L2 or MEM and is then copied
   * into l2Entry.DATA and l1Entry.DATA during refills.
   */
  private final IntegerVariable line;

  /**
   * Bits 6-7 are forced to 0 and bits 0-5 are copied from pa, so the value is 0..63. For example,
   * if pa ends in binary 101010, offset is 42.
   */
  private final IntegerVariable offset;
  /**
   * Built from offset bits 0-4 plus a three-bit zero constant, 5 + 3 = 8 bits, which exactly fills
   * its width; offset bit 5 does not reach it.
   */
  private final IntegerVariable bitOffset;

  /**
   * l1Entry takes its tag from pa bits 12-35 (24 bits) and l2Entry from pa bits 17-35 (19 bits);
   * both are read on hits and tagged before refills.
   */
  private final L1.Entry           l1Entry;
  private final ru.galrivex.microtesk.model.mips64.mmu.spec.L2.Entry l2Entry;
  /**
   * Only the store side reads into memEntry; the load side binds MEM data straight into line
   * instead.
   */
  private final ru.galrivex.microtesk.model.mips64.mmu.spec.MEM.Entry memEntry;

  /**
   * The load side reaches STOP through JOIN_3, and the store side through JOIN_7.
   */
  public final MmuAction START;
  public final MmuAction STOP;

  /**
   * Root of the load side, entered from START only under the LOAD guard.
   */
  private final MmuAction IF_READ;

  /**
   * ASSIGN_0 copies the translated address into pa, ASSIGN_1 and ASSIGN_2 store the two flag
   * results, and ASSIGN_3 to ASSIGN_5 build offset and bitOffset.
   */
  private final MmuAction ASSIGN_0;
  private final MmuAction ASSIGN_1;
  private final MmuAction ASSIGN_2;
  private final MmuAction ASSIGN_3;
  private final MmuAction ASSIGN_4;
  private final MmuAction ASSIGN_5;

  private final MmuAction BRANCH_0;

  /**
   * On an L1 hit, the load reads the entry, takes its DATA as line, and reaches JOIN_0, which the
   * L1 refill path also reaches.
   */
  private final MmuAction BRANCH_1;
  private final MmuAction ASSIGN_6;
  private final MmuAction ASSIGN_7;
  private final MmuAction JOIN_0;

  /**
   * After an L1 miss with l2Bypass equal to 0, BRANCH_4 handles an L2 hit and JOIN_1 merges it
   * with the L2 refill.
   */
  private final MmuAction BRANCH_2;
  private final MmuAction BRANCH_3;
  private final MmuAction BRANCH_4;
  private final MmuAction ASSIGN_8;
  private final MmuAction ASSIGN_9;
  private final MmuAction JOIN_1;

  /**
   * On an L2 miss, the load fetches line from MEM, then tags, fills and accesses L2; JOIN_2 also
   * takes the bypass path.
   */
  private final MmuAction BRANCH_5;
  private final MmuAction ASSIGN_10;
  private final MmuAction ASSIGN_11;
  private final MmuAction ASSIGN_12;
  private final MmuAction ASSIGN_13;
  private final MmuAction JOIN_2;

  /**
   * BRANCH_6 is the bypass read from MEM. ASSIGN_15 to ASSIGN_17 tag, fill and access L1, and
   * JOIN_3 merges the cached and uncached loads.
   */
  private final MmuAction BRANCH_6;
  private final MmuAction ASSIGN_14;
  private final MmuAction ASSIGN_15;
  private final MmuAction ASSIGN_16;
  private final MmuAction ASSIGN_17;
  private final MmuAction JOIN_3;

  /**
   * An uncached load is a single MEM read straight into line.
   */
  private final MmuAction BRANCH_7;
  private final MmuAction ASSIGN_18;

  /**
   * Root of the store side, entered from START only under the STORE guard.
   */
  private final MmuAction IF_WRITE;

  /**
   * Unlike the load side, offset and bitOffset are computed here before the flag calls; neither
   * depends on the flags, only on pa.
   */
  private final MmuAction ASSIGN_19;
  private final MmuAction ASSIGN_20;
  private final MmuAction ASSIGN_21;
  private final MmuAction ASSIGN_22;
  private final MmuAction ASSIGN_23;
  private final MmuAction ASSIGN_24;

  private final MmuAction BRANCH_8;

  /**
   * On an L1 hit, the store reads the entry and then accesses L1 again; JOIN_4 also receives the
   * L1 refill path.
   */
  private final MmuAction BRANCH_9;
  private final MmuAction ASSIGN_25;
  private final MmuAction ASSIGN_26;
  private final MmuAction JOIN_4;

  private final MmuAction BRANCH_10;

  /**
   * When L2 is consulted, BRANCH_12 covers a hit (read, then access L2), and JOIN_5 merges it with
   * the miss path.
   */
  private final MmuAction BRANCH_11;
  private final MmuAction BRANCH_12;
  private final MmuAction ASSIGN_27;
  private final MmuAction ASSIGN_28;
  private final MmuAction JOIN_5;

  /**
   * On an L2 miss, the store reads MEM into memEntry, accesses MEM, then sets the L2 tag and
   * accesses L2; JOIN_6 also takes the bypass path.
   */
  private final MmuAction BRANCH_13;
  private final MmuAction ASSIGN_29;
  private final MmuAction ASSIGN_30;
  private final MmuAction ASSIGN_31;
  private final MmuAction ASSIGN_32;
  private final MmuAction JOIN_6;

  /**
   * With L2 bypassed, the store does a MEM read and access, then L1 is tagged and accessed; JOIN_7
   * merges the cached and uncached stores.
   */
  private final MmuAction BRANCH_14;
  private final MmuAction ASSIGN_33;
  private final MmuAction ASSIGN_34;
  private final MmuAction ASSIGN_35;
  private final MmuAction ASSIGN_36;
  private final MmuAction JOIN_7;

  /**
   * An uncached store reads MEM into memEntry and then accesses MEM again.
   */
  private final MmuAction BRANCH_15;
  private final MmuAction ASSIGN_37;
  private final MmuAction ASSIGN_38;

  /**
   * Uses "MMU" as the name prefix, so objects get names such as "MMU.isCached" and "MMU.START".
   */
  protected MMU(final MmuSubsystem.Builder builder) {
    this(builder, "MMU");
  }

  /**
   * Each transition may only name an action field that is already assigned, because Java rejects
   * reading a blank final field before its assignment. That is why every action is created just
   * before its first transition.
   */
  private MMU(final MmuSubsystem.Builder builder, final String name) {
    data = new IntegerVariable(name + ".data", 64);

    isCached = new IntegerVariable(name + ".isCached", 1);
    builder.registerVariable(isCached);
    l2Bypass = new IntegerVariable(name + ".l2Bypass", 1);
    builder.registerVariable(l2Bypass);

    line = new IntegerVariable(name + ".line", 256);
    builder.registerVariable(line);

    offset = new IntegerVariable(name + ".offset", 8);
    builder.registerVariable(offset);
    bitOffset = new IntegerVariable(name + ".bitOffset", 8);
    builder.registerVariable(bitOffset);

    l1Entry = new L1.Entry(name + ".l1Entry");
    builder.registerVariable(l1Entry);
    l2Entry = new ru.galrivex.microtesk.model.mips64.mmu.spec.L2.Entry(name + ".l2Entry");
    builder.registerVariable(l2Entry);
    memEntry = new ru.galrivex.microtesk.model.mips64.mmu.spec.MEM.Entry(name + ".memEntry");
    builder.registerVariable(memEntry);

    START = new MmuAction(name + ".START");
    builder.registerAction(START);
    STOP = new MmuAction(name + ".STOP");
    builder.registerAction(STOP);

    IF_READ = new MmuAction(name + ".IF_READ");
    builder.registerAction(IF_READ);

    // The matching STORE edge out of START is registered further down. These two guards are the
    // only way into either side.
    builder.registerTransition(new MmuTransition(START, IF_READ, new MmuGuard(MemoryOperation.LOAD)));

    // newCall receives the builder, and the graph links to the returned call's START and STOP;
    // TMP_0 receives the translation result.
    final PA TMP_0    = new PA(name + ".TMP_0");
    final TranslateAddress.Function call_0 = TranslateAddress.get().newCall(builder, TMP_0, va);

    builder.registerTransition(new MmuTransition(IF_READ, call_0.START));

    // Copies the call result into pa, so later steps read pa rather than the call's temporary.
    ASSIGN_0 = new MmuAction(name + ".ASSIGN_0", pa, TMP_0);
    builder.registerAction(ASSIGN_0);

    builder.registerTransition(new MmuTransition(call_0.STOP, ASSIGN_0));

    final IntegerVariable TMP_1 = new IntegerVariable(name + ".TMP_1", 1);
    // IsCached reads pa.cca, so it must start only after ASSIGN_0 fills pa; the edge from ASSIGN_0
    // to call_1.START enforces this.
    final IsCached.Function call_1 = IsCached.get().newCall(builder, TMP_1, pa.cca);

    builder.registerTransition(new MmuTransition(ASSIGN_0, call_1.START));

    ASSIGN_1 = new MmuAction(name + ".ASSIGN_1", new MmuBinding(isCached, TMP_1));
    builder.registerAction(ASSIGN_1);

    builder.registerTransition(new MmuTransition(call_1.STOP, ASSIGN_1));

    final IntegerVariable TMP_2 = new IntegerVariable(name + ".TMP_2", 1);
    final IsSecondaryBypass.Function call_2 = IsSecondaryBypass.get().newCall(builder, TMP_2, pa.cca);

    builder.registerTransition(new MmuTransition(ASSIGN_1, call_2.START));

    ASSIGN_2 = new MmuAction(name + ".ASSIGN_2", new MmuBinding(l2Bypass, TMP_2));
    builder.registerAction(ASSIGN_2);

    builder.registerTransition(new MmuTransition(call_2.STOP, ASSIGN_2));

    // Clears bits 6-7 before bits 0-5 are written, so offset never keeps stale high bits.
    ASSIGN_3 = new MmuAction(name + ".ASSIGN_3", new MmuBinding(offset.field(6,7), new BigInteger("0", 10)));
    builder.registerAction(ASSIGN_3);

    builder.registerTransition(new MmuTransition(ASSIGN_2, ASSIGN_3));

    ASSIGN_4 = new MmuAction(name + ".ASSIGN_4", new MmuBinding(offset.field(0,5), pa.value.field(0,5)));
    builder.registerAction(ASSIGN_4);

    builder.registerTransition(new MmuTransition(ASSIGN_3, ASSIGN_4));

    // Needs offset bits 0-4 already set, which is why this step follows ASSIGN_4.
    ASSIGN_5 = new MmuAction(name + ".ASSIGN_5", new MmuBinding(bitOffset, MmuExpression.rcat(offset.field(0,4),            new IntegerVariable(3, new BigInteger("0", 10)).field(0,2))));
    builder.registerAction(ASSIGN_5);

    builder.registerTransition(new MmuTransition(ASSIGN_4, ASSIGN_5));

    BRANCH_0 = new MmuAction(name + ".BRANCH_0");
    builder.registerAction(BRANCH_0);

    // This eq 1 guard and the neq 1 guard on the BRANCH_7 edge make the two exits from ASSIGN_5
    // exclusive.
    builder.registerTransition(new MmuTransition(ASSIGN_5, BRANCH_0, new MmuGuard(MmuConditionAtom.eq(isCached, new BigInteger("1", 10)))));

    BRANCH_1 = new MmuAction(name + ".BRANCH_1");
    builder.registerAction(BRANCH_1);

    // HIT here and MISS on the BRANCH_2 edge, both on the same L1 access, form the two exits from
    // BRANCH_0.
    builder.registerTransition(new MmuTransition(BRANCH_0, BRANCH_1, new MmuGuard(new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), BufferAccessEvent.HIT)));

    // Reads the L1 entry for L1's address into l1Entry, using the same access form as the guard.
    ASSIGN_6 = new MmuAction(name + ".ASSIGN_6", new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), l1Entry, L1.get());
    builder.registerAction(ASSIGN_6);

    builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_6));

    ASSIGN_7 = new MmuAction(name + ".ASSIGN_7", new MmuBinding(line, l1Entry.DATA));
    builder.registerAction(ASSIGN_7);

    builder.registerTransition(new MmuTransition(ASSIGN_6, ASSIGN_7));

    JOIN_0 = new MmuAction(name + ".JOIN_0");
    builder.registerAction(JOIN_0);

    builder.registerTransition(new MmuTransition(ASSIGN_7, JOIN_0));

    BRANCH_2 = new MmuAction(name + ".BRANCH_2");
    builder.registerAction(BRANCH_2);

    builder.registerTransition(new MmuTransition(BRANCH_0, BRANCH_2, new MmuGuard(new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), BufferAccessEvent.MISS)));

    BRANCH_3 = new MmuAction(name + ".BRANCH_3");
    builder.registerAction(BRANCH_3);

    // The guard is eq 0 here and neq 0 on the BRANCH_6 edge, so exactly one exit from BRANCH_2
    // applies.
    builder.registerTransition(new MmuTransition(BRANCH_2, BRANCH_3, new MmuGuard(MmuConditionAtom.eq(l2Bypass, new BigInteger("0", 10)))));

    BRANCH_4 = new MmuAction(name + ".BRANCH_4");
    builder.registerAction(BRANCH_4);

    builder.registerTransition(new MmuTransition(BRANCH_3, BRANCH_4, new MmuGuard(new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), BufferAccessEvent.HIT)));

    ASSIGN_8 = new MmuAction(name + ".ASSIGN_8", new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), l2Entry, L2.get());
    builder.registerAction(ASSIGN_8);

    builder.registerTransition(new MmuTransition(BRANCH_4, ASSIGN_8));

    ASSIGN_9 = new MmuAction(name + ".ASSIGN_9", new MmuBinding(line, l2Entry.DATA));
    builder.registerAction(ASSIGN_9);

    builder.registerTransition(new MmuTransition(ASSIGN_8, ASSIGN_9));

    JOIN_1 = new MmuAction(name + ".JOIN_1");
    builder.registerAction(JOIN_1);

    builder.registerTransition(new MmuTransition(ASSIGN_9, JOIN_1));

    BRANCH_5 = new MmuAction(name + ".BRANCH_5");
    builder.registerAction(BRANCH_5);

    builder.registerTransition(new MmuTransition(BRANCH_3, BRANCH_5, new MmuGuard(new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), BufferAccessEvent.MISS)));

    // Reads MEM and binds line to MEM's DATA in a single action.
    ASSIGN_10 = new MmuAction(name + ".ASSIGN_10", new MmuBufferAccess(MEM.get(), MEM.get().getAddress(), MEM.get(), 0), new MmuBinding(line, MEM.get().DATA));
    builder.registerAction(ASSIGN_10);

    builder.registerTransition(new MmuTransition(BRANCH_5, ASSIGN_10));

    // Takes the L2 tag from pa bits 17-35, which is 19 bits.
    ASSIGN_11 = new MmuAction(name + ".ASSIGN_11", new MmuBinding(l2Entry.TAG, pa.value.field(17,35)));
    builder.registerAction(ASSIGN_11);

    builder.registerTransition(new MmuTransition(ASSIGN_10, ASSIGN_11));

    ASSIGN_12 = new MmuAction(name + ".ASSIGN_12", new MmuBinding(l2Entry.DATA, line));
    builder.registerAction(ASSIGN_12);

    builder.registerTransition(new MmuTransition(ASSIGN_11, ASSIGN_12));

    // Final L2 access of the refill, ordered after the tag and data bindings on l2Entry.
    ASSIGN_13 = new MmuAction(name + ".ASSIGN_13", new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0));
    builder.registerAction(ASSIGN_13);

    builder.registerTransition(new MmuTransition(ASSIGN_12, ASSIGN_13));

    // The L2 miss path merges at JOIN_1 with the L2 hit path.
    builder.registerTransition(new MmuTransition(ASSIGN_13, JOIN_1));

    JOIN_2 = new MmuAction(name + ".JOIN_2");
    builder.registerAction(JOIN_2);

    // JOIN_1 feeds JOIN_2, where the bypass path also arrives, so every L1-miss load meets before
    // the L1 refill.
    builder.registerTransition(new MmuTransition(JOIN_1, JOIN_2));

    BRANCH_6 = new MmuAction(name + ".BRANCH_6");
    builder.registerAction(BRANCH_6);

    builder.registerTransition(new MmuTransition(BRANCH_2, BRANCH_6, new MmuGuard(MmuConditionAtom.neq(l2Bypass, new BigInteger("0", 10)))));

    ASSIGN_14 = new MmuAction(name + ".ASSIGN_14", new MmuBufferAccess(MEM.get(), MEM.get().getAddress(), MEM.get(), 0), new MmuBinding(line, MEM.get().DATA));
    builder.registerAction(ASSIGN_14);

    builder.registerTransition(new MmuTransition(BRANCH_6, ASSIGN_14));

    // The bypass path never touches L2 and joins at JOIN_2.
    builder.registerTransition(new MmuTransition(ASSIGN_14, JOIN_2));

    // Takes the L1 tag from pa bits 12-35, which is 24 bits, five more than the L2 tag.
    ASSIGN_15 = new MmuAction(name + ".ASSIGN_15", new MmuBinding(l1Entry.TAG, pa.value.field(12,35)));
    builder.registerAction(ASSIGN_15);

    builder.registerTransition(new MmuTransition(JOIN_2, ASSIGN_15));

    ASSIGN_16 = new MmuAction(name + ".ASSIGN_16", new MmuBinding(l1Entry.DATA, line));
    builder.registerAction(ASSIGN_16);

    builder.registerTransition(new MmuTransition(ASSIGN_15, ASSIGN_16));

    ASSIGN_17 = new MmuAction(name + ".ASSIGN_17", new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0));
    builder.registerAction(ASSIGN_17);

    builder.registerTransition(new MmuTransition(ASSIGN_16, ASSIGN_17));

    // The refill ends at JOIN_0, shared with the L1 hit, so the L1 refill sits between JOIN_2 and
    // JOIN_0.
    builder.registerTransition(new MmuTransition(ASSIGN_17, JOIN_0));

    JOIN_3 = new MmuAction(name + ".JOIN_3");
    builder.registerAction(JOIN_3);

    // JOIN_3 joins the cached loads from JOIN_0 with the uncached load.
    builder.registerTransition(new MmuTransition(JOIN_0, JOIN_3));

    BRANCH_7 = new MmuAction(name + ".BRANCH_7");
    builder.registerAction(BRANCH_7);

    builder.registerTransition(new MmuTransition(ASSIGN_5, BRANCH_7, new MmuGuard(MmuConditionAtom.neq(isCached, new BigInteger("1", 10)))));

    ASSIGN_18 = new MmuAction(name + ".ASSIGN_18", new MmuBufferAccess(MEM.get(), MEM.get().getAddress(), MEM.get(), 0), new MmuBinding(line, MEM.get().DATA));
    builder.registerAction(ASSIGN_18);

    builder.registerTransition(new MmuTransition(BRANCH_7, ASSIGN_18));

    builder.registerTransition(new MmuTransition(ASSIGN_18, JOIN_3));

    // The load side ends here.
    builder.registerTransition(new MmuTransition(JOIN_3, STOP));

    IF_WRITE = new MmuAction(name + ".IF_WRITE");
    builder.registerAction(IF_WRITE);

    builder.registerTransition(new MmuTransition(START, IF_WRITE, new MmuGuard(MemoryOperation.STORE)));

    final PA TMP_3    = new PA(name + ".TMP_3");
    final TranslateAddress.Function call_3 = TranslateAddress.get().newCall(builder, TMP_3, va);

    builder.registerTransition(new MmuTransition(IF_WRITE, call_3.START));

    // Copies the store-side translation into the same pa that the load side uses.
    ASSIGN_19 = new MmuAction(name + ".ASSIGN_19", pa, TMP_3);
    builder.registerAction(ASSIGN_19);

    builder.registerTransition(new MmuTransition(call_3.STOP, ASSIGN_19));

    ASSIGN_20 = new MmuAction(name + ".ASSIGN_20", new MmuBinding(offset.field(6,7), new BigInteger("0", 10)));
    builder.registerAction(ASSIGN_20);

    builder.registerTransition(new MmuTransition(ASSIGN_19, ASSIGN_20));

    ASSIGN_21 = new MmuAction(name + ".ASSIGN_21", new MmuBinding(offset.field(0,5), pa.value.field(0,5)));
    builder.registerAction(ASSIGN_21);

    builder.registerTransition(new MmuTransition(ASSIGN_20, ASSIGN_21));

    ASSIGN_22 = new MmuAction(name + ".ASSIGN_22", new MmuBinding(bitOffset, MmuExpression.rcat(offset.field(0,4),            new IntegerVariable(3, new BigInteger("0", 10)).field(0,2))));
    builder.registerAction(ASSIGN_22);

    builder.registerTransition(new MmuTransition(ASSIGN_21, ASSIGN_22));

    final IntegerVariable TMP_4 = new IntegerVariable(name + ".TMP_4", 1);
    // Starts IsCached only after offset and bitOffset are set, which differs from the order on the
    // load side.
    final IsCached.Function call_4 = IsCached.get().newCall(builder, TMP_4, pa.cca);

    builder.registerTransition(new MmuTransition(ASSIGN_22, call_4.START));

    ASSIGN_23 = new MmuAction(name + ".ASSIGN_23", new MmuBinding(isCached, TMP_4));
    builder.registerAction(ASSIGN_23);

    builder.registerTransition(new MmuTransition(call_4.STOP, ASSIGN_23));

    final IntegerVariable TMP_5 = new IntegerVariable(name + ".TMP_5", 1);
    final IsSecondaryBypass.Function call_5 = IsSecondaryBypass.get().newCall(builder, TMP_5, pa.cca);

    builder.registerTransition(new MmuTransition(ASSIGN_23, call_5.START));

    ASSIGN_24 = new MmuAction(name + ".ASSIGN_24", new MmuBinding(l2Bypass, TMP_5));
    builder.registerAction(ASSIGN_24);

    builder.registerTransition(new MmuTransition(call_5.STOP, ASSIGN_24));

    BRANCH_8 = new MmuAction(name + ".BRANCH_8");
    builder.registerAction(BRANCH_8);

    // This eq 1 guard pairs with neq 1 on the BRANCH_15 edge.
    builder.registerTransition(new MmuTransition(ASSIGN_24, BRANCH_8, new MmuGuard(MmuConditionAtom.eq(isCached, new BigInteger("1", 10)))));

    BRANCH_9 = new MmuAction(name + ".BRANCH_9");
    builder.registerAction(BRANCH_9);

    builder.registerTransition(new MmuTransition(BRANCH_8, BRANCH_9, new MmuGuard(new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), BufferAccessEvent.HIT)));

    // Reads the L1 entry into l1Entry, and ASSIGN_26 then accesses L1 again without an entry
    // argument.
    ASSIGN_25 = new MmuAction(name + ".ASSIGN_25", new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), l1Entry, L1.get());
    builder.registerAction(ASSIGN_25);

    builder.registerTransition(new MmuTransition(BRANCH_9, ASSIGN_25));

    ASSIGN_26 = new MmuAction(name + ".ASSIGN_26", new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0));
    builder.registerAction(ASSIGN_26);

    builder.registerTransition(new MmuTransition(ASSIGN_25, ASSIGN_26));

    JOIN_4 = new MmuAction(name + ".JOIN_4");
    builder.registerAction(JOIN_4);

    builder.registerTransition(new MmuTransition(ASSIGN_26, JOIN_4));

    BRANCH_10 = new MmuAction(name + ".BRANCH_10");
    builder.registerAction(BRANCH_10);

    // MISS on the same L1 access that BRANCH_9 tests for HIT.
    builder.registerTransition(new MmuTransition(BRANCH_8, BRANCH_10, new MmuGuard(new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0), BufferAccessEvent.MISS)));

    BRANCH_11 = new MmuAction(name + ".BRANCH_11");
    builder.registerAction(BRANCH_11);

    builder.registerTransition(new MmuTransition(BRANCH_10, BRANCH_11, new MmuGuard(MmuConditionAtom.eq(l2Bypass, new BigInteger("0", 10)))));

    BRANCH_12 = new MmuAction(name + ".BRANCH_12");
    builder.registerAction(BRANCH_12);

    builder.registerTransition(new MmuTransition(BRANCH_11, BRANCH_12, new MmuGuard(new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), BufferAccessEvent.HIT)));

    ASSIGN_27 = new MmuAction(name + ".ASSIGN_27", new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), l2Entry, L2.get());
    builder.registerAction(ASSIGN_27);

    builder.registerTransition(new MmuTransition(BRANCH_12, ASSIGN_27));

    ASSIGN_28 = new MmuAction(name + ".ASSIGN_28", new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0));
    builder.registerAction(ASSIGN_28);

    builder.registerTransition(new MmuTransition(ASSIGN_27, ASSIGN_28));

    JOIN_5 = new MmuAction(name + ".JOIN_5");
    builder.registerAction(JOIN_5);

    builder.registerTransition(new MmuTransition(ASSIGN_28, JOIN_5));

    BRANCH_13 = new MmuAction(name + ".BRANCH_13");
    builder.registerAction(BRANCH_13);

    builder.registerTransition(new MmuTransition(BRANCH_11, BRANCH_13, new MmuGuard(new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0), BufferAccessEvent.MISS)));

    // Reads MEM into memEntry; no action on the store side binds line.
    ASSIGN_29 = new MmuAction(name + ".ASSIGN_29", new MmuBufferAccess(MEM.get(), MEM.get().getAddress(), MEM.get(), 0), memEntry, MEM.get());
    builder.registerAction(ASSIGN_29);

    builder.registerTransition(new MmuTransition(BRANCH_13, ASSIGN_29));

    ASSIGN_30 = new MmuAction(name + ".ASSIGN_30", new MmuBufferAccess(MEM.get(), MEM.get().getAddress(), MEM.get(), 0));
    builder.registerAction(ASSIGN_30);

    builder.registerTransition(new MmuTransition(ASSIGN_29, ASSIGN_30));

    // Sets the L2 tag from pa bits 17-35 before the L2 access in ASSIGN_32.
    ASSIGN_31 = new MmuAction(name + ".ASSIGN_31", new MmuBinding(l2Entry.TAG, pa.value.field(17,35)));
    builder.registerAction(ASSIGN_31);

    builder.registerTransition(new MmuTransition(ASSIGN_30, ASSIGN_31));

    ASSIGN_32 = new MmuAction(name + ".ASSIGN_32", new MmuBufferAccess(L2.get(), L2.get().getAddress(), L2.get(), 0));
    builder.registerAction(ASSIGN_32);

    builder.registerTransition(new MmuTransition(ASSIGN_31, ASSIGN_32));

    // The L2 miss path merges with the L2 hit path at JOIN_5.
    builder.registerTransition(new MmuTransition(ASSIGN_32, JOIN_5));

    JOIN_6 = new MmuAction(name + ".JOIN_6");
    builder.registerAction(JOIN_6);

    // JOIN_5 feeds JOIN_6, where the bypass path also arrives, before the L1 tag step.
    builder.registerTransition(new MmuTransition(JOIN_5, JOIN_6));

    BRANCH_14 = new MmuAction(name + ".BRANCH_14");
    builder.registerAction(BRANCH_14);

    builder.registerTransition(new MmuTransition(BRANCH_10, BRANCH_14, new MmuGuard(MmuConditionAtom.neq(l2Bypass, new BigInteger("0", 10)))));

    ASSIGN_33 = new MmuAction(name + ".ASSIGN_33", new MmuBufferAccess(MEM.get(), MEM.get().getAddress(), MEM.get(), 0), memEntry, MEM.get());
    builder.registerAction(ASSIGN_33);

    builder.registerTransition(new MmuTransition(BRANCH_14, ASSIGN_33));

    ASSIGN_34 = new MmuAction(name + ".ASSIGN_34", new MmuBufferAccess(MEM.get(), MEM.get().getAddress(), MEM.get(), 0));
    builder.registerAction(ASSIGN_34);

    builder.registerTransition(new MmuTransition(ASSIGN_33, ASSIGN_34));

    // The bypass path skips L2 and joins at JOIN_6.
    builder.registerTransition(new MmuTransition(ASSIGN_34, JOIN_6));

    // Sets the L1 tag from pa bits 12-35 before the L1 access in ASSIGN_36.
    ASSIGN_35 = new MmuAction(name + ".ASSIGN_35", new MmuBinding(l1Entry.TAG, pa.value.field(12,35)));
    builder.registerAction(ASSIGN_35);

    builder.registerTransition(new MmuTransition(JOIN_6, ASSIGN_35));

    ASSIGN_36 = new MmuAction(name + ".ASSIGN_36", new MmuBufferAccess(L1.get(), L1.get().getAddress(), L1.get(), 0));
    builder.registerAction(ASSIGN_36);

    builder.registerTransition(new MmuTransition(ASSIGN_35, ASSIGN_36));

    // The refill ends at JOIN_4, shared with the L1 hit path.
    builder.registerTransition(new MmuTransition(ASSIGN_36, JOIN_4));

    JOIN_7 = new MmuAction(name + ".JOIN_7");
    builder.registerAction(JOIN_7);

    // JOIN_7 joins the cached stores with the uncached store.
    builder.registerTransition(new MmuTransition(JOIN_4, JOIN_7));

    BRANCH_15 = new MmuAction(name + ".BRANCH_15");
    builder.registerAction(BRANCH_15);

    // The neq 1 guard sends an uncached store straight to MEM.
    builder.registerTransition(new MmuTransition(ASSIGN_24, BRANCH_15, new MmuGuard(MmuConditionAtom.neq(isCached, new BigInteger("1", 10)))));

    ASSIGN_37 = new MmuAction(name + ".ASSIGN_37", new MmuBufferAccess(MEM.get(), MEM.get().getAddress(), MEM.get(), 0), memEntry, MEM.get());
    builder.registerAction(ASSIGN_37);

    builder.registerTransition(new MmuTransition(BRANCH_15, ASSIGN_37));

    ASSIGN_38 = new MmuAction(name + ".ASSIGN_38", new MmuBufferAccess(MEM.get(), MEM.get().getAddress(), MEM.get(), 0));
    builder.registerAction(ASSIGN_38);

    builder.registerTransition(new MmuTransition(ASSIGN_37, ASSIGN_38));

    builder.registerTransition(new MmuTransition(ASSIGN_38, JOIN_7));

    // The store side ends here.
    builder.registerTransition(new MmuTransition(JOIN_7, STOP));
  }
}

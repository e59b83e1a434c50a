/*
 * Builds the symbolic MMU-spec form of storing a word into a 256-bit line as a graph registered in
 * an MmuSubsystem.Builder. newCall on the singleton creates one Function graph. In it START forks
 * on the 3-bit offset into eight guarded branches, each branch leads to an assignment that binds
 * one 32-bit slice of block to data, and all assignments end at STOP. The caller links its own
 * transitions to START and from STOP. Here the slice of block is the binding target, which is the
 * reverse of the read graph.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

/**
 * Puts a 32-bit word into word number offset of a 256-bit line: offset k sets bits 32k+31..32k.
 */
public final class writeData {
  /**
   * Created on the first get. It owns the counter that keeps action names unique across calls.
   */
  private static writeData INSTANCE = null;

  public static writeData get() {
    if (null == INSTANCE) {
      INSTANCE = new writeData();
    }
    return INSTANCE;
  }

  /**
   * Increases once per newCall and never resets.
   */
  private int callIndex = 0;

  /**
   * Each call adds its own copy of the graph, named writeData_0, writeData_1, ...
   */
  public final Function newCall(
      final MmuSubsystem.Builder builder,
      final NodeVariable block,
      final NodeVariable offset,
      final NodeVariable data) {
    // Post-increment: the first call is named writeData_0 and the counter moves to 1.
    return new Function(builder, callIndex++, block, offset, data);
  }

  /**
   * One copy of the graph. Only START and STOP are exposed for linking.
   */
  public static final class Function {
    public final NodeVariable block;
    public final NodeVariable offset;
    /**
     * Source word, bound into whichever slice the offset selects.
     */
    public final NodeVariable data;

    public final MmuAction START;
    public final MmuAction STOP;
    private final MmuAction BRANCH_0;
    private final MmuAction ASSIGN_0;
    private final MmuAction BRANCH_1;
    private final MmuAction ASSIGN_1;
    private final MmuAction BRANCH_2;
    private final MmuAction ASSIGN_2;
    private final MmuAction BRANCH_3;
    private final MmuAction ASSIGN_3;
    private final MmuAction BRANCH_4;
    private final MmuAction ASSIGN_4;
    private final MmuAction BRANCH_5;
    private final MmuAction ASSIGN_5;
    private final MmuAction BRANCH_6;
    private final MmuAction ASSIGN_6;
    private final MmuAction BRANCH_7;
    private final MmuAction ASSIGN_7;

    private Function(
        final MmuSubsystem.Builder builder,
        final int instanceIndex,
        final NodeVariable block,
        final NodeVariable offset,
        final NodeVariable data) {
      // Every action name of this copy gets this prefix, such as writeData_1.STOP, so repeated
      // calls register distinct actions.
      final String name = String.format("writeData_%d", instanceIndex);

      this.block = block;
      this.offset = offset;
      this.data = data;

      START = new MmuAction(name + ".START");
      // START and STOP exist before the transitions that reference them.
      builder.registerAction(START);

      STOP = new MmuAction(name + ".STOP");
      builder.registerAction(STOP);

      BRANCH_0 = new MmuAction(name + ".BRANCH_0");
      builder.registerAction(BRANCH_0);
      // Guards test offset against 0..7 as 3-bit constants, so exactly one branch is taken for
      // each 3-bit offset.
      builder.registerTransition(new MmuTransition(START, BRANCH_0,
          new MmuGuard(Nodes.eq(offset, NodeValue.newBitVector(0, 3)))));

      // Binding target first: block bits 31..0 receive data, and the rest of block is not bound.
      ASSIGN_0 = new MmuAction(name + ".ASSIGN_0", new MmuBinding[] {
        new MmuBinding(Nodes.bvextract(31, 0, block), data),
      });
      builder.registerAction(ASSIGN_0);
      // Each case closes with unguarded edges to its assignment and then to STOP.
      builder.registerTransition(new MmuTransition(BRANCH_0, ASSIGN_0));
      builder.registerTransition(new MmuTransition(ASSIGN_0, STOP));
      BRANCH_1 = new MmuAction(name + ".BRANCH_1");
      builder.registerAction(BRANCH_1);
      builder.registerTransition(new MmuTransition(START, BRANCH_1,
          new MmuGuard(Nodes.eq(offset, NodeValue.newBitVector(1, 3)))));

      ASSIGN_1 = new MmuAction(name + ".ASSIGN_1", new MmuBinding[] {
        new MmuBinding(Nodes.bvextract(63, 32, block), data),
      });
      builder.registerAction(ASSIGN_1);
      builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_1));
      builder.registerTransition(new MmuTransition(ASSIGN_1, STOP));
      BRANCH_2 = new MmuAction(name + ".BRANCH_2");
      builder.registerAction(BRANCH_2);
      builder.registerTransition(new MmuTransition(START, BRANCH_2,
          new MmuGuard(Nodes.eq(offset, NodeValue.newBitVector(2, 3)))));

      ASSIGN_2 = new MmuAction(name + ".ASSIGN_2", new MmuBinding[] {
        new MmuBinding(Nodes.bvextract(95, 64, block), data),
      });
      builder.registerAction(ASSIGN_2);
      builder.registerTransition(new MmuTransition(BRANCH_2, ASSIGN_2));
      builder.registerTransition(new MmuTransition(ASSIGN_2, STOP));
      BRANCH_3 = new MmuAction(name + ".BRANCH_3");
      builder.registerAction(BRANCH_3);
      builder.registerTransition(new MmuTransition(START, BRANCH_3,
          new MmuGuard(Nodes.eq(offset, NodeValue.newBitVector(3, 3)))));

      ASSIGN_3 = new MmuAction(name + ".ASSIGN_3", new MmuBinding[] {
        new MmuBinding(Nodes.bvextract(127, 96, block), data),
      });
      builder.registerAction(ASSIGN_3);
      builder.registerTransition(new MmuTransition(BRANCH_3, ASSIGN_3));
      builder.registerTransition(new MmuTransition(ASSIGN_3, STOP));
      BRANCH_4 = new MmuAction(name + ".BRANCH_4");
      builder.registerAction(BRANCH_4);
      builder.registerTransition(new MmuTransition(START, BRANCH_4,
          new MmuGuard(Nodes.eq(offset, NodeValue.newBitVector(4, 3)))));

      ASSIGN_4 = new MmuAction(name + ".ASSIGN_4", new MmuBinding[] {
        new MmuBinding(Nodes.bvextract(159, 128, block), data),
      });
      builder.registerAction(ASSIGN_4);
      builder.registerTransition(new MmuTransition(BRANCH_4, ASSIGN_4));
      builder.registerTransition(new MmuTransition(ASSIGN_4, STOP));
      BRANCH_5 = new MmuAction(name + ".BRANCH_5");
      builder.registerAction(BRANCH_5);
      builder.registerTransition(new MmuTransition(START, BRANCH_5,
          new MmuGuard(Nodes.eq(offset, NodeValue.newBitVector(5, 3)))));

      // For offset 5 the path is START, BRANCH_5, ASSIGN_5, STOP, and data lands in bits 191..160.
      ASSIGN_5 = new MmuAction(name + ".ASSIGN_5", new MmuBinding[] {
        new MmuBinding(Nodes.bvextract(191, 160, block), data),
      });
      builder.registerAction(ASSIGN_5);
      builder.registerTransition(new MmuTransition(BRANCH_5, ASSIGN_5));
      builder.registerTransition(new MmuTransition(ASSIGN_5, STOP));
      BRANCH_6 = new MmuAction(name + ".BRANCH_6");
      builder.registerAction(BRANCH_6);
      builder.registerTransition(new MmuTransition(START, BRANCH_6,
          new MmuGuard(Nodes.eq(offset, NodeValue.newBitVector(6, 3)))));

      ASSIGN_6 = new MmuAction(name + ".ASSIGN_6", new MmuBinding[] {
        new MmuBinding(Nodes.bvextract(223, 192, block), data),
      });
      builder.registerAction(ASSIGN_6);
      builder.registerTransition(new MmuTransition(BRANCH_6, ASSIGN_6));
      builder.registerTransition(new MmuTransition(ASSIGN_6, STOP));
      BRANCH_7 = new MmuAction(name + ".BRANCH_7");
      builder.registerAction(BRANCH_7);
      // Offset 7 has its own explicit guard and writes bits 255..224.
      builder.registerTransition(new MmuTransition(START, BRANCH_7,
          new MmuGuard(Nodes.eq(offset, NodeValue.newBitVector(7, 3)))));

      ASSIGN_7 = new MmuAction(name + ".ASSIGN_7", new MmuBinding[] {
        new MmuBinding(Nodes.bvextract(255, 224, block), data),
      });
      builder.registerAction(ASSIGN_7);
      builder.registerTransition(new MmuTransition(BRANCH_7, ASSIGN_7));
      builder.registerTransition(new MmuTransition(ASSIGN_7, STOP));
    }
  }
}

/*
 * Builds, for each call, the top-level translation graph. A va with bit 0 set is sent to
 * AddressError; otherwise segment guards route it into an inlined DIRECT or MAPPED call, and an
 * address in neither segment also reaches AddressError. Both inlined calls write a per-call pa
 * temporary and meet at JOIN_0. From there pa is copied into the caller's TranslateAddress output,
 * and control reaches STOP. Every call inlines new DIRECT and MAPPED functions.
 */
package ru.galrivex.microtesk.model.vmem.mmu.spec;

import static ru.galrivex.fortress.expression.Nodes.bvextract;
import static ru.galrivex.fortress.expression.Nodes.eq;
import static ru.galrivex.fortress.expression.Nodes.noteq;

import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

public final class TranslateAddress {
  private static TranslateAddress INSTANCE = null;

  public static TranslateAddress get() {
    if (null == INSTANCE) {
      INSTANCE = new TranslateAddress();
    }
    return INSTANCE;
  }

  /**
   * Numbers the calls, as TranslateAddress_0, TranslateAddress_1 and so on, so that the registered
   * actions and variables get distinct names.
   */
  private int callIndex = 0;
  public final Function newCall(
      final MmuSubsystem.Builder builder,
      final PA TranslateAddress,
      final VA va) {
    return new Function(builder, callIndex++, TranslateAddress, va);
  }

  public static final class Function {
    public final PA TranslateAddress;
    public final VA va;

    /**
     * Per-call temporary that the inlined segment call fills; it reaches TranslateAddress only
     * through JOIN_0.
     */
    private final PA pa;

    public final MmuAction START;
    public final MmuAction STOP;
    private final MmuAction BRANCH_0;
    private final MmuAction AddressError;
    private final MmuAction BRANCH_1;
    private final MmuAction BRANCH_2;    
    private final MmuAction JOIN_0;
    private final MmuAction BRANCH_3;
    private final MmuAction BRANCH_4;
    private final MmuAction BRANCH_5;
    private final MmuAction ASSIGN_0;

    private Function(
        final MmuSubsystem.Builder builder,
        final int instanceIndex,
        final PA translateAddress,
        final VA va) {
      final String name = String.format("TranslateAddress_%d", instanceIndex);

      TranslateAddress = translateAddress;
      this.va = va;

      this.pa = new PA(name + ".pa");
      builder.registerVariable(pa);

      START = new MmuAction(name + ".START");
      builder.registerAction(START);

      STOP = new MmuAction(name + ".STOP");
      builder.registerAction(STOP);

      BRANCH_0 = new MmuAction(name + ".BRANCH_0");
      builder.registerAction(BRANCH_0);
      // Bit 0 of va must be zero: va 0x0535 goes to AddressError, while 0x0534 goes on to
      // BRANCH_1.
      builder.registerTransition(new MmuTransition(START, BRANCH_0,
          new MmuGuard(
          noteq(bvextract(0, 0, va.value), NodeValue.newBitVector(0, 1))
          )
      )
      );

      AddressError = new MmuAction(name + ".AddressError", true);
      builder.registerAction(AddressError);
      builder.registerTransition(new MmuTransition(BRANCH_0, AddressError));

      BRANCH_1 = new MmuAction(name + ".BRANCH_1");
      builder.registerAction(BRANCH_1);
      builder.registerTransition(new MmuTransition(START, BRANCH_1,
          new MmuGuard(
          eq(bvextract(0, 0, va.value), NodeValue.newBitVector(0, 1))
          )
      )
      );
      
      BRANCH_2 = new MmuAction(name + ".BRANCH_2");
      builder.registerAction(BRANCH_2);
      // A true guard on DIRECT sends va into the inlined DIRECT call.
      builder.registerTransition(new MmuTransition(BRANCH_1, BRANCH_2, new MmuGuard(
          DIRECT.get(),
          true
          )
      )
      );
      
      // The inlined call starts from BRANCH_2, and its STOP feeds JOIN_0.
      final DIRECT.Function call_0 = DIRECT.get().newCall(builder, va, pa);
      builder.registerTransition(new MmuTransition(BRANCH_2, call_0.START));

      JOIN_0 = new MmuAction(name + ".JOIN_0");
      builder.registerAction(JOIN_0);
      builder.registerTransition(new MmuTransition(call_0.STOP, JOIN_0));
      
      BRANCH_3 = new MmuAction(name + ".BRANCH_3");
      builder.registerAction(BRANCH_3);
      builder.registerTransition(new MmuTransition(BRANCH_1, BRANCH_3, new MmuGuard(
          MAPPED.get(),
          true
       )
      )
      );
      
      // Same wiring for MAPPED from BRANCH_3; its own AddressError end is separate from the one
      // here.
      final MAPPED.Function call_1 = MAPPED.get().newCall(builder, va, pa);
      builder.registerTransition(new MmuTransition(BRANCH_3, call_1.START));
      builder.registerTransition(new MmuTransition(call_1.STOP, JOIN_0));
      
      BRANCH_4 = new MmuAction(name + ".BRANCH_4");
      builder.registerAction(BRANCH_4);
      // BRANCH_4 and then BRANCH_5 require va to be outside DIRECT and then outside MAPPED, so an
      // address in neither segment ends at AddressError.
      builder.registerTransition(new MmuTransition(BRANCH_1, BRANCH_4, new MmuGuard(
       DIRECT.get(),
       false
      )
     )
    );
      
      BRANCH_5 = new MmuAction(name + ".BRANCH_5");
      builder.registerAction(BRANCH_5);
      builder.registerTransition(new MmuTransition(BRANCH_4, BRANCH_5, new MmuGuard(
          MAPPED.get(),
          false
         )
        )
       );
      
      builder.registerTransition(new MmuTransition(BRANCH_5, AddressError));      
      
      // Copies the per-call pa into the caller's TranslateAddress address, the result of this
      // function.
      ASSIGN_0 = new MmuAction(name + ".ASSIGN_0", TranslateAddress, pa);
      builder.registerAction(ASSIGN_0);
      builder.registerTransition(new MmuTransition(JOIN_0, ASSIGN_0));

      builder.registerTransition(new MmuTransition(ASSIGN_0, STOP));
    }
  }
}

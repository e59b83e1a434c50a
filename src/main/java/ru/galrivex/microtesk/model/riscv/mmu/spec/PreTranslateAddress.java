/*
 * Builds, inside an MMU subsystem builder, the action graph for one call of a pre-translation
 * function that produces a physical address from a virtual one. get() returns a lazily created
 * shared instance, and each newCall builds a fresh Function whose actions, transitions and local
 * variable carry a per-call name prefix. The graph first sets va.i_flag if it is clear and picks
 * va.i from SATP_MODE. It then either calls TranslateAddress or takes the address bits straight
 * from va, and finally writes the local pa into the caller's result variable.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.model.spec.MmuAction;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuGuard;
import ru.galrivex.microtesk.mmu.model.spec.MmuSubsystem;
import ru.galrivex.microtesk.mmu.model.spec.MmuTransition;

public final class PreTranslateAddress {    
  /* Singleton. */
  private static PreTranslateAddress INSTANCE = null;
  /**
   * Creates the shared instance on the first call; its only state is callIndex, so every call
   * routed through it gets a distinct number.
   */
  public static PreTranslateAddress get() {
    if (null == INSTANCE) {
      INSTANCE = new PreTranslateAddress();
    }
    return INSTANCE;
  }
  
  /**
   * Counts newCall invocations; each value becomes the suffix of a Function's name prefix, so the
   * first call yields PreTranslateAddress_0 and the second PreTranslateAddress_1, keeping the
   * registered names apart.
   */
  private int callIndex = 0;
  public final Function newCall(
    final MmuSubsystem.Builder builder,
    final PA preTranslateAddress,
    final VA va) {
    // Post-increment hands the current index to this Function and advances the counter, so no
    // index is reused.
    return new Function(builder, callIndex++, preTranslateAddress, va);
  }
  
  //============================================================================
  // Function Instance
  //
  // This section describes action buffer for this function.
  public static final class Function {
    // Formals
        
    /* Resulting physical address */	
    public final PA PreTranslateAddress;
		
    /* Virtual address */
    public final VA va;
    
    // Locals
    private final PA pa;
        
    // Action Buffer    
    public final MmuAction START;
    /**
     * Callers link START into their own graph and continue from STOP; ASSIGN_5 is the only action
     * with a transition into STOP.
     */
    public final MmuAction STOP;        
    private final MmuAction BRANCH_0;
    private final MmuAction ASSIGN_0;
    private final MmuAction BRANCH_1;
    private final MmuAction ASSIGN_1;
    private final MmuAction JOIN_0;
    private final MmuAction BRANCH_2;
    private final MmuAction ASSIGN_2;
    private final MmuAction JOIN_1;
    private final MmuAction BRANCH_3;
    private final MmuAction BRANCH_4;
    private final MmuAction ASSIGN_3;
    private final MmuAction JOIN_2;
    private final MmuAction BRANCH_5;
    private final MmuAction ASSIGN_4;
    private final MmuAction ASSIGN_5;    
    
    /**
     * Each final action field is assigned in graph order because later transitions refer to
     * earlier actions. For example, JOIN_2 is created in the BRANCH_4 block and reused by ASSIGN_4
     * under BRANCH_5, so moving that block below BRANCH_5 would leave JOIN_2 unassigned and the
     * class would not compile.
     */
    private Function(
      final MmuSubsystem.Builder builder,
      final int instanceIndex,
      final PA preTranslateAddress,          
      final VA va) {      
      // Локальное имя для этого вызова.
      final String name = String.format("PreTranslateAddress_%d", instanceIndex);
      
      PreTranslateAddress = preTranslateAddress;
      this.va = va;
            
      // Локальные переменные.
      pa = new PA(name + ".pa");
      // The local pa is registered under the call's prefix, so each call keeps its own pa even
      // when several Function instances share one builder.
      builder.registerVariable(pa);
      
      // START
      START = new MmuAction(name + ".START");
      builder.registerAction(START);
      
      // STOP
      STOP = new MmuAction(name + ".STOP");
      builder.registerAction(STOP);
            
      // BRANCH_0 (ветвление if...then...)
      {
        // START has two outgoing transitions with complementary guards on the one-bit va.i_flag. A
        // value of 0 leads here, where ASSIGN_0 sets the flag to 1 and then va.i is chosen. Any
        // other value goes to BRANCH_3, which skips straight to JOIN_1.
        BRANCH_0 = new MmuAction(name + ".BRANCH_0");
        builder.registerAction(BRANCH_0);       
     
        // if...
        builder.registerTransition(new MmuTransition(           
            START,
            BRANCH_0,
            new MmuGuard(Nodes.eq(va.i_flag, NodeValue.newBitVector(0, 1)))
        ));
        
        // ...then...
        {
          // ASSIGN_0
          ASSIGN_0 = new MmuAction(name + ".ASSIGN_0", new MmuBinding[]{new MmuBinding(va.i_flag, NodeValue.newInteger(1))});
          builder.registerAction(ASSIGN_0);
          
          // BRANCH_0 -> ASSIGN_0
          builder.registerTransition(new MmuTransition(BRANCH_0, ASSIGN_0));          
        }
        
      } // BRANCH_0 (ветвление if...then...)
      
      // BRANCH_1 (ветвление if...then...else...)
      {
        // if...
        BRANCH_1 = new MmuAction(name + ".BRANCH_1");
        // After ASSIGN_0, SATP_MODE equal to 0b1000 selects this branch and ASSIGN_1 binds va.i to
        // 2. BRANCH_2 holds the negated guard and binds 3, so exactly one of them runs, and both
        // meet at JOIN_0.
        builder.registerAction(BRANCH_1);  
        
        // ASSIGN_0 -> BRANCH_1
        builder.registerTransition(new MmuTransition(
            ASSIGN_0, BRANCH_1,
            new MmuGuard(Nodes.eq(SATP_MODE.get(), NodeValue.newBitVector(0b1000, 4)))
        ));        
        
        // ...then...
        {
          // ASSIGN_1        
          ASSIGN_1 = new MmuAction(
            name + ".ASSIGN_1", 
            new MmuBinding[]{new MmuBinding(va.i, NodeValue.newInteger(2))}
          );
          builder.registerAction(ASSIGN_1);
        
          // BRANCH_1 -> ASSIGN_1
          builder.registerTransition(new MmuTransition(BRANCH_1, ASSIGN_1));
        }

        // JOIN_0
        JOIN_0 = new MmuAction(name + ".JOIN_0");
        // JOIN_0 is created here, before BRANCH_2, because ASSIGN_2 also links to it below.
        builder.registerAction(JOIN_0);
        
        // ASSIGN_1 -> JOIN_0
        builder.registerTransition(new MmuTransition(ASSIGN_1, JOIN_0));
      
      } // BRANCH_1 (ветвление if...then...else...)      
            
      // BRANCH_2 (ветвление if...then...else...)
      {
        // if...
        BRANCH_2 = new MmuAction(name + ".BRANCH_2");
        builder.registerAction(BRANCH_2);
        
        // ASSIGN_0 -> BRANCH_2
        builder.registerTransition(new MmuTransition(
            ASSIGN_0, BRANCH_2,
            new MmuGuard(Nodes.noteq(SATP_MODE.get(), NodeValue.newBitVector(0b1000, 4)))
        ));
        
        // ...then...
        {
          // ASSIGN_2        
          ASSIGN_2 = new MmuAction(
            name + ".ASSIGN_2", 
            new MmuBinding[]{new MmuBinding(va.i, NodeValue.newInteger(3))}
          );
          builder.registerAction(ASSIGN_2);
          
          // BRANCH_2 -> ASSIGN_2
          builder.registerTransition(new MmuTransition(BRANCH_2, ASSIGN_2));

        }
        
        // ASSIGN_2 -> JOIN_0
        builder.registerTransition(new MmuTransition(ASSIGN_2, JOIN_0));
        
      } // BRANCH_2 (ветвление if...then...else...)
      
      // JOIN_1
      JOIN_1 = new MmuAction(name + ".JOIN_1");
      builder.registerAction(JOIN_1);
      // JOIN_0 has this single unguarded exit, so both va.i choices continue to JOIN_1, where the
      // BRANCH_3 path also arrives.
      builder.registerTransition(new MmuTransition(JOIN_0, JOIN_1));

      // BRANCH_3
      {
        // if...
        BRANCH_3 = new MmuAction(name + ".BRANCH_3");
        builder.registerAction(BRANCH_3); 
        
        // START -> BRANCH_3
        builder.registerTransition(new MmuTransition(
            START,
            BRANCH_3,
            new MmuGuard(
                Nodes.noteq(
                    va.i_flag,
                    NodeValue.newBitVector(0, 1)))));
        
        // ...then...
        {
          // BRANCH_3 -> JOIN_1
          builder.registerTransition(new MmuTransition(BRANCH_3, JOIN_1));

        }
        
      } // BRANCH_3
      
      // BRANCH_4 (ветвление if...then...else...)
      {
        // if...
        BRANCH_4 = new MmuAction(name + ".BRANCH_4");
        // From JOIN_1, a SATP_MODE other than 0b0000 takes this branch into a TranslateAddress
        // call, and 0b0000 takes BRANCH_5. The guards are complementary, so one of the two paths
        // always continues to JOIN_2.
        builder.registerAction(BRANCH_4);
        
        // JOIN_1 -> BRANCH_4
        builder.registerTransition(new MmuTransition(
            JOIN_1,
            BRANCH_4,
            new MmuGuard(
                Nodes.noteq( 
                    SATP_MODE.get(),
                    NodeValue.newBitVector(0b0000, 4)))));

        // ...then...
        {
          // Temporary for the result of the call
          PA TMP_0 = new PA(name + ".TMP_0");
          
          // TranslateAddress.Function call_0       
          TranslateAddress.Function call_0 = TranslateAddress.get().newCall(builder, TMP_0, va);
          
          // BRANCH_4 -> call_0.START
          builder.registerTransition(new MmuTransition(BRANCH_4, call_0.START));
          
          // ASSIGN_3
          ASSIGN_3 = new MmuAction(name + ".ASSIGN_3", pa, TMP_0);
          // TMP_0 receives TranslateAddress's result, and ASSIGN_3 binds it into pa once call_0's
          // STOP is reached; the call's own actions lie between BRANCH_4 and ASSIGN_3.
          builder.registerAction(ASSIGN_3);
          
          // call_0.STOP -> ASSIGN_3
          builder.registerTransition(new MmuTransition(call_0.STOP, ASSIGN_3));
          
          // JOIN_2
          JOIN_2 = new MmuAction(name + ".JOIN_2");
          builder.registerAction(JOIN_2);
          
          // ASSIGN_3 -> JOIN_2
          builder.registerTransition(new MmuTransition(ASSIGN_3, JOIN_2));
          
        }

      } // BRANCH_4 (ветвление if...then...else...)
      
      // BRANCH_5 (ветвление if...then...else...)
      {
        // if...
        BRANCH_5 = new MmuAction(name + ".BRANCH_5");
        builder.registerAction(BRANCH_5);
        
        // JOIN_1 -> BRANCH_5
        builder.registerTransition(new MmuTransition(
            JOIN_1,
            BRANCH_5,
            new MmuGuard(
                Nodes.eq( 
                    SATP_MODE.get(),
                    NodeValue.newBitVector(0b0000, 4)))));
        
        // ...then...
        {
          // ASSIGN_4
          ASSIGN_4 = new MmuAction(
              name + ".ASSIGN_4", 
              new MmuBinding[]{ new MmuBinding(Nodes.bvextract(52, 0, pa.value), va.value)}
          );
          // With SATP_MODE 0 no translation call is made: ASSIGN_4 binds bits 52 through 0 of pa
          // to va.value, so the physical address comes directly from the virtual one.
          builder.registerAction(ASSIGN_4);
          
          // BRANCH_5 -> ASSIGN_4
          builder.registerTransition(new MmuTransition(BRANCH_5, ASSIGN_4));
          
          // ASSIGN_4 -> JOIN_2
          builder.registerTransition(new MmuTransition(ASSIGN_4, JOIN_2));
          
        }
        
      } // BRANCH_5 (ветвление if...then...else...)
      
      // ASSIGN_5
      ASSIGN_5 = new MmuAction(name + ".ASSIGN_5", preTranslateAddress, pa);
      // ASSIGN_5 binds pa into the caller's preTranslateAddress variable. Both branches pass
      // through JOIN_2 first, so this write happens on every path before STOP.
      builder.registerAction(ASSIGN_5);
      
      // JOIN_2 -> ASSIGN_5
      builder.registerTransition(new MmuTransition(JOIN_2, ASSIGN_5));
      
      // ASSIGN_5 -> STOP
      builder.registerTransition(new MmuTransition(ASSIGN_5, STOP));
      
    } // Function constructor
    
  } // Function
  
} // PreTranslateAddress
